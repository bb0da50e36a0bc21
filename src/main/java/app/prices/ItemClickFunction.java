package app.prices;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference for the onItemClick(int) method of the ProductCardAdapter given as receiver.
 */
public final class ItemClickFunction extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object position) {
        // The position arrives boxed and is read as a Number.
        int positionOnClick = ((Number) position).intValue();
        ProductCardAdapter adapterOnpress = (ProductCardAdapter) this.receiver;
        RecyclerView pressrecycler = adapterOnpress.recyclerView;

        if (pressrecycler != null) {
            // Scrolling is skipped when there is no recycler view or no layout manager, but the
            // selection toggle below still runs.
            RecyclerView.LayoutManager layout = pressrecycler.getLayoutManager();
            if (layout != null) {
                layout.scrollToPosition(positionOnClick);
            }
        }

        // Toggle the selection of the clicked item
        if (adapterOnpress.selectedPositions.contains(positionOnClick)) {
            adapterOnpress.selectedPositions.remove(positionOnClick);
        } else {
            adapterOnpress.selectedPositions.add(positionOnClick);
        }

        adapterOnpress.notifyItemRangeChanged(positionOnClick, 1);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onItemClick";
    }

    @Override
    public final String getSignature() {
        return "onItemClick(I)V";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ProductCardAdapter.class);
    }

    public ItemClickFunction(final ProductCardAdapter adapter) {
        super(1, adapter);
    }
}
