package org.jetbrains.anko;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stands in for Anko's AnkoContextImpl (org.jetbrains.anko). The first view added becomes the root;
 * it is set as the activity's content only when setContentView was asked for, and otherwise attached
 * to nothing. The callers read the context and the owner as the fields ctx and owner, which the
 * library keeps behind getCtx() and getOwner().
 */
public class AnkoContextImpl<T> implements AnkoContext<T> {
    public final Context ctx;
    public final T owner;
    private final boolean setContentView;
    private View myView;

    public AnkoContextImpl(Context ctx, T owner, boolean setContentView) {
        this.ctx = ctx;
        this.owner = owner;
        this.setContentView = setContentView;
    }

    @Override
    public Context getCtx() {
        return ctx;
    }

    @Override
    public T getOwner() {
        return owner;
    }

    @Override
    public View getView() {
        if (myView == null) {
            throw new IllegalStateException("View was not set previously");
        }
        return myView;
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }
        if (myView != null) {
            throw new IllegalStateException("View is already set: " + myView);
        }
        this.myView = view;
        if (setContentView) {
            if (!(ctx instanceof Activity)) {
                throw new IllegalStateException(ctx + " is not an Activity, can't set content view");
            }
            ((Activity) ctx).setContentView(view);
        }
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeView(View view) {
        throw new UnsupportedOperationException();
    }
}
