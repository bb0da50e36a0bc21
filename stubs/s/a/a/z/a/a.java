package s.a.a.z.a;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's constraint-layout view factories (org.jetbrains.anko) under their shrunk names. Each factory
 * makes a new view in the context it is given.
 */
public final class a {
    private a() {
    }

    public static final class b {
        private b() {
        }

        public static Function1<Context, s.a.a.z.a.e> a() {
            return s.a.a.z.a.e::new;
        }
    }
}
