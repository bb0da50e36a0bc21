/*
 * Builds the prices screen's view tree with Anko view factories for a PricesFragment host. A
 * full-size RelativeLayout root is created from the host's context, and then the device class
 * picks one of two layouts. On a phone the root gets a 56dp toolbar with a clickable title, a
 * vertical prices list below it, a 3dp shadow strip, and a hidden dimmed overlay that holds a
 * currency grid. On a tablet it gets a ViewPager using DepthPageTransformer above a 98dp
 * horizontal currency list, with a 4dp strip over that list. The finished root is attached to the
 * host and returned.
 */
package app.prices;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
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

public final class PricesScreenBuilder implements AnkoComponent<PricesFragment>, AnkoLogger {

    @Override
    public View createView(AnkoContext<? extends PricesFragment> host) {

        // The Anko factory takes a Context and returns a new RelativeLayout subclass; nothing is
        // attached until addView.
        Function1<Context, _RelativeLayout> rootFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        Context context;

        // The context comes from the host itself when it is a ViewGroup, and otherwise from the
        // AnkoContextImpl's ctx field.
        if (host instanceof ViewGroup) {
            context = ((ViewGroup) host).getContext();
        } else {
            context = ((AnkoContextImpl) host).ctx;
        }

        _RelativeLayout root = rootFactory.invoke(context);

        root.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        CustomViewPropertiesKt.setBackgroundColorResource(root, R.color.window_background);
        // From here on the host must be an AnkoContextImpl, because this cast is unconditional even when
        // the host is a ViewGroup.
        AnkoContextImpl ankoHost = (AnkoContextImpl) host;

        Function1 factory;
        View childView;
        View barView;
        Context ctx;

        // A phone interface builds the toolbar, list and overlay branch; a tablet interface builds
        // the pager branch below.
        if (!Utils.isTabletUserInterface(ankoHost.ctx)) {

            factory = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();
            ctx = root.getContext();
            // Throughout, each view is added to its parent first and then given layout params of
            // that parent's type: RelativeLayout params under root and Toolbar params under the
            // toolbar.
            barView = (View) factory.invoke(ctx);

            _Toolbar toolbar = (_Toolbar) barView;
            // Every view in this branch that uses a BELOW rule points to R.id.toolbar: the list,
            // the shadow and the overlay.
            toolbar.setId(R.id.toolbar);
            toolbar.setBackgroundResource(R.drawable.toolbar_background);
            toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
            // A navigation click ends in the fragment's onNavigationClick.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(host));
            // A zero inset lets the title start right after the navigation icon, with no default
            // gap.
            toolbar.setContentInsetStartWithNavigation(0);

            // Wrap the context in the title theme unless it already carries it
            Context titleContext = toolbar.getContext();
            // A new wrapper is built only when the context is not already an
            // AnkoContextThemeWrapper for ToolbarTitle, which avoids stacking a second wrapper
            // with the same theme.
            if (!(titleContext instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) titleContext).theme != R.style.ToolbarTitle) {
                titleContext = new AnkoContextThemeWrapper(titleContext, R.style.ToolbarTitle);
            }

            // The text view is created with the themed context, so ToolbarTitle styling applies to
            // it.
            AppCompatTextView title = new AppCompatTextView(titleContext);
            title.setId(R.id.title);
            title.setText(R.string.prices);
            title.setGravity(Gravity.CENTER_VERTICAL);
            Context paddingStartContext = title.getContext();
            // 16dp is converted with the view's display density, so at density 2 the start padding
            // is 32px.
            PaddingUtils.setPaddingStart(title, DimensionsKt.dip(paddingStartContext, 16));
            // The arrow goes in the right-hand slot; the zeros leave the left, top and bottom
            // slots empty.
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nav_arrow, 0);
            // A ColorStateList lets the title colour follow its pressed and other states, as
            // defined by clickable_title.
            title.setTextColor(AppCompatResources.getColorStateList(ankoHost.ctx, R.color.clickable_title));
            title.setBackgroundResource(R.drawable.clickable_background);
            Context drawablePaddingContext = title.getContext();
            int drawablePadding = DimensionsKt.dip(drawablePaddingContext, 8);
            title.setCompoundDrawablePadding(drawablePadding);

            toolbar.addView(title);

            // Full toolbar height lets the vertical centering and the clickable background span
            // the whole bar.
            title.setLayoutParams(new Toolbar.LayoutParams(WRAP_CONTENT, MATCH_PARENT));

            root.addView(barView);

