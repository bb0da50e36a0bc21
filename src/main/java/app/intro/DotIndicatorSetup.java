/*
 * Connects the pager's page-change events to the dot row. When applied to a listener builder, it
 * installs a DotIndicatorUpdater that reads this setup's dotsLayout and pages on each selection.
 */
package app.intro;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.support.v4.__ViewPager_OnPageChangeListener;

/**
 * Puts a DotIndicatorUpdater bound to this setup into the __ViewPager_OnPageChangeListener it is applied to. A null
 * receiver is rejected.
 */
public final class DotIndicatorSetup extends Lambda implements Function1 {

    /**
     * Row whose children are the dots; DotIndicatorUpdater repaints them through its owner
     * reference.
     */
    public final LinearLayout dotsLayout;
    /**
     * Slides whose dot drawables fill the selected dot.
     */
    public final IntroData pages;


    @Override
    public Object invoke(Object param)
    {
        __ViewPager_OnPageChangeListener receiver = (__ViewPager_OnPageChangeListener) param;
        if (receiver == null) {
            Intrinsics.throwIllegalArgument("$receiver");
            throw null;
        }

        receiver.onPageSelected(new DotIndicatorUpdater(this));
        return Unit.INSTANCE;
    }



    public  DotIndicatorSetup(LinearLayout dotsLayout, AnkoContext ui, IntroData pages)
    {
        super(1);

        this.dotsLayout = dotsLayout;
        this.pages = pages;
    }
}
