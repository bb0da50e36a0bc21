package s.a.a;

import android.content.Context;
import android.widget.LinearLayout;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's custom view factories (org.jetbrains.anko) under their shrunk names. Each
 * factory makes a new view in the context it is given.
 */
public final class a {
    private a() {
    }

    public static final class b {
        private b() {
        }

        /** verticalLayout: a LinearLayout with vertical orientation. */
        public static Function1<Context, r_2> a() {
            return ctx -> {
                r_2 layout = new r_2(ctx);
                layout.setOrientation(LinearLayout.VERTICAL);
                return layout;
            };
        }
    }
}
