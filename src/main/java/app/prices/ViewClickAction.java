package app.prices;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One click handler used for both the card and the order button. The id chooses which, and both
 * forward the holder's adapter position.
 */
public final class ViewClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    // 0: card click, 1: order button click
    public final int id;

    public final Object holder;

    public final Object callback;

    public ViewClickAction(int id, Object holder, Object callback) {
        super(1);
        this.id = id;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Any id other than 0 or 1 fails here with a NullPointerException.
                throw null;
            }
            int adapterPosition = ((ProductCardAdapter.ProductViewHolder) this.holder).getAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to an item; such
            // clicks are dropped.
            if (adapterPosition != -1) {
                ((Function1) this.callback).invoke(adapterPosition);
            }
            return Unit.INSTANCE;
        }
        int adapterPosition = ((ProductCardAdapter.ProductViewHolder) this.holder).getAdapterPosition();
        if (adapterPosition != -1) {
            ((Function1) this.callback).invoke(adapterPosition);
        }
        return Unit.INSTANCE;
    }
}
