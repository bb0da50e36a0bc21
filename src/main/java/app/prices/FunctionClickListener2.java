package app.prices;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each click, with the clicked view, to the stored function.
 */
public final class FunctionClickListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View viewClick) {
        action.invoke(viewClick);
    }

    public FunctionClickListener2(Function1 action) {

        this.action = action;
    }

    public final Function1 action;
}
