/*
 * Bridges this screen's Kotlin action objects to View clicks: each click passes the view to
 * action, and a null result throws in the non-null check.
 */
package app.connection.server;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final Function1 action;

    public ClickActionListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.action;
        Intrinsics.checkExpressionValueIsNotNull(function1.invoke(view), "invoke(...)");
    }
}
