package app.prices;

import android.view.View;

import org.jetbrains.anko.AnkoContext;

/**
 * Refreshes prices on click. The host must be an s.a.a.g whose i is a PricesFragment, or the casts
 * throw.
 */
public final class NavigationClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View onClick) {
        ((PricesFragment) ((s.a.a.g) host).i).refreshPrices();
    }

    public NavigationClickListener(AnkoContext screenhost) {

        this.host = screenhost;
    }

    public final AnkoContext host;

}
