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
            // At -1 the page moves right by its width minus leftPagePx and is scaled to 0.9.
            view.setTranslationX((view.getWidth() - this.leftPagePx) * -position);
            view.setScaleY(1 + 0.1f * position);
            view.setScaleX(1 + 0.1f * position);
        } else {
            // At 1 the page is pulled rightPagePx left, at full size.
            view.setTranslationX(this.rightPagePx * (float)-1 * position);
            view.setScaleY(1.0F);
            view.setScaleX(1.0F);
        }

    }

    public DepthPageTransformer(float leftPagePx, float rightPagePx) {
        this.leftPagePx = leftPagePx;
        this.rightPagePx = rightPagePx;
    }

    public final float leftPagePx;
    public final float rightPagePx;

}
