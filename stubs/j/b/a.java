package j.b;

/**
 * The shrunk name of appcompat's R.attr (served): the attributes the app names.
 */
public final class a {
    public static final int buttonStyle = androidx.appcompat.R.attr.buttonStyle;
}
