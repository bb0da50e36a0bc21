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
    public final void onClick(View view) {
        ((PricesFragment) ((AnkoContextImpl) host).owner).onNavigationClick();
    }

    public NavigationClickListener(AnkoContext host) {

        this.host = host;
    }

    public final AnkoContext host;

}