            // At density 3 the 56dp bar is 168px tall.
            int toolbarHeight = DimensionsKt.dip(root.getContext(), 56);
            barView.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, toolbarHeight));

            factory = $$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW();
            ctx = root.getContext();
            childView = (View) factory.invoke(ctx);

            _RecyclerView pricesList = (_RecyclerView) childView;

            pricesList.setId(R.id.prices);
            ctx = ankoHost.ctx;

            // The LinearLayoutManager is built with only a context, so the list is vertical.
            pricesList.setLayoutManager(new LinearLayoutManager(ctx));
            Context listPaddingContext = pricesList.getContext();
            int padding = DimensionsKt.dip(listPaddingContext, 8);
            pricesList.setPadding(padding, padding, padding, padding);
            // With clipping off, rows scroll into the 8dp padding instead of being cut at its
            // inner edge.
            pricesList.setClipToPadding(false);
            ctx = ankoHost.ctx;
            DividerItemDecoration divider = new DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL);
            Drawable dividerDrawable = AppCompatResources.getDrawable(ankoHost.ctx, R.drawable.prices_divider);
            // If the divider drawable does not load, building stops here with a
            // NullPointerException instead of passing null to the decoration.
            if (dividerDrawable == null) {
                throw new NullPointerException();
            }

            divider.setDrawable(dividerDrawable);
            pricesList.addItemDecoration(divider);

            root.addView(childView);
            RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            // Below the toolbar and against the parent's bottom, left and right edges, so the list
            // fills the rest of the screen.
            listParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            listParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            listParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            listParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            childView.setLayoutParams(listParams);
            factory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
            ctx = root.getContext();

            // barView is reused for a plain View that only carries the shadow drawable.
            barView = (View) factory.invoke(ctx);
            Sdk25PropertiesKt.setBackgroundResource(barView, R.drawable.toolbar_shadow);
            root.addView(barView);
            ctx = root.getContext();
            // The 3dp strip sits directly under the toolbar. It is added after the list, so it is
            // drawn over the list's top edge.
            int shadowHeight = DimensionsKt.dip(ctx, 3);
            RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(MATCH_PARENT, shadowHeight);
            shadowParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            barView.setLayoutParams(shadowParams);
            factory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
            ctx = root.getContext();

            View tooltipView = (View) factory.invoke(ctx);

            _FrameLayout tooltipFrame = (_FrameLayout) tooltipView;
            tooltipFrame.setId(R.id.tooltip);
            // The overlay starts hidden.
            tooltipFrame.setVisibility(View.GONE);
            // The dim colour covers the whole overlay behind the popup.
            CustomViewPropertiesKt.setBackgroundColorResource(tooltipFrame, R.color.info_dialog_dim);
            factory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
            ctx = tooltipFrame.getContext();

            View popupView = (View) factory.invoke(ctx);
            _FrameLayout popup = (_FrameLayout) popupView;
            ctx = popup.getContext();
            PaddingUtils.setPaddingStart(popup, DimensionsKt.dip(ctx, 18));
            popup.setBackgroundResource(R.drawable.popup_background);
            // The popup holds a grid whose id, R.id.currencies, is set below.
            factory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getGRID_VIEW();
            ctx = popup.getContext();
            childView = (View) factory.invoke(ctx);
            _GridView grid = (_GridView) childView;
            grid.setId(R.id.currencies);
            ctx = grid.getContext();
            // The grid has 48dp between rows and 36dp of top padding. Clipping is off, so cells
            // stay visible while scrolling through the padding.
            grid.setVerticalSpacing(DimensionsKt.dip(ctx, 48));
            ctx = grid.getContext();
            CustomViewPropertiesKt.setTopPadding(grid, DimensionsKt.dip(ctx, 36));
            grid.setClipToPadding(false);
            grid.setGravity(Gravity.CENTER);
            // AUTO_FIT: the column count follows the 100dp column width. The
            // leftover space is spread evenly between columns.
            grid.setNumColumns(GridView.AUTO_FIT);
            // A transparent selector removes the default highlight on touched cells.
            grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            grid.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
            ctx = grid.getContext();
            // Worked example: with 318dp of grid width, three 100dp columns fit, and the 18dp left
            // over is shared as spacing.
            grid.setColumnWidth(DimensionsKt.dip(ctx, 100));

            popup.addView(childView);
            FrameLayout.LayoutParams gridParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            ((GridView) childView).setLayoutParams(gridParams);

            tooltipFrame.addView(popupView);
            FrameLayout.LayoutParams popupParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            // The popup hugs the top of the overlay, with a 12dp margin on every side.
            popupParams.gravity = Gravity.TOP;
            Context popupMarginContext = tooltipFrame.getContext();
            CustomLayoutPropertiesKt.setMargin(popupParams, DimensionsKt.dip(popupMarginContext, 12));
            popupView.setLayoutParams(popupParams);

            // The overlay is added last, so it draws above the list and shadow it covers below the
            // toolbar.
            root.addView(tooltipView);
            RelativeLayout.LayoutParams tooltipParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            tooltipParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
            tooltipParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tooltipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tooltipParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tooltipView.setLayoutParams(tooltipParams);
        } else {
            // The tablet branch has no toolbar; the pager and the currency list fill the root.
            factory = $$Anko$Factories$SupportV4ViewGroup.INSTANCE.getVIEW_PAGER();
            ctx = root.getContext();

            childView = (View) factory.invoke(ctx);

            _ViewPager pager = (_ViewPager) childView;
            pager.setId(R.id.pager);
            // Two pages on each side of the current one are kept alive, so the neighbours shown at
            // the edges are already laid out.
            pager.setOffscreenPageLimit(2);

            // Neighbouring pages get more room in landscape
            int currentTabWidthDp = ankoHost.ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 64 : 16;
            // Portrait uses 16, giving a left value of 32dp and a right value of 48dp; landscape
            // uses 64, giving 80dp and 144dp.
            int leftTabPaddingDp = 1 * currentTabWidthDp + 16;
            int rightTabPaddingDp = 2 * currentTabWidthDp + 16;
            // dip returns whole pixels, which are widened to float for the transformer.
            float leftTabPaddingPx = DimensionsKt.dip(pager.getContext(), leftTabPaddingDp);
            float rightTabPaddingPx = DimensionsKt.dip(pager.getContext(), rightTabPaddingDp);
            // false keeps the normal drawing order of pages.
            pager.setPageTransformer(false, new DepthPageTransformer(leftTabPaddingPx, rightTabPaddingPx));

            root.addView(childView);

            // The WRAP_CONTENT height is bounded by the top and ABOVE rules, so the pager takes
            // the space over the currency list.
            RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            pagerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            pagerParams.alignWithParent = true;
            // ALIGN_PARENT_TOP pins the pager to the top, and ABOVE places it above currency_list. That id
            // is resolved at layout, so the list can be added later. alignWithParent falls back to
            // the parent edge if the list is absent.
            pagerParams.addRule(RelativeLayout.ABOVE, R.id.currency_list);
            childView.setLayoutParams(pagerParams);

            factory = $$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW();
            ctx = root.getContext();

            childView = (View) factory.invoke(ctx);
            _RecyclerView currencyList = (_RecyclerView) childView;
            Context currencyListPaddingContext = currencyList.getContext();
            // The list gets 8dp of top padding and 18dp of start padding. Clipping is off, so
            // items scroll through the start padding.
            CustomViewPropertiesKt.setTopPadding(currencyList, DimensionsKt.dip(currencyListPaddingContext, 8));
            currencyListPaddingContext = currencyList.getContext();
            PaddingUtils.setPaddingStart(currencyList, DimensionsKt.dip(currencyListPaddingContext, 18));
            currencyList.setClipToPadding(false);
            // The pager and the 4dp strip both place themselves with ABOVE R.id.currency_list.
            currencyList.setId(R.id.currency_list);
            CustomViewPropertiesKt.setBackgroundColorResource(currencyList, R.color.white);
            ctx = ankoHost.ctx;
            // Horizontal and not reversed.
            currencyList.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));

            root.addView(childView);
            // The horizontal list has a fixed 98dp height, pinned by ALIGN_PARENT_BOTTOM to the bottom.
            int listHeight = DimensionsKt.dip(root.getContext(), 98);
            RelativeLayout.LayoutParams currencyListParams = new RelativeLayout.LayoutParams(MATCH_PARENT, listHeight);
            currencyListParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            childView.setLayoutParams(currencyListParams);
            factory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
            ctx = root.getContext();

            // This plain View, sized and placed just above the currency list, has no background
            // set here.
            childView = (View) factory.invoke(ctx);
            root.addView(childView);
            Context stripContext = root.getContext();
            int stripHeight = DimensionsKt.dip(stripContext, 4);
            RelativeLayout.LayoutParams stripParams = new RelativeLayout.LayoutParams(MATCH_PARENT, stripHeight);
            stripParams.addRule(RelativeLayout.ABOVE, R.id.currency_list);
            childView.setLayoutParams(stripParams);
        }

        // The root is attached the same way the context was found: as a child when the host is a
        // ViewGroup, and otherwise through host.addView with null params.
        if (host instanceof ViewGroup) {
            ((ViewGroup) host).addView(root);
        } else {
            host.addView(root, null);
        }

        // The returned root is the same view that was just attached to the host.
        return root;
    }
}
