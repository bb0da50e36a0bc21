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
        this.position.onButtonClick.invoke(index);
        return Unit.INSTANCE;
    }

    public ItemSelectAction(ProductCardAdapter2 adaptor, int itemIndex) {
        super(0);
        this.position = adaptor;
        this.index = itemIndex;
    }

    public final ProductCardAdapter2 position;
    public final int index;
}
