package app.serverlist;

import android.view.View;

import collections.arrays.i_2;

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
        i_2.a(listener.a(view), "invoke(...)");
    }
}
