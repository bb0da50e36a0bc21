/*
 * Adapts a one-argument Kotlin function to a click listener that passes the clicked view to it on
 * each click.
 */
package app.text;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 action;

    public FunctionClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        this.action.invoke(it);
    }
}
