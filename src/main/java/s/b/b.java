package s.b;

/**
 * Overloads of a differ only by parameter type, so arguments decide which runs.
 */
public interface b<T> {
    void a(c s);
    void b(T t);
    void a(Throwable t);
    void a();
}
