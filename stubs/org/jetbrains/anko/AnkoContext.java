package org.jetbrains.anko;

import android.content.Context;
import android.view.View;

/**
 * Stands in for Anko's AnkoContext (org.jetbrains.anko): the context, the owner and the one root
 * view a component builds. It is s.a.a.f under its real name.
 */
public interface AnkoContext<T> extends s.a.a.f<T> {
    s.a.a.f.a Companion = s.a.a.f.f_2;

    Context getCtx();

    T getOwner();

    View getView();

    /** AnkoContext.create(ctx, owner) with setContentView false, as Kotlin callers write it. */
    static <T> AnkoContext<T> create(Context ctx, T owner) {
        return Companion.create(ctx, owner, false);
    }
}
