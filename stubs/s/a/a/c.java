package s.a.a;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's platform view group factories (org.jetbrains.anko) under their shrunk names.
 * Each factory makes a new view group in the context it is given.
 */
public final class c {
    private c() {
    }

    public static final class i {
        private i() {
        }

        public static Function1<Context, p_2> a() {
            return p_2::new;
        }

        public static Function1<Context, q_2> b() {
            return q_2::new;
        }

        public static Function1<Context, r_2> c() {
            return r_2::new;
        }

        public static Function1<Context, t> e() {
            return t::new;
        }

        public static Function1<Context, u> f() {
            return u::new;
        }

        public static Function1<Context, v> g() {
            return v::new;
        }

        public static Function1<Context, w> h() {
            return w::new;
        }
    }
}
