package s.a.a.f0.a;

import android.content.Context;
import android.widget.Space;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's support-v4 view factories (org.jetbrains.anko) under their shrunk names. Each factory
 * makes a new view in the context it is given.
 */
public final class a {
    private a() {
    }

    public static final class b {
        private b() {
        }

        public static Function1<Context, Space> a() {
            return Space::new;
        }
    }
}
