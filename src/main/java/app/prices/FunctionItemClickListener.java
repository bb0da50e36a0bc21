/*
 * Adapts a Kotlin four-argument function into an AdapterView item click listener, passing it the
 * parent, clicked view, position and row id.
 */
package app.prices;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionItemClickListener implements AdapterView.OnItemClickListener {

    public final Function4 action;

    public FunctionItemClickListener(Function4 action) {
        this.action = action;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position and id are boxed for the generic call; a null return from the function makes
        // the check throw.
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(parent, view,
                Integer.valueOf(position), Long.valueOf(id)), "invoke(...)");
    }
}
