package app.db;

import android.database.sqlite.SQLiteDatabase;

import org.jetbrains.anko.db.SelectQueryBuilder;

/**
 * Stands in for Anko's SelectQueryBuilder (org.jetbrains.anko.db) under the name the code gives it.
 */
public class SqlQuery extends SelectQueryBuilder {
    public SqlQuery(SQLiteDatabase db, String table, String[] columns) {
        super(db, table, columns);
    }
}
