package s.a.a;

import android.content.Context;
import android.widget.GridView;

/**
 * Stands in for Anko's _GridView (org.jetbrains.anko) under its shrunk name.
 */
public class q_2 extends GridView {
    public q_2(Context ctx) {
        super(ctx);
    }
}
