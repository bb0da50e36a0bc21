package app.prices;

import android.view.View;

import app.ping.ProductInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;

/**
 * Runs the stored action on each call, ignoring the view. Only the action is kept from the
 * constructor arguments.
 */
public final class ViewClickAction2 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object v) {
        View viewClick = (View)v;
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ViewClickAction2(AnkoContext host, int index, ProductInfo productInfo, int firstValue, int secondValue, Function0 action) {
        super(1);
        this.action = action;
    }

    public final Function0 action;
}
