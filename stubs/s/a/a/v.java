package s.a.a;

import android.content.Context;
import android.widget.TableLayout;

/**
 * Stands in for Anko's _TableLayout (org.jetbrains.anko) under its shrunk name.
 */
public class v extends TableLayout {
    public v(Context ctx) {
        super(ctx);
    }
}
