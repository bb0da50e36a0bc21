package s.a.a.b0;

import android.content.Context;
import kotlin.jvm.functions.Function1;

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

        public static Function1<Context, s.a.a.b0.c> a() {
            return s.a.a.b0.c::new;
        }
    }
}
