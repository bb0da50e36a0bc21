package o.b0;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Stands in for kotlin.text.StringsKt under its shrunk name. The int mask of the $default forms names the
 * arguments left to their defaults; the callers pass those defaults, so each member hands on all its arguments.
 */
public final class d_2 {
    private d_2() {
    }

    /** indexOf(char, startIndex, ignoreCase). */
    public static int a(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    /** split(delimiters, ignoreCase, limit). */
    public static List<String> a(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /** contains(other, ignoreCase). */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** substringAfter(delimiter, missingDelimiterValue). */
    public static String a(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean b(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** isBlank. */
    public static boolean b(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
