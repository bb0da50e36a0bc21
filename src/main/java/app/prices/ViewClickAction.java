package app.prices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One click handler used for both the card and the order button. The variant chooses which, and both
 * forward the holder's adapter position.
 */
public final class ViewClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    // 0: card click, 1: order button click
    public final int variant;

    public final Object holder;

    public final Object callback;

    public ViewClickAction(int variant, Object holder, Object callback) {
        super(1);
        this.variant = variant;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(View view) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                // Any variant other than 0 or 1 fails here with a NullPointerException.
                throw null;
            }
            int adapterPosition = ((ProductCardAdapter.ProductViewHolder) this.holder).getAdapterPosition();
            // NO_POSITION means the holder is not bound to an item; such clicks are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                ((Function1) this.callback).invoke(adapterPosition);
            }
            return Unit.INSTANCE;
        }
        int adapterPosition = ((ProductCardAdapter.ProductViewHolder) this.holder).getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION) {
            ((Function1) this.callback).invoke(adapterPosition);
        }
        return Unit.INSTANCE;
    }
}
