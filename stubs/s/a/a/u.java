package s.a.a;

import android.content.Context;

/**
 * Stands in for Anko's _ScrollView (org.jetbrains.anko) under its shrunk name.
 */
public class u extends org.jetbrains.anko._ScrollView {
    public u(Context ctx) {
        super(ctx);
    }
}
