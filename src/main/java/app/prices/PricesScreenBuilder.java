package app.prices;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellevan.secure.R;

import app.util.PaddingUtils;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import androidx.appcompat.content.res.AppCompatResources;
import com.ellevan.secure.util.Utils;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko._GridView;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7ViewGroup;
import org.jetbrains.anko.appcompat.v7._Toolbar;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.recyclerview.v7.$$Anko$Factories$RecyclerviewV7ViewGroup;
import org.jetbrains.anko.recyclerview.v7._RecyclerView;
import org.jetbrains.anko.support.v4.$$Anko$Factories$SupportV4ViewGroup;
import org.jetbrains.anko.support.v4._ViewPager;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk25PropertiesKt;

/**
 * Builds the prices screen as one full-size RelativeLayout and attaches it to the host. One of two
 * layouts is chosen by a check on the host's context.
 */
public final class PricesScreenBuilder implements AnkoComponent<PricesFragment>, AnkoLogger {

    @Override
    public View createView(AnkoContext<? extends PricesFragment> host) {

        Function1<Context, _RelativeLayout> createView = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        Context context;

        if (host instanceof ViewGroup) {
            context = ((ViewGroup) host).getContext();
        } else {
            context = ((AnkoContextImpl) host).ctx;
        }

        _RelativeLayout view = createView.invoke(context);

        view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        CustomViewPropertiesKt.setBackgroundColorResource(view, R.color.window_background);
        // From here on the host must be an AnkoContextImpl, because this cast is unconditional even when
        // the host is a ViewGroup.
        AnkoContextImpl contextHost = (AnkoContextImpl) host;

        Function1 createPager;
        View pagerView;
        View listView;
        Context ctx;

        // When the check is false, the screen gets a toolbar with a clickable title, a vertical
        // list, a shadow and a hidden overlay. Otherwise it gets a pager above a horizontal list.
        if (!Utils.isTabletUserInterface(contextHost.ctx)) {

            createPager = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();
            ctx = view.getContext();
            listView = (View) createPager.invoke(ctx);

            _Toolbar toolbar = (_Toolbar) listView;
            // The list, shadow and overlay rules below all position themselves from this id.
            toolbar.setId(R.id.toolbar);
            toolbar.setBackgroundResource(R.drawable.toolbar_background);
            toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
            // A navigation click ends in the fragment's onNavigationClick.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(host));
            toolbar.setContentInsetStartWithNavigation(0);

            // Wrap the context in the title theme unless it already carries it
            Context context2 = toolbar.getContext();
            if (!(context2 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context2).theme != R.style.ToolbarTitle) {
                context2 = new AnkoContextThemeWrapper(context2, R.style.ToolbarTitle);
            }

            AppCompatTextView title = new AppCompatTextView(context2);
            title.setId(R.id.title);
            title.setText(R.string.prices);
            title.setGravity(Gravity.CENTER_VERTICAL);
            Context context3 = title.getContext();
            PaddingUtils.setPaddingStart(title, DimensionsKt.dip(context3, 16));
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nav_arrow, 0);
            title.setTextColor(AppCompatResources.getColorStateList(contextHost.ctx, R.color.clickable_title));
            title.setBackgroundResource(R.drawable.clickable_background);
            Context context4 = title.getContext();
            int drawablePadding = DimensionsKt.dip(context4, 8);
            title.setCompoundDrawablePadding(drawablePadding);

            toolbar.addView(title);

            // Wrap the text width but fill the toolbar height, so the clickable background covers
            // the full bar height.
            title.setLayoutParams(new Toolbar.LayoutParams(-2, -1));

            view.addView(listView);

            Toolbar toolbar1 = (Toolbar) listView;
            // The toolbar is a fixed 56dp tall, and everything else hangs off its bottom edge.
            int roida = DimensionsKt.dip(view.getContext(), 56);
            toolbar1.setLayoutParams(new RelativeLayout.LayoutParams(-1, roida));

            createPager = $$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW();
            ctx = view.getContext();
            pagerView = (View) createPager.invoke(ctx);

            _RecyclerView priceList2 = (_RecyclerView) pagerView;

            priceList2.setId(R.id.prices);
            ctx = contextHost.ctx;

            priceList2.setLayoutManager(new LinearLayoutManager(ctx));
            Context context11 = priceList2.getContext();
            int padding = DimensionsKt.dip(context11, 8);
            priceList2.setPadding(padding, padding, padding, padding);
            // With clipping off, items scroll through the 8dp padding instead of being cut at it.
            priceList2.setClipToPadding(false);
            ctx = contextHost.ctx;
            androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(ctx, 1);
            Drawable dividerDrawable = AppCompatResources.getDrawable(contextHost.ctx, R.drawable.prices_divider);
            // A missing divider drawable fails here, before it reaches the list.
            if (dividerDrawable == null) {
                throw new NullPointerException();
            }

            divider.setDrawable(dividerDrawable);
            priceList2.addItemDecoration(divider);

            view.addView(pagerView);
            RecyclerView recyclerView = (RecyclerView) pagerView;
            RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-2, -2);
            // The rules are 3 below the toolbar, 12 parent bottom, 9 parent left and 11 parent
            // right, so the list fills the rest of the screen.
            listParams.addRule(3, R.id.toolbar);
            listParams.addRule(12);
            listParams.addRule(9);
            listParams.addRule(11);
            recyclerView.setLayoutParams(listParams);
            createPager = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
            ctx = view.getContext();

