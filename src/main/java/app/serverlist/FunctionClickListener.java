package app.serverlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionClickListener implements View.OnClickListener {
    public final o.w.b.b listener;

    /**
     * Adapts a one-argument function to a click listener.
     */
    public FunctionClickListener(o.w.b.b function1) {
        this.listener = function1;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed to the function.
        Intrinsics.checkExpressionValueIsNotNull(listener.a(view), "invoke(...)");
    }
}
