/*
 * Wraps a Kotlin one-argument function as an Android click listener: each click passes the clicked
 * view to action, and a null return throws.
 */
package app.intro;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ClickListenerAdapter implements View.OnClickListener {

    public final Function1 action;

    public ClickListenerAdapter(Function1 action)
    {
        this.action = action;
    }

    @Override public final void onClick(View it)
    {
        Object unit = action.invoke(it);
        Intrinsics.checkExpressionValueIsNotNull(unit, "invoke(...)");
    }
}
