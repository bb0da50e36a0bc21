package app.dismissal;

import androidx.fragment.app.Fragment;

import d.e.a.b.l.e0;
import d.e.d.k.o0.b0;
import d.e.d.k.t;

import j.l.d.p_2;
import j.v.v;

import collections.arrays.i_2;

/**
 * Callback to log the moment a particular message is dismissed.
 */
public final class MessageDismissalCallback extends p_2.f {

    public final p_2 fragmentManager;
    public final String tag;
    public final t reporter;

    public MessageDismissalCallback(p_2 fragmentManager, String tag, t reporter) {
        super();
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.reporter = reporter;
    }

    @Override
    public void a(p_2 fragmentManager, Fragment fragment) {
        if (fragmentManager == null) {
            i_2.a("fragmentManager");
            throw null;
        }
        if (fragment == null) {
            i_2.a("fragment");
            throw null;
        }
        // Acts only for the fragment whose tag equals this tag, and unregisters itself before
        // anything else, so it runs at most once per registration.
        if (i_2.a((Object) fragment.U(), (Object) tag)) {
            this.fragmentManager.n.a(this);
            // No dismiss type is known at this point, so UNKNOWN_DISMISS_TYPE is always reported.
            t.a dismissType = t.a.UNKNOWN_DISMISS_TYPE;
            // The reporter must be a b0; any other t fails here with a ClassCastException.
            b0 callbacks = (b0) reporter;
            if (callbacks.c()) {
                v.h(new StringBuilder().append("Attempting to record: ").append("message dismissal to metrics logger")
                        .toString());
                m.e.b dismissal = m.e.b.b(new d.e.d.k.o0.v(callbacks, dismissType));
                if (!b0.j_3) {
                    callbacks.a();
                }
                b0.a(dismissal.d(), callbacks.c.a);
            } else {
                callbacks.a("message dismissal to metrics logger");
                new e0<>();
            }
        }
    }
}
