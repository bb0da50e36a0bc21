package s.a.a;

import android.content.Context;

/**
 * Stands in for Anko's _RelativeLayout (org.jetbrains.anko) under its shrunk name.
 */
public class t extends org.jetbrains.anko._RelativeLayout {
    public t(Context ctx) {
        super(ctx);
    }
}
