package s.a.a.a0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stands in for Anko's SelectQueryBuilder (org.jetbrains.anko.db) under its shrunk name: g tells
 * whether a selection was applied, h whether it takes its values as native ? arguments, i is the
 * selection; a() runs the query.
 */
public class j_2 {
    private final SQLiteDatabase db;
    private final String table;
    private final String[] columns;
    public boolean g;
    public boolean h;
    public String i;
    protected String[] nativeArgs;
    protected String limitValue;

    public j_2(SQLiteDatabase db, String table, String[] columns) {
        this.db = db;
        this.table = table;
        this.columns = columns;
    }

    /** execute(): the rows of table (all columns when none were named) that match the selection. */
    public Cursor a() {
        String selection = g ? i : null;
        String[] selectionArgs = g && h ? nativeArgs : null;
        return db.query(false, table, columns.length == 0 ? null : columns, selection, selectionArgs, null, null,
                null, limitValue);
    }
}
