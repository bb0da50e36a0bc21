package s.a.a.d0.a;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's recyclerview-v7 view factories (org.jetbrains.anko) under their shrunk names. Each factory
 * makes a new view in the context it is given.
 */
public final class a {
    private a() {
    }

    public static final class b {
        private b() {
        }

        public static Function1<Context, s.a.a.d0.a.b> a() {
            return s.a.a.d0.a.b::new;
        }
    }
}
