package app.rating.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function to View.OnClickListener. The clicked view is passed in and the
 * result goes to Intrinsics.checkExpressionValueIsNotNull.
 */
public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 function;

    public FunctionClickListener(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        Object result = this.function.invoke(view);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
