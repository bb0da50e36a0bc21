package app.infodialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function into a click listener that receives the clicked view.
 */
public final class FunctionClickListener implements View.OnClickListener {

    public final o.w.b.b clickAction;

    public FunctionClickListener(o.w.b.b clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(this.clickAction.a(view), "invoke(...)");
    }
}
