/*
 * Kotlin function reference bound to a ProductCardAdapter that handles a click on an item
 * position. When the adapter's RecyclerView and its layout manager are present, the list scrolls
 * to that position. The position is then toggled in the adapter's selectedPositions, and the
 * adapter redraws that item.
 */
package app.prices;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ItemClickFunction extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object position) {
        int index = ((Number) position).intValue();
        ProductCardAdapter adapter = (ProductCardAdapter) this.receiver;
        RecyclerView recyclerView = adapter.recyclerView;

        // Scrolling is skipped when the adapter holds no RecyclerView or the view has no layout
        // manager, but the selection toggle below still runs.
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(index);
            }
        }

        // Toggle the selection of the clicked item
        if (adapter.selectedPositions.contains(index)) {
            adapter.selectedPositions.remove(index);
        } else {
            adapter.selectedPositions.add(index);
        }

        // A range of one starting at index rebinds only the clicked row, so index 3 rebinds item 3
        // alone.
        adapter.notifyItemRangeChanged(index, 1);
        return Unit.INSTANCE;
    }

    /**
     * getName, getSignature and getOwner describe the referenced member to Kotlin reflection:
     * onItemClick on ProductCardAdapter, taking an int and returning void.
     */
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
        // Arity 1 matches the single position argument; the adapter is stored as the bound
        // receiver that invoke casts back.
        super(1, adapter);
    }
}