            listView = (View) createPager.invoke(ctx);
            Sdk25PropertiesKt.setBackgroundResource(listView, R.drawable.toolbar_shadow);
            view.addView(listView);
            ctx = view.getContext();
            // The 3dp shadow is added after the list, so it draws over the list's top edge.
            int shawdown_height = DimensionsKt.dip(ctx, 3);
            RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(-1, shawdown_height);
            shadowParams.addRule(3, R.id.toolbar);
            listView.setLayoutParams(shadowParams);
            createPager = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
            ctx = view.getContext();

            View toolTipView = (View) createPager.invoke(ctx);

            _FrameLayout toolTipFrame = (_FrameLayout) toolTipView;
            toolTipFrame.setId(R.id.tooltip);
            // The value 8 is View.GONE, so the overlay starts hidden.
            toolTipFrame.setVisibility(8);
            CustomViewPropertiesKt.setBackgroundColorResource(toolTipFrame, R.color.info_dialog_dim);
            createPager = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
            ctx = toolTipFrame.getContext();

            View frameView = (View) createPager.invoke(ctx);
            _FrameLayout frame = (_FrameLayout) frameView;
            ctx = frame.getContext();
            PaddingUtils.setPaddingStart(frame, DimensionsKt.dip(ctx, 18));
            frame.setBackgroundResource(R.drawable.popup_background);
            createPager = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getGRID_VIEW();
            ctx = frame.getContext();
            pagerView = (View) createPager.invoke(ctx);
            _GridView grid = (_GridView) pagerView;
            grid.setId(R.id.currencies);
            ctx = grid.getContext();
            grid.setVerticalSpacing(DimensionsKt.dip(ctx, 48));
            ctx = grid.getContext();
            CustomViewPropertiesKt.setTopPadding(grid, DimensionsKt.dip(ctx, 36));
            grid.setClipToPadding(false);
            grid.setGravity(Gravity.CENTER);
            // The value -1 is AUTO_FIT, so the column count follows the 100dp column width. The
            // leftover space is spread evenly between columns.
            grid.setNumColumns(-1);
            // A transparent selector removes the default pressed highlight.
            grid.setSelector(new ColorDrawable(0));
            grid.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
            ctx = grid.getContext();
            grid.setColumnWidth(DimensionsKt.dip(ctx, 100));

            frame.addView(pagerView);
            FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(-1, -2);
            ((GridView) pagerView).setLayoutParams(gridParams);

            toolTipFrame.addView(frameView);
            FrameLayout frame7 = (FrameLayout) frameView;
            FrameLayout.LayoutParams params203 = new FrameLayout.LayoutParams(-1, -2);
            params203.gravity = Gravity.TOP;
            Context context20 = toolTipFrame.getContext();
            CustomLayoutPropertiesKt.setMargin(params203, DimensionsKt.dip(context20, 12));
            frame7.setLayoutParams(params203);

