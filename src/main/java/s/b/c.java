package s.b;

/**
 * a takes a long, so values beyond int range fit.
 */
public interface c {
    void a(long n);
    void cancel();
}
