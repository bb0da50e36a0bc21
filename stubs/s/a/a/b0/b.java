package s.a.a.b0;

import android.content.Context;

/**
 * Stands in for Anko's design view factories (org.jetbrains.anko) under their shrunk names. Each factory
 * makes a new view in the context it is given.
 */
public final class b {
    private b() {
    }

    public static final class b_3 {
        private b_3() {
        }

        public static o.w.b.b<Context, s.a.a.b0.c> a() {
            return s.a.a.b0.c::new;
        }
    }
}
