package m.e.z;

import java.util.concurrent.Callable;

import m.e.o_2;
import m.e.x.g.l_2;
import m.e.x.g.m_2;

public final class b {
    public static final o_2 a_4;
    public static final o_2 b_3;

    static {
        // Each task is null-checked before being passed on; the message names the failing
        // argument.
        h_2 discardedTask = new h_2();
        m.e.x.b.b.a(discardedTask, "Scheduler Callable can't be null");
        m.e.w.c discardedHandler = m.d.c.e.f_2;
        // The result of this call is ignored, unlike the two stored below.
        if (discardedHandler == null) {
            m.d.c.e.a(discardedTask);
        } else {
            m.d.c.e.a(discardedHandler, discardedTask);
        }
        b_2 firstStoredTask = new b_2();
        m.e.x.b.b.a(firstStoredTask, "Scheduler Callable can't be null");
        m.e.w.c firstStoredHandler = m.d.c.e.e_3;
        // With no handler set, the task goes straight to the one-argument overload.
        a_4 = firstStoredHandler == null
                ? m.d.c.e.a(firstStoredTask)
                : m.d.c.e.a(firstStoredHandler, firstStoredTask);
        c secondStoredTask = new c();
        m.e.x.b.b.a(secondStoredTask, "Scheduler Callable can't be null");
        m.e.w.c secondStoredHandler = m.d.c.e.g_3;
        b_3 = secondStoredHandler == null
                ? m.d.c.e.a(secondStoredTask)
                : m.d.c.e.a(secondStoredHandler, secondStoredTask);
        // Read only to initialize the shared instance
        m_2 preloadedScheduler = m_2.a;
        // This result is ignored too, like the first one.
        f lastDiscardedTask = new f();
        m.e.x.b.b.a(lastDiscardedTask, "Scheduler Callable can't be null");
        m.e.w.c lastDiscardedHandler = m.d.c.e.h_3;
        if (lastDiscardedHandler == null) {
            m.d.c.e.a(lastDiscardedTask);
        } else {
            m.d.c.e.a(lastDiscardedHandler, lastDiscardedTask);
        }
    }

    public static final class b_2 implements Callable {
        @Override
        public Object call() {
            return a.a;
        }
    }

    public static final class h_2 implements Callable {
        @Override
        public Object call() {
            return g.a;
        }
    }

    public static final class f implements Callable {
        @Override
        public Object call() {
            return e.a;
        }
    }

    public static final class c implements Callable {
        @Override
        public Object call() {
            return d_2.a;
        }
    }

    /**
     * The instance is created only when this class is first initialized, which is no earlier than
     * the first read of `a`.
     */
    public static final class e {
        public static final o_2 a = new m.e.x.g.d_2();
    }

    public static final class d_2 {
        public static final o_2 a = new m.e.x.g.c();
    }

    public static final class a {
        public static final o_2 a = new m.e.x.g.b();
    }

    public static final class g {
        public static final o_2 a = new l_2();
    }
}
