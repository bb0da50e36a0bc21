package collections.arrays;

/**
 * Stands in for kotlin.jvm.internal.Lambda under a second shrunk name.
 */
public abstract class j_2<R> extends o.w.c.j_2<R> {
    public j_2(int arity) {
        super(arity);
    }
}
