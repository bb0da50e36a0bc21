package s.a.a.a0;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

import org.jetbrains.anko.db.DatabaseKt;

/**
 * Stands in for Anko's Database.kt (org.jetbrains.anko.db) under its shrunk name: select, and
 * applyArguments, which writes named values into a selection.
 */
public final class e {
    private static final Pattern ARGUMENT = Pattern.compile("\\{([^{}]+)\\}");

    private e() {
    }

    /** select(table): all columns. */
    public static j_2 a(SQLiteDatabase db, String table) {
        return DatabaseKt.select(db, table);
    }

    /**
     * applyArguments: each {name} becomes its value; numbers are written as they are, booleans as 1 or
     * 0, anything else as a quoted SQL string.
     */
    public static String a(String selection, Pair<String, ?>... args) {
        Map<String, Object> values = new HashMap<>();
        for (Pair<String, ?> arg : args) {
            values.put(arg.getFirst(), arg.getSecond());
        }
        Matcher matcher = ARGUMENT.matcher(selection);
        StringBuffer result = new StringBuffer(selection.length());
        while (matcher.find()) {
            String key = matcher.group(1);
            Object value = values.get(key);
            if (value == null) {
                throw new IllegalStateException("Can't find a value for key " + key);
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(render(value)));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static String render(Object value) {
        if (value instanceof Number) {
            return value.toString();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
