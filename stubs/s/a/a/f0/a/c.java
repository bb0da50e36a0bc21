package s.a.a.f0.a;

import android.content.Context;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * Stands in for Anko's _SlidingPaneLayout (org.jetbrains.anko) under its shrunk name.
 */
public class c extends SlidingPaneLayout {
    public c(Context ctx) {
        super(ctx);
    }
}
