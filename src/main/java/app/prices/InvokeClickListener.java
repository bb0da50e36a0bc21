/*
 * Adapts a Kotlin one-argument function into a View click listener, calling it with the clicked
 * view.
 */
package app.prices;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeClickListener implements View.OnClickListener {

    public final Function1 action;

    public InvokeClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The result is discarded, but a null return makes the check throw.
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(view), "invoke(...)");
    }
}
