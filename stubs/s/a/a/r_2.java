package s.a.a;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stands in for Anko's _LinearLayout (org.jetbrains.anko) under its shrunk name.
 */
public class r_2 extends LinearLayout {
    public r_2(Context ctx) {
        super(ctx);
    }
}
