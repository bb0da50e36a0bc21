package app.prices;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages left of centre slide and shrink, while pages to the right only slide.
 */
public final class DepthPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < (float)0) {
            // At -1 the page moves right by its width minus leftpagepxt and is scaled to 0.9.
            view.setTranslationX((view.getWidth() - this.leftpagepxt) * -position);
            view.setScaleY(1 + 0.1f * position);
            view.setScaleX(1 + 0.1f * position);
        } else {
            // At 1 the page is pulled rightpagepxt left, at full size.
            view.setTranslationX(this.rightpagepxt * (float)-1 * position);
            view.setScaleY(1.0F);
            view.setScaleX(1.0F);
        }

    }

    public DepthPageTransformer(float totlefttabpdxt, float totrighttabpdxt) {
        this.leftpagepxt = totlefttabpdxt;
        this.rightpagepxt = totrighttabpdxt;
    }

    public final float leftpagepxt;
    public final float rightpagepxt;

}
