package s.a.a.f0.a;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;

/**
 * Stands in for Anko's _ViewPager (org.jetbrains.anko) under its shrunk name.
 */
public class d_2 extends ViewPager {
    public d_2(Context ctx) {
        super(ctx);
    }

    /** addOnPageChangeListener, under its shrunk name. */
    public void a(ViewPager.OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }
}
