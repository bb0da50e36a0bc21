package app.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Pair;

/**
 * Stands in for Anko's select and toContentValues (org.jetbrains.anko.db) under the names the code
 * gives them.
 */
public final class SqlHelper {
    private SqlHelper() {
    }

    /** select(table, columns). */
    public static SqlQuery query(SQLiteDatabase db, String table, String... columns) {
        return new SqlQuery(db, table, columns);
    }

    /** The pairs as column values; Long, String and Boolean (stored as 1 or 0) values are taken. */
    public static ContentValues toContentValues(Pair<String, ?>[] values) {
        ContentValues contentValues = new ContentValues();
        for (Pair<String, ?> pair : values) {
            String column = pair.getFirst();
            Object value = pair.getSecond();
            if (value == null) {
                contentValues.putNull(column);
            } else if (value instanceof Long) {
                contentValues.put(column, (Long) value);
            } else if (value instanceof String) {
                contentValues.put(column, (String) value);
            } else if (value instanceof Boolean) {
                contentValues.put(column, (Boolean) value);
            } else {
                throw new IllegalArgumentException("Non-supported value type: " + value.getClass().getName());
            }
        }
        return contentValues;
    }
}
