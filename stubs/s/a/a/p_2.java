package s.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stands in for Anko's _FrameLayout (org.jetbrains.anko) under its shrunk name.
 */
public class p_2 extends FrameLayout {
    public p_2(Context ctx) {
        super(ctx);
    }
}
