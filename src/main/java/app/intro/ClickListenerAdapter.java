package app.intro;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every click to action, passing the clicked view as its argument.
 */
public final class ClickListenerAdapter implements View.OnClickListener {

    public final o.w.b.b action;

    public ClickListenerAdapter(o.w.b.b action)
    {
        this.action = action;
    }

    @Override public final void onClick(View it)
    {
        Object unit = action.a(it);
        Intrinsics.checkExpressionValueIsNotNull(unit, "invoke(...)");
    }
}
