package app.navdrawer;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {

    public final Function1 action;

    public MenuClickListener(Function1 action) {
        this.action = action;
    }

    /**
     * Passes the clicked view to the action. The result only goes to Intrinsics.checkExpressionValueIsNotNull.
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(action.invoke(view), "invoke(...)");
    }
}
