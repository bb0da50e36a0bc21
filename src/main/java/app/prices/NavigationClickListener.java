package app.prices;

import android.view.View;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Refreshes prices on click. The host must be an AnkoContextImpl whose owner is a PricesFragment, or the casts
 * throw.
 */
public final class NavigationClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View onClick) {
        ((PricesFragment) ((AnkoContextImpl) host).owner).refreshPrices();
    }

    public NavigationClickListener(AnkoContext screenhost) {

        this.host = screenhost;
    }

    public final AnkoContext host;

}
