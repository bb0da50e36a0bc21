package app.intro;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoContext;

/**
 * Puts a DotIndicatorUpdater bound to this setup into the s.a.a.f0.a.e it is applied to. A null
 * receiver is rejected.
 */
public final class DotIndicatorSetup extends Lambda implements Function1 {

    public final LinearLayout dotsLayout;
    public final IntroData pages;


    @Override
    public Object invoke(Object param)
    {
        s.a.a.f0.a.e receiver = (s.a.a.f0.a.e) param;
        if (receiver == null) {
            Intrinsics.throwIllegalArgument("$receiver");
            throw null;
        }

        receiver.a = new DotIndicatorUpdater(this);
        return Unit.INSTANCE;
    }



    public  DotIndicatorSetup(LinearLayout dotsLayout, AnkoContext ui, IntroData pages)
    {
        super(1);

        this.dotsLayout = dotsLayout;
        this.pages = pages;
    }
}
