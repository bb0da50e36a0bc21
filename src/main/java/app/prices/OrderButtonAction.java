/*
 * One-argument Kotlin lambda that ignores its argument, runs the stored no-argument action and
 * returns Unit; of the constructor's arguments only action is kept.
 */
package app.prices;

import app.ping.ProductInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;

public final class OrderButtonAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object view) {
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public OrderButtonAction(AnkoContext ui, int colorRes, ProductInfo productInfo, int checkMarkRes, int buttonBackgroundRes, Function0 action) {
        super(1);
        this.action = action;
    }

    public final Function0 action;
}
