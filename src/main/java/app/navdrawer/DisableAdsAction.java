package app.navdrawer;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import s.a.a.f;
import s.a.a.g;

public final class DisableAdsAction extends Lambda implements Function1 {

    public final f host;

    /**
     * The clicked view is unused. host must be a g whose i is a MainMenuFragment, or the casts
     * fail.
     */
    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        ((MainMenuFragment) ((g) host).i).openPricesScreen();
        return Unit.INSTANCE;
    }

    public DisableAdsAction(f host) {
        super(1);
        this.host = host;
    }
}