            // The overlay is added last so it draws above the list and the shadow. It uses the
            // same below-toolbar and edge rules as the list.
            view.addView(toolTipView);
            FrameLayout frame11 = (FrameLayout) toolTipView;
            RelativeLayout.LayoutParams params225 = new RelativeLayout.LayoutParams(-1, -2);
            params225.addRule(3, R.id.toolbar);
            params225.addRule(9);
            params225.addRule(11);
            params225.addRule(12);
            frame11.setLayoutParams(params225);
        } else {
            createPager = $$Anko$Factories$SupportV4ViewGroup.INSTANCE.getVIEW_PAGER();
            ctx = view.getContext();

            pagerView = (View) createPager.invoke(ctx);

            _ViewPager pager = (_ViewPager) pagerView;
            pager.setId(R.id.pager);
            // Two pages on each side stay built, so neighbours are ready while the transformer
            // shows them.
            pager.setOffscreenPageLimit(2);

            // Neighbouring pages get more room in landscape
            int currentTabWidthDp = contextHost.ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 64 : 16;
            // In portrait the base is 16, giving 32dp left and 48dp right. In landscape the base
            // is 64, giving 80dp left and 144dp right.
            int leftTabPaddingDp = 1 * currentTabWidthDp + 16;
            int rightTabPaddingDp = 2 * currentTabWidthDp + 16;
            float leftTabPaddingPx = DimensionsKt.dip(pager.getContext(), leftTabPaddingDp);
            float rightTabPaddingPx = DimensionsKt.dip(pager.getContext(), rightTabPaddingDp);
            // Passing false keeps the pager's normal drawing order.
            pager.setPageTransformer(false, new DepthPageTransformer(leftTabPaddingPx, rightTabPaddingPx));

            view.addView(pagerView);

            ViewPager vpPager = (ViewPager) pagerView;
            RelativeLayout.LayoutParams params51 = new RelativeLayout.LayoutParams(-1, -2);
            params51.addRule(10);
            params51.alignWithParent = true;
            // Rule 10 pins the pager to the top, and rule 2 places it above currency_list. That id
            // is resolved at layout, so the list can be added later. alignWithParent falls back to
            // the parent edge if the list is absent.
            params51.addRule(2, R.id.currency_list);
            vpPager.setLayoutParams(params51);

            createPager = $$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW();
            ctx = view.getContext();

            pagerView = (View) createPager.invoke(ctx);
            _RecyclerView currencyList = (_RecyclerView) pagerView;
            Context context30 = currencyList.getContext();
            CustomViewPropertiesKt.setTopPadding(currencyList, DimensionsKt.dip(context30, 8));
            context30 = currencyList.getContext();
            PaddingUtils.setPaddingStart(currencyList, DimensionsKt.dip(context30, 18));
            currencyList.setClipToPadding(false);
            currencyList.setId(R.id.currency_list);
            CustomViewPropertiesKt.setBackgroundColorResource(currencyList, R.color.white);
            ctx = contextHost.ctx;
            // The value 0 makes the list horizontal and not reversed.
            currencyList.setLayoutManager(new LinearLayoutManager(ctx, 0, false));

            view.addView(pagerView);
            RecyclerView viewListData = (RecyclerView) pagerView;
            // The horizontal list has a fixed 98dp height, pinned by rule 12 to the bottom.
            int listHeight = DimensionsKt.dip(view.getContext(), 98);
            RelativeLayout.LayoutParams params55 = new RelativeLayout.LayoutParams(-1, listHeight);
            params55.addRule(12);
            viewListData.setLayoutParams(params55);
            createPager = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
            ctx = view.getContext();

            pagerView = (View) createPager.invoke(ctx);
            view.addView(pagerView);
            Context context37 = view.getContext();
            // This 4dp strip sits just above the currency list. It is added last so it draws over
            // the pager's lower edge.
            int sdf = DimensionsKt.dip(context37, 4);
            RelativeLayout.LayoutParams sefff = new RelativeLayout.LayoutParams(-1, sdf);
            sefff.addRule(2, R.id.currency_list);
            pagerView.setLayoutParams(sefff);
        }

        if (host instanceof ViewGroup) {
            ((ViewGroup) host).addView(view);
        } else {
            // The child is added with null layout params, while the root view already carries its
            // own full-size params.
            host.addView(view, null);
        }

        return view;
    }
}
