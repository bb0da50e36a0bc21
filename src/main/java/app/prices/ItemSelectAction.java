package app.prices;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the index fixed at construction to the adapter's onButtonClick on every call.
 */
public final class ItemSelectAction extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        this.adapter.onButtonClick.invoke(index);
        return Unit.INSTANCE;
    }

    public ItemSelectAction(ProductPagerAdapter adapter, int index) {
        super(0);
        this.adapter = adapter;
        this.index = index;
    }

    public final ProductPagerAdapter adapter;
    public final int index;
}
