package s.a.a.f0.a;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Anko's __ViewPager_OnPageChangeListener (org.jetbrains.anko.support.v4) under its
 * shrunk name: onPageSelected calls a when it is set.
 */
public class e implements ViewPager.OnPageChangeListener {
    public Function1<? super Integer, Unit> a;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (a != null) {
            a.invoke(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
