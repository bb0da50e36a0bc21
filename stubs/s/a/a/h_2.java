package s.a.a;

/**
 * Stands in for Anko's AnkoException (org.jetbrains.anko) under its shrunk name.
 */
public class h_2 extends RuntimeException {
    public h_2(String message) {
        super(message);
    }
}
