package s.a.a.a0;

/**
 * Stands in for Anko's RowParser (org.jetbrains.anko.db) under its shrunk name: a turns the column
 * values of one row into an object.
 */
public interface h_2<T> {
    T a(Object[] columns);
}
