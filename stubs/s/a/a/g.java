package s.a.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.anko.AnkoContext;

/**
 * Stands in for Anko's AnkoContextImpl (org.jetbrains.anko) under its shrunk name: h is the
 * context, i the owner. The first view added becomes the root; it is set as the activity's
 * content only when setContentView was asked for, and otherwise attached to nothing.
 */
public class g<T> implements AnkoContext<T> {
    public final Context h;
    public final T i;
    private final boolean setContentView;
    private View view;

    public g(Context ctx, T owner, boolean setContentView) {
        this.h = ctx;
        this.i = owner;
        this.setContentView = setContentView;
    }

    /** getView(). */
    public View a() {
        if (view == null) {
            throw new IllegalStateException("View was not set previously");
        }
        return view;
    }

    @Override
    public Context getCtx() {
        return h;
    }

    @Override
    public T getOwner() {
        return i;
    }

    @Override
    public View getView() {
        return a();
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        if (this.view != null) {
            throw new IllegalStateException("View is already set: " + this.view);
        }
        this.view = view;
        if (setContentView) {
            if (!(h instanceof Activity)) {
                throw new IllegalStateException(h + " is not an Activity, can't set content view");
            }
            ((Activity) h).setContentView(view);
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
