package app.prices;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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
public final class ProductCardAdapter2 extends PagerAdapter {

    /**
     * Starts empty, so getCount is 0 and no page is built until a list is assigned. After
     * replacing it, call notifyDataSetChanged, because instantiateItem indexes this list directly
     * and a stale position throws IndexOutOfBoundsException.
     */
    public List<ProductInfo> products = (List) EmptyList.INSTANCE;
    
    public final Function1<Integer, Unit> onButtonClick;

    public ProductCardAdapter2(Function1<? super Integer, Unit> onButtonClick) {
        if (onButtonClick == null) {
            Intrinsics.throwIllegalArgument("onButtonClick");
            throw null;
        }
        // The cast only narrows the generic type; no conversion happens at run time.
        this.onButtonClick = (Function1<Integer, Unit>) onButtonClick;
    }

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
        // The object is the view returned by instantiateItem, so the cast holds for every page
        // this adapter created.
        container.removeView((View) view);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object object) {
        if (object == null) {
            Intrinsics.throwIllegalArgument("object");
            throw null;
        }
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is destroyed
        // and rebuilt from products. A fixed position here would leave stale cards on screen when
        // the list is replaced.
        return -2;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, final int i) {
        if (viewGroup == null) {
            Intrinsics.throwIllegalArgument("container");
            throw null;
        }
        Context context = viewGroup.getContext();
        final ProductInfo productInfo = this.products.get(i);
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.product_card_colors);
        Intrinsics.checkExpressionValueIsNotNull(obtainTypedArray, "context.resources.obtain…rray.product_card_colors)");
        // Colours cycle by position: with three entries, position 4 takes index 1. An empty array
        // would make the modulo throw ArithmeticException, and an entry without a resource falls
        // back to 0.
        int resourceId = obtainTypedArray.getResourceId(i % obtainTypedArray.length(), 0);
        // Recycled right after the id is read; the TypedArray must not be touched afterwards.
        obtainTypedArray.recycle();
        TypedArray obtainTypedArray2 = context.getResources().obtainTypedArray(R.array.check_marks);
        Intrinsics.checkExpressionValueIsNotNull(obtainTypedArray2, "context.resources.obtain…rray(R.array.check_marks)");
        // Check marks cycle the same way as the card colours. A card's colour and check mark stay
        // paired only while both arrays have the same length.
        int resourceId2 = obtainTypedArray2.getResourceId(i % obtainTypedArray2.length(), 0);
        obtainTypedArray2.recycle();
        TypedArray obtainTypedArray3 = context.getResources().obtainTypedArray(R.array.button_backgrounds);
        Intrinsics.checkExpressionValueIsNotNull(obtainTypedArray3, "context.resources.obtain…array.button_backgrounds)");
        // Button backgrounds follow the same cycling rule as colours and check marks.
        int resourceId3 = obtainTypedArray3.getResourceId(i % obtainTypedArray3.length(), 0);
        obtainTypedArray3.recycle();
        Context context2 = viewGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "container.context");
        AnkoContextImpl<Context> contextScreenHost = new AnkoContextImpl<>(context2, context2, false);
        Function1<Context, _FrameLayout> frameLayout = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
        boolean hostIsViewGroup = ((Object) contextScreenHost) instanceof ViewGroup;
        Context context3 = hostIsViewGroup ? ((ViewGroup) (Object) contextScreenHost).getContext() : contextScreenHost.ctx;
        if (hostIsViewGroup) {
            Intrinsics.checkExpressionValueIsNotNull(context3, "manager.context");
        }
        // Without a resolved context, the method ends at the final throw and no page is built.
        if (context3 != null) {
            View rootView = frameLayout.invoke(context3);
            _FrameLayout expandedLayout = (_FrameLayout) rootView;
            expandedLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            Resources resources = contextScreenHost.ctx.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "ctx.resources");
            Configuration configuration = resources.getConfiguration();
            Intrinsics.checkExpressionValueIsNotNull(configuration, "ctx.resources.configuration");
            // 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape passes 64 where portrait and
            // undefined orientations pass 16.
            int i2 = configuration.orientation == 2 ? 64 : 16;
            Context context4 = expandedLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context4, "context");
            CustomViewPropertiesKt.setHorizontalPadding(expandedLayout, DimensionsKt.dip(context4, i2));
            Function1<Context, _CardView> cardFactory = $$Anko$Factories$CardviewV7ViewGroup.INSTANCE.getCARD_VIEW();
            Context context5 = expandedLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context5, "manager.context");
            View cardRoot = cardFactory.invoke(context5);
            _CardView cardView = (_CardView) cardRoot;
            // -1 is the colour int 0xFFFFFFFF, opaque white.
            cardView.setCardBackgroundColor(-1);
            Context context6 = cardView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context6, "context");
            cardView.setCardElevation((float) DimensionsKt.dip(context6, 4));
            Context context7 = cardView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context7, "context");
            cardView.setRadius((float) DimensionsKt.dip(context7, 6));
            Function1<Context, _LinearLayout> mainLayoutFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
            Context context8 = cardView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context8, "manager.context");
            View mainView = mainLayoutFactory.invoke(context8);
            _LinearLayout mainLayout = (_LinearLayout) mainView;
            // -16777216 is 0xFF000000, black. The result is the shadow colour shared by title and
            // subtitle.
            int withAlpha = HelpersKt.withAlpha(-16777216, 87);
            Function1<Context, _RelativeLayout> screenLayout = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
            if (mainLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            Context context9 = mainLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context9, "manager.context");
            View pageView = screenLayout.invoke(context9);
            _RelativeLayout page = (_RelativeLayout) pageView;
            page.setId(R.id.background);
            CustomViewPropertiesKt.setBackgroundColorResource(page, resourceId);
            // View.setForeground works on every view type only from API 23, so older devices get
            // no clickable foreground on the header.
            if (Build.VERSION.SDK_INT >= 23) {
                page.setForeground(AppCompatResources.getDrawable(contextScreenHost.ctx, R.drawable.clickable_background));
            }
            Context context10 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context10, "context");
            CustomViewPropertiesKt.setTopPadding(page, DimensionsKt.dip(context10, 14));
            Context context11 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context11, "manager.context");
            // Reuses the context if it already carries this style, otherwise wraps it so the text
            // view is created with ProductCardTitle. The same pattern repeats for every styled
            // view below.
            if (!(context11 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context11).theme != R.style.ProductCardTitle) {
                context11 = new AnkoContextThemeWrapper(context11, R.style.ProductCardTitle);
            }
            AppCompatTextView textView = new AppCompatTextView(context11);
            textView.setId(R.id.title);
            textView.setText(productInfo.getTitle());
            textView.setShadowLayer(2.0f, 0.0f, 1.0f, withAlpha);
            page.addView(textView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            Context context12 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context12, "context");
            CustomLayoutPropertiesKt.setHorizontalMargin(layoutParams, DimensionsKt.dip(context12, 12));
            // Rules 9, 0 and 10 are ALIGN_PARENT_LEFT, LEFT_OF and ALIGN_PARENT_TOP, so the title
            // ends where the prefix starts instead of running under the price. RelativeLayout
            // resolves ids at layout time, so the prefix may be added later, but ids must stay
            // unique within the page.
            layoutParams.addRule(9);
            layoutParams.addRule(0, R.id.prefix);
            layoutParams.addRule(10);
            textView.setLayoutParams(layoutParams);
            Context context13 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context13, "manager.context");
            if (!(context13 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context13).theme != R.style.ProductCardSubtitle) {
                context13 = new AnkoContextThemeWrapper(context13, R.style.ProductCardSubtitle);
            }
            AppCompatTextView textView2 = new AppCompatTextView(context13);
            textView2.setId(R.id.subtitle);
            textView2.setText(productInfo.getSubtitle());
            textView2.setShadowLayer(2.0f, 0.0f, 1.0f, withAlpha);
            page.addView(textView2);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            // 3, 5 and 7 are BELOW, ALIGN_LEFT and ALIGN_RIGHT: the subtitle sits under the title
            // and spans the same width.
            layoutParams2.addRule(3, R.id.title);
            layoutParams2.addRule(5, R.id.title);
            layoutParams2.addRule(7, R.id.title);
            Context context14 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context14, "context");
            layoutParams2.topMargin = DimensionsKt.dip(context14, 6);
            Context context15 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context15, "context");
            layoutParams2.bottomMargin = DimensionsKt.dip(context15, 8);
            textView2.setLayoutParams(layoutParams2);
            Context context16 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context16, "manager.context");
            if (!(context16 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context16).theme != R.style.ProductCardPrefix) {
                context16 = new AnkoContextThemeWrapper(context16, R.style.ProductCardPrefix);
            }
            AppCompatTextView textView3 = new AppCompatTextView(context16);
            textView3.setId(R.id.prefix);
            textView3.setText(productInfo.getPrefix());
            page.addView(textView3);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
            // LEFT_OF the price and ALIGN_BOTTOM with the subtitle, so prefix and price share the
            // subtitle's bottom edge.
            layoutParams3.addRule(0, R.id.price);
            layoutParams3.addRule(4, R.id.subtitle);
            textView3.setLayoutParams(layoutParams3);
            Context context17 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context17, "manager.context");
            if (!(context17 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context17).theme != R.style.ProductCardPrice) {
                context17 = new AnkoContextThemeWrapper(context17, R.style.ProductCardPrice);
            }
            AppCompatTextView textView4 = new AppCompatTextView(context17);
            textView4.setId(R.id.price);
            textView4.setText(productInfo.getPrice());
            page.addView(textView4);
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
            // 11 is ALIGN_PARENT_RIGHT. The price anchors the right end of the chain title,
            // prefix, price.
            layoutParams4.addRule(11);
            layoutParams4.addRule(4, R.id.subtitle);
            Context context18 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context18, "context");
            layoutParams4.rightMargin = DimensionsKt.dip(context18, 12);
            textView4.setLayoutParams(layoutParams4);
            Function1<Context, View> dividerFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
            Context context19 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context19, "manager.context");
            View dividerView = dividerFactory.invoke(context19);
            View divider = dividerView;
            divider.setId(R.id.divider);
            CustomViewPropertiesKt.setBackgroundColorResource(divider, R.color.light_divider);
            page.addView(dividerView);
            // Height 1 is in pixels, giving a hairline across the full width below the subtitle.
            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-1, 1);
            Context context20 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context20, "context");
            CustomLayoutPropertiesKt.setHorizontalMargin(layoutParams5, DimensionsKt.dip(context20, 12));
            layoutParams5.addRule(3, R.id.subtitle);
            divider.setLayoutParams(layoutParams5);
            Context context21 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context21, "manager.context");
            if (!(context21 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context21).theme != R.style.ProductCardInfo) {
                context21 = new AnkoContextThemeWrapper(context21, R.style.ProductCardInfo);
            }
            AppCompatTextView textView5 = new AppCompatTextView(context21);
            textView5.setId(R.id.info);
            textView5.setText(productInfo.getInfo());
            // 16 is Gravity.CENTER_VERTICAL.
            textView5.setGravity(16);
            page.addView(textView5);
            RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams6.addRule(3, R.id.divider);
            Context context22 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context22, "context");
            layoutParams6.leftMargin = DimensionsKt.dip(context22, 12);
            Context context23 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context23, "context");
            layoutParams6.rightMargin = DimensionsKt.dip(context23, 4);
            Context context24 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context24, "context");
            layoutParams6.topMargin = DimensionsKt.dip(context24, 5);
            Context context25 = page.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context25, "context");
            layoutParams6.bottomMargin = DimensionsKt.dip(context25, 5);
            textView5.setLayoutParams(layoutParams6);
            if (pageView != null) {
                mainLayout.addView(pageView);
                ((RelativeLayout) pageView).setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                Function1<Context, _LinearLayout> expandedFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
                Context context26 = mainLayout.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context26, "manager.context");
                View expandedView = expandedFactory.invoke(context26);
                _LinearLayout expanded = (_LinearLayout) expandedView;
                // 1 is Gravity.CENTER_HORIZONTAL, which centres the order button and the
                // description block.
                expanded.setGravity(1);
                expanded.setId(R.id.expanded_layout);
                // With an empty description, the scroll area and its divider are skipped entirely.
                // The order button is still added.
                if (productInfo.description.length() > 0) {
                    Function1<Context, _ScrollView> scrollView = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getSCROLL_VIEW();
                    Context context27 = expanded.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context27, "manager.context");
                    View scrollRoot = scrollView.invoke(context27);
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
                    Iterable<String> lines = StringsKt.split(productInfo.description, new String[]{"\n"}, false, 0);
                    ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
                    for (String str : lines) {
                        // Each line is parsed as HTML, with flags 0 on API 24 and later and the
                        // older overload before that. toString keeps only the text, so entities
                        // are decoded and tags are dropped along with their styling.
                        Spanned fromHtml = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(str, 0, (Html.ImageGetter) null, (Html.TagHandler) null) : Html.fromHtml(str, (Html.ImageGetter) null, (Html.TagHandler) null);
                        Intrinsics.checkExpressionValueIsNotNull(fromHtml, "HtmlCompat.fromHtml(this… imageGetter, tagHandler)");
                        arrayList.add(fromHtml.toString());
                    }
                    for (String str2 : arrayList) {
                        Context context31 = description.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context31, "manager.context");
                        if (!(context31 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context31).theme != R.style.ProductCardDescription) {
                            context31 = new AnkoContextThemeWrapper(context31, R.style.ProductCardDescription);
                        }
                        AppCompatTextView lineView = new AppCompatTextView(context31);
                        Context context32 = lineView.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context32, "context");
                        lineView.setCompoundDrawablePadding(DimensionsKt.dip(context32, 10));
                        lineView.setText(str2);
                        // The check mark drawable goes on the left of each line; 0 on the other
                        // sides means no drawable there.
                        lineView.setCompoundDrawablesWithIntrinsicBounds(resourceId2, 0, 0, 0);
                        description.addView(lineView);
                        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -2);
                        Context context33 = description.getContext();
                        Intrinsics.checkExpressionValueIsNotNull(context33, "context");
                        layoutParams7.topMargin = DimensionsKt.dip(context33, 14);
                        lineView.setLayoutParams(layoutParams7);
                    }
                    if (descriptionView != null) {
                        scrollContainer.addView((View) descriptionView);
                        LinearLayout linearLayout = (LinearLayout) descriptionView;
                        if (scrollRoot != null) {
                            // Height 0 with weight 1 gives the scroll area all the space left
                            // above the button. A long description then scrolls instead of pushing
                            // the button off the card.
                            expanded.addView((View) scrollRoot);
                            ((ScrollView) scrollRoot).setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
                            View cardDividerView = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW().invoke(expanded.getContext());
                            CustomViewPropertiesKt.setBackgroundColorResource(cardDividerView, R.color.card_divider);
                            expanded.addView(cardDividerView);
                            cardDividerView.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
                        } else {
                            Intrinsics.throwIllegalArgument("view");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwIllegalArgument("view");
                        throw null;
                    }
                }
                // Built with this adapter and the card's position, and held final so this card's
                // click always refers to its own position.
                final ItemSelectAction selectAction = new ItemSelectAction(this, i);
                Context context34 = expanded.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context34, "manager.context");
                if (!(context34 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context34).theme != R.style.SignInButton) {
                    context34 = new AnkoContextThemeWrapper(context34, R.style.SignInButton);
                }
                AppCompatButton orderNowButton = new AppCompatButton(context34, null);
                orderNowButton.setId(R.id.order_now);
                orderNowButton.setText(R.string.order_now);
                Context context35 = orderNowButton.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context35, "context");
                CustomViewPropertiesKt.setHorizontalPadding(orderNowButton, DimensionsKt.dip(context35, 32));
                orderNowButton.setTextSize(18.0f);
                orderNowButton.setBackgroundResource(resourceId3);
                // Captures this card's host, colour, product, check mark, button background and
                // select action at build time.
                final ViewClickAction2 viewClickAction = new ViewClickAction2(contextScreenHost, resourceId, productInfo, resourceId2, resourceId3, selectAction);
                orderNowButton.setOnClickListener(new FunctionClickListener22(viewClickAction));
                expanded.addView((View) orderNowButton);
                LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-2, -2);
                Context context36 = expanded.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context36, "context");
                CustomLayoutPropertiesKt.setMargin(layoutParams8, DimensionsKt.dip(context36, 10));
                orderNowButton.setLayoutParams(layoutParams8);
                if (expandedView != null) {
                    // Height 0 with weight 1 lets the header keep its natural height while the
                    // expanded part fills the rest of the card.
                    mainLayout.addView(expandedView);
                    ((LinearLayout) expandedView).setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
                    if (mainView != null) {
                        cardView.addView((View) mainView);
                        ((LinearLayout) mainView).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        if (cardRoot != null) {
                            expandedLayout.addView((View) cardView);
                            FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(-1, -1);
                            Context context37 = expandedLayout.getContext();
                            Intrinsics.checkExpressionValueIsNotNull(context37, "context");
                            CustomLayoutPropertiesKt.setMargin(layoutParams9, DimensionsKt.dip(context37, 16));
                            cardView.setLayoutParams(layoutParams9);
                            if (rootView != null) {
                                ViewGroup viewGroup2 = expandedLayout;
                                if (hostIsViewGroup) {
                                    ((ViewGroup) (Object) contextScreenHost).addView(viewGroup2);
                                } else {
                                    contextScreenHost.addView(viewGroup2, null);
                                }
                                FrameLayout frameLayoutView = (FrameLayout) rootView;
                                View pageRoot = contextScreenHost.getView();
                                // The returned object is the same view added to the container,
                                // which lets destroyItem cast it back to View and remove it.
                                viewGroup.addView(pageRoot);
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

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object target) {
        if (view == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        if (target != null) {
            return Intrinsics.areEqual(view, target);
        }
        Intrinsics.throwIllegalArgument("target");
        throw null;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // One page per product, and no pages while the list is empty.
        return this.products.size();
    }
}
