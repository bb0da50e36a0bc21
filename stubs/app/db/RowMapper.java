package app.db;

import android.database.sqlite.SQLiteException;

import kotlin.jvm.functions.Function2;

import org.jetbrains.anko.db.RowParser;

/**
 * Stands in for Anko's rowParser (org.jetbrains.anko.db) of two columns, under the name the code
 * gives it: each row's two values go to parser.
 */
public class RowMapper<T1, T2, R> implements RowParser<R> {
    private final Function2<? super T1, ? super T2, ? extends R> parser;

    public RowMapper(Function2<? super T1, ? super T2, ? extends R> parser) {
        this.parser = parser;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R a(Object[] columns) {
        if (columns.length != 2) {
            throw new SQLiteException("Invalid row: 2 columns required");
        }
        return parser.invoke((T1) columns[0], (T2) columns[1]);
    }
}
