package org.jetbrains.anko;

import android.content.Context;

/**
 * Stands in for Anko's AnkoContextImpl (org.jetbrains.anko); the work is done by s.a.a.g, its
 * shrunk name.
 */
public class AnkoContextImpl<T> extends s.a.a.g<T> {
    public AnkoContextImpl(Context ctx, T owner, boolean setContentView) {
        super(ctx, owner, setContentView);
    }
}
