/*
 * Adapts a Function1 to View.OnClickListener: each click passes the clicked view to the function,
 * and a null result fails the non-null check.
 */
package app.serverlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 listener;

    public FunctionClickListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(listener.invoke(view), "invoke(...)");
    }
}
