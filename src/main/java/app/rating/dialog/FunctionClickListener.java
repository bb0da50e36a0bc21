package app.rating.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to View.OnClickListener. The clicked view is passed in and the
 * result goes to Intrinsics.checkExpressionValueIsNotNull.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final o.w.b.b function;

    public FunctionClickListener(o.w.b.b function1) {
        this.function = function1;
    }

    @Override
    public final void onClick(View view) {
        Object invoke = this.function.a(view);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
