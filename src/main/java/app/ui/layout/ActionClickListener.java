package app.ui.layout;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final Function1 action;

    public ActionClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Each click calls action with the clicked view, and the returned value is passed to
        // Intrinsics.checkExpressionValueIsNotNull.
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(view), "invoke(...)");
    }
}
