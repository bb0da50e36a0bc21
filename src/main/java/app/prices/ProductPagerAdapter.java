/*
 * Supplies a ViewPager with one product card per entry of products, building each page in code
 * with Anko view factories. The pager reads getCount, then calls instantiateItem for each position
 * it shows; that method builds a frame holding a card with a coloured header (title, subtitle,
 * prefix, price, divider, info) and a lower part with an optional scrolling list of description
 * lines and an order button. It adds the page to the container and returns the page view itself as
 * the page key. isViewFromObject matches that key against views, destroyItem removes it, and
 * getItemPosition forces a full rebuild after notifyDataSetChanged. Card colour, check mark and
 * button background come from resource arrays indexed by position, cycling when there are more
 * products than array entries.
 */
package app.prices;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;

import com.ellevan.secure.R;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import app.ping.ProductInfo;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko._ScrollView;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.content.res.AppCompatResources;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko.cardview.v7.$$Anko$Factories$CardviewV7ViewGroup;
import org.jetbrains.anko.cardview.v7._CardView;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.HelpersKt;

/**
 * Adapter for the ViewPager of the products.
 * It creates a CardView for each product and adds it to the pager.
 */
public final class ProductPagerAdapter extends PagerAdapter {

    /**
     * Starts as Kotlin's shared empty list, so getCount is 0 and no page is built until a list is
     * assigned. Callers replace the whole list and then call notifyDataSetChanged, as PagerAdapter
     * requires, so that count and pages agree.
     */
    public List<ProductInfo> products = (List) EmptyList.INSTANCE;
    
    /**
     * Required, non-null callback taking an Integer, kept final for the adapter's lifetime. It is
     * not invoked directly in this class.
     */
    public final Function1<Integer, Unit> onButtonClick;

    /**
     * The wildcard parameter accepts a function on any supertype of Integer; such a function also
     * accepts Integer, so the cast when storing it holds.
     */
    public ProductPagerAdapter(Function1<? super Integer, Unit> onButtonClick) {
        // A null callback fails at construction with an IllegalArgumentException naming the
        // parameter, rather than later on a click.
        if (onButtonClick == null) {
            Intrinsics.throwIllegalArgument("onButtonClick");
            throw null;
        }
        this.onButtonClick = (Function1<Integer, Unit>) onButtonClick;
    }

