package m.c.a;

/**
 * The app's table of hidden strings. The table does not ship with these sources and nothing here decodes
 * it: every index reads as the empty string, so the code that reads one runs on without its text.
 */
public final class a {

    public static String a(int index) {
        return "";
    }
}
