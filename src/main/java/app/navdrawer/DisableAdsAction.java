package app.navdrawer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class DisableAdsAction extends Lambda implements Function1 {

    public final AnkoContext host;

    /**
     * The clicked view is unused. host must be an AnkoContextImpl whose owner is a MainMenuFragment, or the casts
     * fail.
     */
    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        ((MainMenuFragment) ((AnkoContextImpl) host).owner).openPricesScreen();
        return Unit.INSTANCE;
    }

    public DisableAdsAction(AnkoContext host) {
        super(1);
        this.host = host;
    }
}