    /**
     * Undoes instantiateItem: the object handed back is the page view that instantiateItem
     * returned, so it can be cast to View and detached from the pager.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int position, Object view) {
        if (container == null) {
            Intrinsics.throwIllegalArgument("container");
            throw null;
        }
        if (view == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        // Only detaches the view; nothing else is cached per position, so a later instantiateItem
        // for the same position builds a fresh tree.
        container.removeView((View) view);
    }

    /**
     * Called by the pager for each existing page key after notifyDataSetChanged.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object object) {
        // A null key is rejected with an IllegalArgumentException instead of being treated as a
        // removed page.
        if (object == null) {
            Intrinsics.throwIllegalArgument("object");
            throw null;
        }
        // POSITION_NONE: after notifyDataSetChanged every page is destroyed
        // and rebuilt from products. A fixed position here would leave stale cards on screen when
        // the list is replaced.
        return POSITION_NONE;
    }

    /**
     * Builds the complete page for one position and attaches it to container before returning. The
     * view tree is frame, card, vertical layout, then header and expanded part. Each child is
     * added to its parent first and then given layout params of that parent's type. The returned
     * object is the page root, which isViewFromObject and destroyItem rely on.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, final int position) {
        if (container == null) {
            Intrinsics.throwIllegalArgument("container");
            throw null;
        }
        Context context = container.getContext();
        // Throws IndexOutOfBoundsException if position is not below products.size(), so the
        // pager's count must match the current list.
        final ProductInfo productInfo = this.products.get(position);
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Each of the three arrays is read with the same pattern: open, read one resource id, then
        // recycle. The id must be taken before recycle, because a recycled TypedArray must not be
        // read again.
        TypedArray cardColors = context.getResources().obtainTypedArray(R.array.product_card_colors);
        Intrinsics.checkExpressionValueIsNotNull(cardColors, "context.resources.obtain…rray.product_card_colors)");
        // The modulo cycles through the array. For example, with three colours, positions 0, 1, 2,
        // 3, 4 get entries 0, 1, 2, 0, 1. getResourceId returns the fallback 0 when the entry
        // holds no resource reference.
        int colorRes = cardColors.getResourceId(position % cardColors.length(), 0);
        cardColors.recycle();
        TypedArray checkMarks = context.getResources().obtainTypedArray(R.array.check_marks);
        Intrinsics.checkExpressionValueIsNotNull(checkMarks, "context.resources.obtain…rray(R.array.check_marks)");
        int checkMarkRes = checkMarks.getResourceId(position % checkMarks.length(), 0);
        checkMarks.recycle();
        TypedArray buttonBackgrounds = context.getResources().obtainTypedArray(R.array.button_backgrounds);
        Intrinsics.checkExpressionValueIsNotNull(buttonBackgrounds, "context.resources.obtain…array.button_backgrounds)");
        int buttonBackgroundRes = buttonBackgrounds.getResourceId(position % buttonBackgrounds.length(), 0);
        buttonBackgrounds.recycle();
        Context context2 = container.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "container.context");
        // A fresh Anko context per call, wrapping the container's context with setContentView off.
        // It only collects the finished page frame as its single root view at the end, and it is
        // also passed to the order button's action.
        AnkoContextImpl<Context> ui = new AnkoContextImpl<>(context2, context2, false);
        Function1<Context, _FrameLayout> frameFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
        // Decides where the page's context comes from and, at the end, how pageFrame is attached
        // to ui. The same flag is checked again there, so both steps treat ui the same way.
        boolean hostIsViewGroup = ((Object) ui) instanceof ViewGroup;
        Context context3 = hostIsViewGroup ? ((ViewGroup) (Object) ui).getContext() : ui.ctx;
        if (hostIsViewGroup) {
            Intrinsics.checkExpressionValueIsNotNull(context3, "manager.context");
        }
        // Without a context no view can be created, so a null context ends the method with an
        // IllegalArgumentException naming ctx.
        if (context3 != null) {
            View rootView = frameFactory.invoke(context3);
            _FrameLayout pageFrame = (_FrameLayout) rootView;
            // The frame fills the page given by the pager; its side padding below then insets the
            // card.
            pageFrame.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            Resources resources = ui.ctx.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "ctx.resources");
            Configuration configuration = resources.getConfiguration();
            Intrinsics.checkExpressionValueIsNotNull(configuration, "ctx.resources.configuration");
            // Landscape passes 64 where portrait and
            // undefined orientations pass 16.
            int sidePaddingDp = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 64 : 16;
            Context sidePaddingContext = pageFrame.getContext();
            Intrinsics.checkExpressionValueIsNotNull(sidePaddingContext, "context");
            // dip turns dp into pixels by the screen density. For example, at density 2.0,
            // portrait gives 16 dp = 32 px and landscape 64 dp = 128 px on each side.
            CustomViewPropertiesKt.setHorizontalPadding(pageFrame, DimensionsKt.dip(sidePaddingContext, sidePaddingDp));
            Function1<Context, _CardView> cardFactory = $$Anko$Factories$CardviewV7ViewGroup.INSTANCE.getCARD_VIEW();
            Context cardContext = pageFrame.getContext();
            Intrinsics.checkExpressionValueIsNotNull(cardContext, "manager.context");
            View cardRoot = cardFactory.invoke(cardContext);
            _CardView cardView = (_CardView) cardRoot;
            // The card is white with 4 dp elevation and 6 dp corner radius. The product's colour
            // is applied to the header inside it, not to the card.
            cardView.setCardBackgroundColor(Color.WHITE);
            Context context6 = cardView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context6, "context");
            cardView.setCardElevation((float) DimensionsKt.dip(context6, 4));
            Context context7 = cardView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context7, "context");
            cardView.setRadius((float) DimensionsKt.dip(context7, 6));
            // A vertical stack inside the card: the header first, then the expanded part, which
            // takes the remaining height.
            Function1<Context, _LinearLayout> mainLayoutFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
            Context context8 = cardView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context8, "manager.context");
            View mainView = mainLayoutFactory.invoke(context8);
            _LinearLayout mainLayout = (_LinearLayout) mainView;
            // The shadow colour shared by title and
            // subtitle.
            int shadowColor = HelpersKt.withAlpha(Color.BLACK, 87);
            Function1<Context, _RelativeLayout> headerFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
            if (mainLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            Context context9 = mainLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context9, "manager.context");
            View headerView = headerFactory.invoke(context9);
            _RelativeLayout header = (_RelativeLayout) headerView;
            // The header carries the product colour picked above. On API 23 and newer it also gets
            // a clickable foreground drawable, because View.setForeground on a non-FrameLayout
            // view is only available from that level.
            header.setId(R.id.background);
            CustomViewPropertiesKt.setBackgroundColorResource(header, colorRes);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                header.setForeground(AppCompatResources.getDrawable(ui.ctx, R.drawable.clickable_background));
            }
            Context topPaddingContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(topPaddingContext, "context");
            CustomViewPropertiesKt.setTopPadding(header, DimensionsKt.dip(topPaddingContext, 14));
            Context titleContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(titleContext, "manager.context");
            // The same pattern is used for every themed text view and the button: reuse the
            // context if it already wraps the wanted style, otherwise wrap it. The view then takes
            // its text appearance from that style.
            if (!(titleContext instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) titleContext).theme != R.style.ProductCardTitle) {
                titleContext = new AnkoContextThemeWrapper(titleContext, R.style.ProductCardTitle);
            }
            AppCompatTextView title = new AppCompatTextView(titleContext);
            title.setId(R.id.title);
            title.setText(productInfo.getTitle());
            // The shadow has radius 2 and is offset 1 px downward with no horizontal shift; the
            // subtitle uses the same values.
            title.setShadowLayer(2.0f, 0.0f, 1.0f, shadowColor);
            header.addView(title);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            Context titleMarginContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(titleMarginContext, "context");
            // 12 dp on both sides keeps the title off the card edge and away from the prefix on
            // its right.
            CustomLayoutPropertiesKt.setHorizontalMargin(titleParams, DimensionsKt.dip(titleMarginContext, 12));
            // ALIGN_PARENT_LEFT, LEFT_OF the prefix and ALIGN_PARENT_TOP, so the title
            // ends where the prefix starts instead of running under the price. RelativeLayout
            // resolves ids at layout time, so the prefix may be added later, but ids must stay
            // unique within the page.
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            titleParams.addRule(RelativeLayout.LEFT_OF, R.id.prefix);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            title.setLayoutParams(titleParams);
            Context subtitleContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(subtitleContext, "manager.context");
            if (!(subtitleContext instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) subtitleContext).theme != R.style.ProductCardSubtitle) {
                subtitleContext = new AnkoContextThemeWrapper(subtitleContext, R.style.ProductCardSubtitle);
            }
            AppCompatTextView subtitle = new AppCompatTextView(subtitleContext);
            subtitle.setId(R.id.subtitle);
            subtitle.setText(productInfo.getSubtitle());
            subtitle.setShadowLayer(2.0f, 0.0f, 1.0f, shadowColor);
            header.addView(subtitle);
            RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            // BELOW, ALIGN_LEFT and ALIGN_RIGHT: the subtitle sits under the title
            // and spans the same width.
            subtitleParams.addRule(RelativeLayout.BELOW, R.id.title);
            subtitleParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.title);
            subtitleParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.title);
            Context subtitleTopContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(subtitleTopContext, "context");
            // 6 dp above and 8 dp below the subtitle set the gap to the title and to the divider,
            // which is placed directly below the subtitle.
            subtitleParams.topMargin = DimensionsKt.dip(subtitleTopContext, 6);
            Context subtitleBottomContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(subtitleBottomContext, "context");
            subtitleParams.bottomMargin = DimensionsKt.dip(subtitleBottomContext, 8);
            subtitle.setLayoutParams(subtitleParams);
            Context prefixContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(prefixContext, "manager.context");
            if (!(prefixContext instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) prefixContext).theme != R.style.ProductCardPrefix) {
                prefixContext = new AnkoContextThemeWrapper(prefixContext, R.style.ProductCardPrefix);
            }
            AppCompatTextView prefix = new AppCompatTextView(prefixContext);
            prefix.setId(R.id.prefix);
            // The prefix is placed immediately left of the price and shares the subtitle's
            // baseline, so it stays beside the price whatever its length.
            prefix.setText(productInfo.getPrefix());
            header.addView(prefix);
            RelativeLayout.LayoutParams prefixParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            // LEFT_OF the price and ALIGN_BASELINE with the subtitle, so prefix and price share the
            // subtitle's baseline.
            prefixParams.addRule(RelativeLayout.LEFT_OF, R.id.price);
            prefixParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.subtitle);
            prefix.setLayoutParams(prefixParams);
            Context priceContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(priceContext, "manager.context");
            if (!(priceContext instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) priceContext).theme != R.style.ProductCardPrice) {
                priceContext = new AnkoContextThemeWrapper(priceContext, R.style.ProductCardPrice);
            }
            AppCompatTextView price = new AppCompatTextView(priceContext);
            price.setId(R.id.price);
            price.setText(productInfo.getPrice());
            header.addView(price);
            RelativeLayout.LayoutParams priceParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            // ALIGN_PARENT_RIGHT: the price anchors the right end of the chain title,
            // prefix, price.
            priceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            priceParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.subtitle);
            Context priceMarginContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(priceMarginContext, "context");
            // 12 dp from the right edge, matching the title's horizontal margin and the divider's
            // margin.
            priceParams.rightMargin = DimensionsKt.dip(priceMarginContext, 12);
            price.setLayoutParams(priceParams);
            Function1<Context, View> dividerFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
            Context dividerContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(dividerContext, "manager.context");
            View dividerView = dividerFactory.invoke(dividerContext);
            View divider = dividerView;
            // The divider's id is the anchor for the info text below, so it must be set before the
            // info rule is resolved at layout time.
            divider.setId(R.id.divider);
            CustomViewPropertiesKt.setBackgroundColorResource(divider, R.color.light_divider);
            header.addView(dividerView);
            // Height 1 here is in pixels, not dp, so the line stays one physical pixel thick on
            // every density.
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(MATCH_PARENT, 1);
            Context dividerMarginContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(dividerMarginContext, "context");
            CustomLayoutPropertiesKt.setHorizontalMargin(dividerParams, DimensionsKt.dip(dividerMarginContext, 12));
            dividerParams.addRule(RelativeLayout.BELOW, R.id.subtitle);
            divider.setLayoutParams(dividerParams);
            Context infoContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(infoContext, "manager.context");
            if (!(infoContext instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) infoContext).theme != R.style.ProductCardInfo) {
                infoContext = new AnkoContextThemeWrapper(infoContext, R.style.ProductCardInfo);
            }
            AppCompatTextView info = new AppCompatTextView(infoContext);
            info.setId(R.id.info);
            info.setText(productInfo.getInfo());
            info.setGravity(Gravity.CENTER_VERTICAL);
            header.addView(info);
            // The info row spans the header's width below the divider, with 12 dp on the left, 4
            // dp on the right, 5 dp above and 5 dp below. Its text is centred vertically.
            RelativeLayout.LayoutParams infoParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            infoParams.addRule(RelativeLayout.BELOW, R.id.divider);
            Context infoLeftContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(infoLeftContext, "context");
            infoParams.leftMargin = DimensionsKt.dip(infoLeftContext, 12);
            Context infoRightContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(infoRightContext, "context");
            infoParams.rightMargin = DimensionsKt.dip(infoRightContext, 4);
            Context infoTopContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(infoTopContext, "context");
            infoParams.topMargin = DimensionsKt.dip(infoTopContext, 5);
            Context infoBottomContext = header.getContext();
            Intrinsics.checkExpressionValueIsNotNull(infoBottomContext, "context");
            infoParams.bottomMargin = DimensionsKt.dip(infoBottomContext, 5);
            info.setLayoutParams(infoParams);
            if (headerView != null) {
                // The header is added before the expanded part, which fixes the vertical order in
                // the stack.
                mainLayout.addView(headerView);
                ((RelativeLayout) headerView).setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                Function1<Context, _LinearLayout> expandedFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
                Context context26 = mainLayout.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context26, "manager.context");
                View expandedView = expandedFactory.invoke(context26);
                _LinearLayout expanded = (_LinearLayout) expandedView;
                // CENTER_HORIZONTAL centres the order button and the
                // description block.
                expanded.setGravity(Gravity.CENTER_HORIZONTAL);
                // The expanded part always holds the order button. It gets the description list
                // and a divider only when the description is non-empty.
                expanded.setId(R.id.expanded_layout);
                // An empty description skips the scroll view and divider entirely, leaving only
                // the order button below the header.
                if (productInfo.description.length() > 0) {
                    Function1<Context, _ScrollView> scrollFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getSCROLL_VIEW();
                    Context context27 = expanded.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context27, "manager.context");
                    View scrollRoot = scrollFactory.invoke(context27);
                    _ScrollView scrollContainer = (_ScrollView) scrollRoot;
                    Function1<Context, _LinearLayout> descriptionFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
                    if (scrollContainer == null) {
                        Intrinsics.throwIllegalArgument("manager");
                        throw null;
                    }
                    Context context28 = scrollContainer.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context28, "manager.context");
                    View descriptionView = descriptionFactory.invoke(context28);
                    _LinearLayout description = (_LinearLayout) descriptionView;
                    description.setId(R.id.description);
                    Context context29 = description.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context29, "context");
                    CustomViewPropertiesKt.setHorizontalPadding(description, DimensionsKt.dip(context29, 24));
                    Context context30 = description.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context30, "context");
                    CustomViewPropertiesKt.setBottomPadding(description, DimensionsKt.dip(context30, 14));
                    // Splits on newline only, keeping empty pieces. For example, "A\nB" gives two
                    // rows, and "A\n" gives "A" plus an empty row that still shows a check mark.
                    Iterable<String> lines = StringsKt.split(productInfo.description, new String[]{"\n"}, false, 0);
                    // The capacity hint is the piece count when the split result is a Collection,
                    // otherwise 10.
                    ArrayList<String> texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
                    for (String line : lines) {
                        // Each line is parsed as HTML on its own, using the mode-taking overload
                        // from API 24 and the older overload below that. Tags spanning a newline
                        // are therefore not matched across lines.
                        Spanned fromHtml = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(line, Html.FROM_HTML_MODE_LEGACY, (Html.ImageGetter) null, (Html.TagHandler) null) : Html.fromHtml(line, (Html.ImageGetter) null, (Html.TagHandler) null);
                        Intrinsics.checkExpressionValueIsNotNull(fromHtml, "HtmlCompat.fromHtml(this… imageGetter, tagHandler)");
                        // toString keeps only the plain text and drops the spans. For example,
                        // "<b>Fast</b> &amp; free" becomes "Fast & free" with no bold.
                        texts.add(fromHtml.toString());
                    }
                    for (String text : texts) {
                        Context context31 = description.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context31, "manager.context");
                        if (!(context31 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context31).theme != R.style.ProductCardDescription) {
                            context31 = new AnkoContextThemeWrapper(context31, R.style.ProductCardDescription);
                        }
                        AppCompatTextView lineView = new AppCompatTextView(context31);
                        Context context32 = lineView.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context32, "context");
                        lineView.setCompoundDrawablePadding(DimensionsKt.dip(context32, 10));
                        lineView.setText(text);
                        // The check mark picked for this position is drawn at the left of each
                        // row, 10 dp from the text; 0 in the other slots means no drawable there.
                        lineView.setCompoundDrawablesWithIntrinsicBounds(checkMarkRes, 0, 0, 0);
                        description.addView(lineView);
                        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                        Context context33 = description.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context33, "context");
                        // Each row is 14 dp below the previous one; the first is 14 dp below the
                        // top of the list.
                        lineParams.topMargin = DimensionsKt.dip(context33, 14);
                        lineView.setLayoutParams(lineParams);
                    }
                    if (descriptionView != null) {
                        scrollContainer.addView((View) descriptionView);
                        if (scrollRoot != null) {
                            // The scroll view gets height 0 with weight 1, so it takes whatever
                            // height the button and divider leave. Long descriptions scroll inside
                            // the card instead of pushing the button out.
                            expanded.addView((View) scrollRoot);
                            ((ScrollView) scrollRoot).setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1.0f));
                            // A 1 px line in the card divider colour separates the scrolling list
                            // from the order button.
                            View cardDividerView = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW().invoke(expanded.getContext());
                            CustomViewPropertiesKt.setBackgroundColorResource(cardDividerView, R.color.card_divider);
                            expanded.addView(cardDividerView);
                            cardDividerView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 1));
                        } else {
                            Intrinsics.throwIllegalArgument("view");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwIllegalArgument("view");
                        throw null;
                    }
                }
                // Captures this adapter and the page's position; it is handed to the order
                // button's action below.
                final ItemSelectAction selectAction = new ItemSelectAction(this, position);
                Context context34 = expanded.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context34, "manager.context");
                if (!(context34 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context34).theme != R.style.SignInButton) {
                    context34 = new AnkoContextThemeWrapper(context34, R.style.SignInButton);
                }
                // The button is styled by the SignInButton style and gets this position's
                // background from the cycled array.
                AppCompatButton orderNowButton = new AppCompatButton(context34, null);
                orderNowButton.setId(R.id.order_now);
                orderNowButton.setText(R.string.order_now);
                Context context35 = orderNowButton.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context35, "context");
                CustomViewPropertiesKt.setHorizontalPadding(orderNowButton, DimensionsKt.dip(context35, 32));
                // setTextSize with a plain float is in scaled pixels, so 18 follows the user's
                // font scale.
                orderNowButton.setTextSize(18.0f);
                orderNowButton.setBackgroundResource(buttonBackgroundRes);
                // The click handler receives the Anko context, the colour, check mark and button
                // background ids, this page's product and the position-bound action. These are the
                // same values used to style the card.
                final OrderButtonAction orderAction = new OrderButtonAction(ui, colorRes, productInfo, checkMarkRes, buttonBackgroundRes, selectAction);
                orderNowButton.setOnClickListener(new OrderButtonListener(orderAction));
                expanded.addView((View) orderNowButton);
                LinearLayout.LayoutParams orderParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                Context context36 = expanded.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context36, "context");
                // 10 dp on all four sides of the button.
                CustomLayoutPropertiesKt.setMargin(orderParams, DimensionsKt.dip(context36, 10));
                orderNowButton.setLayoutParams(orderParams);
                if (expandedView != null) {
                    // Adding expanded after the header makes it the second child. With height 0
                    // and weight 1 it fills the card height below the header.
                    mainLayout.addView(expandedView);
                    ((LinearLayout) expandedView).setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1.0f));
                    if (mainView != null) {
                        cardView.addView((View) mainView);
                        ((LinearLayout) mainView).setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                        if (cardRoot != null) {
                            pageFrame.addView((View) cardView);
                            FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                            Context cardMarginContext = pageFrame.getContext();
                            Intrinsics.checkExpressionValueIsNotNull(cardMarginContext, "context");
                            // The card fills the frame, minus 16 dp on every side, inside the
                            // frame's own horizontal padding.
                            CustomLayoutPropertiesKt.setMargin(cardParams, DimensionsKt.dip(cardMarginContext, 16));
                            cardView.setLayoutParams(cardParams);
                            if (rootView != null) {
                                // Attaches pageFrame as ui's root view, using the same ViewGroup
                                // test as above.
                                if (hostIsViewGroup) {
                                    ((ViewGroup) (Object) ui).addView(pageFrame);
                                } else {
                                    ui.addView(pageFrame, null);
                                }
                                // The view handed back by ui is the page frame just registered.
                                // That exact object goes into the container and is returned as the
                                // page key.
                                View pageRoot = ui.getView();
                                container.addView(pageRoot);
                                return pageRoot;
                            }
                            Intrinsics.throwIllegalArgument("view");
                            throw null;
                        }
                        Intrinsics.throwIllegalArgument("view");
                        throw null;
                    }
                    Intrinsics.throwIllegalArgument("view");
                    throw null;
                }
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        Intrinsics.throwIllegalArgument("ctx");
        throw null;
    }

    /**
     * Pairs pager children with keys from instantiateItem; since each key is the page view itself,
     * an equality check is enough.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object target) {
        if (view == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        if (target != null) {
            // Null-safe equality, so the page root matches its own key and no other child.
            return Intrinsics.areEqual(view, target);
        }
        Intrinsics.throwIllegalArgument("target");
        throw null;
    }

    /**
     * Always reads the current products list, so the count changes whenever the list is replaced.
     */
    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.products.size();
    }
}
