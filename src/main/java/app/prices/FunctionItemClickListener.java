package app.prices;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function4 to AdapterView.OnItemClickListener. The position is boxed as Integer and the
 * row id as Long.
 */
public final class FunctionItemClickListener implements AdapterView.OnItemClickListener {

    public final Function4 action;

    public FunctionItemClickListener(Function4 function4) {
        this.action = function4;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // All four arguments are passed in listener order. A null result from the function throws
        // here.
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(adapterView, view,
                Integer.valueOf(i), Long.valueOf(j)), "invoke(...)");
    }
}
