package app.dismissal;

import androidx.fragment.app.Fragment;

import d.e.d.k.o0.b0;
import d.e.d.k.t;

import j.l.d.p_2;

import collections.arrays.i_2;

/**
 * Callback to clean-up state related to the visibility of a particular message.
 */
public final class MessageCleanupCallback extends p_2.f {

    public final p_2 fragmentManager;
    public final String tag;
    public final t reporter;

    public MessageCleanupCallback(p_2 fragmentManager, String tag, t reporter) {
        super();
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.reporter = reporter;
    }

    @Override
    public void b(p_2 fragmentManager, Fragment fragment) {
        if (fragmentManager == null) {
            i_2.a("fragmentManager");
            throw null;
        }
        if (fragment == null) {
            i_2.a("fragment");
            throw null;
        }
        // Only the fragment carrying this tag counts. The callback removes itself before the
        // cleanup, so it fires at most once. The reporter must be a b0.
        if (i_2.a((Object) fragment.U(), (Object) tag)) {
            this.fragmentManager.n.a(this);
            ((b0) reporter).a();
        }
    }
}
