package s.a.a.f0.a;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's support-v4 view factories (org.jetbrains.anko) under their shrunk names. Each factory
 * makes a new view in the context it is given.
 */
public final class b {
    private b() {
    }

    public static final class c {
        private c() {
        }

        public static Function1<Context, s.a.a.f0.a.c> a() {
            return s.a.a.f0.a.c::new;
        }

        public static Function1<Context, s.a.a.f0.a.d_2> b() {
            return s.a.a.f0.a.d_2::new;
        }
    }
}
