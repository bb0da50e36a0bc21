/*
 * Adapts a Kotlin one-argument function into a View click listener: each click passes the clicked
 * view to clickAction, and a null result fails the Kotlin not-null check.
 */
package app.infodialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {

    public final Function1 clickAction;

    public FunctionClickListener(Function1 clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(this.clickAction.invoke(view), "invoke(...)");
    }
}
