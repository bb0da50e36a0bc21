package s.a.a;

/**
 * Stands in for Anko's AnkoLogger (org.jetbrains.anko) under its shrunk name.
 */
public interface i_2 extends org.jetbrains.anko.AnkoLogger {
}
