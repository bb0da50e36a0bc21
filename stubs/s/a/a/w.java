package s.a.a;

import android.content.Context;
import android.widget.TableRow;

/**
 * Stands in for Anko's _TableRow (org.jetbrains.anko) under its shrunk name.
 */
public class w extends TableRow {
    public w(Context ctx) {
        super(ctx);
    }
}
