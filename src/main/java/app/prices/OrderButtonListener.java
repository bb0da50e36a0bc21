/*
 * Android click listener that passes each clicked view to a stored one-argument Kotlin function.
 */
package app.prices;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class OrderButtonListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        action.invoke(view);
    }

    public OrderButtonListener(Function1 action) {
        this.action = action;
    }

    public final Function1 action;
}
