/*
 * Pager adapter that builds one view per intro page on demand. The pager reads the count from the
 * page list, instantiateItem builds a page's view through the view factory and adds it to the
 * container, and destroyItem removes it again. The view itself serves as the page key.
 */
package app.intro;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IntroPagerAdapter extends PagerAdapter {
    public final PageCreator viewFactory;
    public final List<IntroPage> pages;

    /**
     * When bit 2 of defaults is set, a DefaultPageCreator replaces the passed factory: defaults 2
     * ignores the argument, while defaults 0 keeps it.
     */
    public IntroPagerAdapter(List pageList, PageCreator viewFactory, int defaults) {
        // bit 2 of the mask means no view factory was passed
        if ((defaults & 2) != 0) {
            viewFactory = new DefaultPageCreator();
        }

        this.pages = pageList;
        this.viewFactory = viewFactory;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IntroPage page = (IntroPage) this.pages.get(position);
        View view = ((DefaultPageCreator) this.viewFactory).createView(container, page);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

}
