/*
 * Turns a one-argument Kotlin function into a View click listener; every click hands it the
 * clicked view, and a null result throws.
 */
package app.banner;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TapActionListener implements View.OnClickListener {
    public final Function1 action;

    public TapActionListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(view), "invoke(...)");
    }
}
