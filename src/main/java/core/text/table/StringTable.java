package core.text.table;

/**
 * Hidden strings read by index. The table does not ship with these sources and nothing here decodes
 * it: every index reads as the empty string.
 */
public final class StringTable {

    public static String get(int index) {
        return "";
    }
}
