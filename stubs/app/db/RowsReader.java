package app.db;

import android.database.Cursor;

import java.util.List;

import org.jetbrains.anko.db.RowParser;

/**
 * Stands in for Anko's parseList (org.jetbrains.anko.db) under the name the code gives it.
 */
public final class RowsReader {
    private RowsReader() {
    }

    public static <T> List<T> readAll(Cursor cursor, RowParser<T> parser) {
        return s.a.a.a0.k_2.a(cursor, parser);
    }
}
