package s.a.a.a0;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Anko's SqlParsers.kt (org.jetbrains.anko.db) under its shrunk name: parseList (a)
 * and parseOpt (b) read a cursor's rows through a row parser.
 */
public final class k_2 {
    private k_2() {
    }

    /** parseList: every row. */
    public static <T> List<T> a(Cursor cursor, h_2<T> parser) {
        List<T> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            list.add(parser.a(readRow(cursor)));
        }
        return list;
    }

    /** parseOpt: the only row, or null when there is none. */
    public static <T> T b(Cursor cursor, h_2<T> parser) {
        if (cursor.getCount() > 1) {
            throw new SQLiteException("parseSingle accepts only cursors with getCount() == 1");
        }
        if (!cursor.moveToFirst()) {
            return null;
        }
        return parser.a(readRow(cursor));
    }

    private static Object[] readRow(Cursor cursor) {
        Object[] row = new Object[cursor.getColumnCount()];
        for (int index = 0; index < row.length; index++) {
            switch (cursor.getType(index)) {
                case Cursor.FIELD_TYPE_NULL:
                    row[index] = null;
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    row[index] = cursor.getLong(index);
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    row[index] = cursor.getDouble(index);
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    row[index] = cursor.getBlob(index);
                    break;
                default:
                    row[index] = cursor.getString(index);
                    break;
            }
        }
        return row;
    }
}
