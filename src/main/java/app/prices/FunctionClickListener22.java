package app.prices;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener22 implements View.OnClickListener {

    @Override
    public final void onClick(View viewclick) {
        action.invoke(viewclick);
    }

    public FunctionClickListener22(Function1 action) {
        this.action = action;
    }

    public final Function1 action;
}
