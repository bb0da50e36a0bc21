/*
 * Builds a product card's view tree in code: a white, raised card holding a vertical column of a
 * header and a hidden expanded section. createView first gets a Context from the Anko UI. It then
 * creates each container through an Anko factory function, adds that container's children and sets
 * their layout params. Only after that does it attach the container to its own parent, working
 * outward until the finished card is added to the UI and returned. Each child gets a resource id.
 * The header's RelativeLayout rules use these ids to place siblings, and other code can use them
 * to find the views.
 */
package app.prices;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ellevan.secure.R;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.content.res.AppCompatResources;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.cardview.v7.$$Anko$Factories$CardviewV7ViewGroup;
import org.jetbrains.anko.cardview.v7._CardView;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.HelpersKt;
import org.jetbrains.anko.Sdk25PropertiesKt;

/**
 * Holds no fields, so each createView call builds a new card tree that shares nothing with earlier
 * ones.
 */
public final class ProductCardBuilder implements AnkoComponent<ViewGroup>, AnkoLogger {
    /**
     * Returns the root card after adding it to ui. ui must be a ViewGroup or an AnkoContextImpl,
     * because any other AnkoContext fails the cast in the else branch below.
     */
    @Override // org.jetbrains.anko.AnkoComponent
    public View createView(AnkoContext<? extends ViewGroup> ui) {
        // A null ui is rejected with IllegalArgumentException. throwIllegalArgument always throws,
        // so the throw null after it, here and in every later check, is never reached and only
        // marks the branch as ending.
        if (ui == null) {
            Intrinsics.throwIllegalArgument("ui");
            throw null;
        }
        // The card factory is fetched now but called only after a Context is found, because every
        // Anko factory builds its view with the Context passed to it.
        Function1<Context, _CardView> cardViewFactory = $$Anko$Factories$CardviewV7ViewGroup.INSTANCE.getCARD_VIEW();
        // The flag is kept because the same choice between ViewGroup and AnkoContextImpl is made
        // again at the end, when the finished card is attached to ui.
        boolean uiIsViewGroup = ui instanceof ViewGroup;
        Context uiContext;
        if (uiIsViewGroup) {
            uiContext = ((ViewGroup) ui).getContext();
            Intrinsics.checkExpressionValueIsNotNull(uiContext, "manager.context");
        } else {
            // For an AnkoContextImpl the stored ctx is used as it is. A null ctx is rejected just
            // below with IllegalArgumentException.
            uiContext = ((AnkoContextImpl) ui).ctx;
        }
        if (uiContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // cardView and card are the same object. cardView is the View handle that is attached to
        // ui and returned, and card is the typed handle used for the card's own setters.
        View cardView = cardViewFactory.invoke(uiContext);
        _CardView card = (_CardView) cardView;
        // The card spans the parent's width and is
        // as tall as its content.
        card.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        card.setCardBackgroundColor(Color.WHITE);
        Context elevationContext = card.getContext();
        Intrinsics.checkExpressionValueIsNotNull(elevationContext, "context");
        // dip multiplies by the display density and truncates to an int. At density 2.625, the 4
        // dip elevation is 10.5 and becomes 10 px.
        card.setCardElevation(DimensionsKt.dip(elevationContext, 4));
        Function1<Context, _LinearLayout> contentFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        // Each child is built with its parent container's context, so a theme wrapper on a parent
        // would carry down to everything inside it.
        Context cardContext = card.getContext();
        Intrinsics.checkExpressionValueIsNotNull(cardContext, "manager.context");
        if (cardContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View contentView = contentFactory.invoke(cardContext);
        _LinearLayout content = (_LinearLayout) contentView;
        // Black with alpha 87: the text shadow
        // colour that the title and subtitle share.
        int shadowColor = HelpersKt.withAlpha(Color.BLACK, 87);
        Function1<Context, _RelativeLayout> headerFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        if (content == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }
        Context contentContext = content.getContext();
        Intrinsics.checkExpressionValueIsNotNull(contentContext, "manager.context");
        if (contentContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View headerView = headerFactory.invoke(contentContext);
        _RelativeLayout header = (_RelativeLayout) headerView;
        // Clipping the header's content to its outline needs API 21, so on older devices the
        // header is not clipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            header.setClipToOutline(true);
        }
        header.setId(R.id.background);
        // View.setForeground needs API 23, so older devices get no clickable foreground on the
        // header. The drawable is loaded through AppCompatResources with the outer ui context, not
        // the header's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            header.setForeground(AppCompatResources.getDrawable(uiContext, R.drawable.clickable_background));
        }
        Context topPaddingContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(topPaddingContext, "context");
        // The title is pinned to the parent's top, so this 14 dip top padding is the only space
        // above the title.
        CustomViewPropertiesKt.setTopPadding(header, DimensionsKt.dip(topPaddingContext, 14));
        Context titleBaseContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(titleBaseContext, "manager.context");
        if (titleBaseContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // Reuse the context when it already carries the style, otherwise wrap it with the style
        Context titleContext = titleBaseContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) titleBaseContext).theme == R.style.ProductCardTitle ? titleBaseContext
                : new AnkoContextThemeWrapper(titleBaseContext, R.style.ProductCardTitle);
        // Built with the wrapped or reused context, so attributes from the ProductCardTitle style
        // apply when the text view is created.
        AppCompatTextView title = new AppCompatTextView(titleContext);
        title.setId(R.id.title);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // Radius 2 and offsets 0, 1 draw a soft shadow one pixel below the glyphs in the shared
        // shadowColor. The subtitle uses the same call, so the two lines match.
        title.setShadowLayer(2.0f, 0.0f, 1.0f, shadowColor);
        // addView first gives the child default params from the RelativeLayout. The
        // RelativeLayout.LayoutParams built next replace them, so no rule takes effect until
        // setLayoutParams runs.
        header.addView(title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        Context titleMarginContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(titleMarginContext, "context");
        // Sets both side margins to 12 dip: the left one insets the title from the header's edge,
        // and the right one keeps a gap before the prefix.
        CustomLayoutPropertiesKt.setHorizontalMargin(titleParams, DimensionsKt.dip(titleMarginContext, 12));
        // ALIGN_PARENT_LEFT and ALIGN_PARENT_TOP put the title in the
        // top-left corner.
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Title stays LEFT_OF the prefix, and the prefix stays LEFT_OF the price, so the
        // three share one row. A long title, capped at two lines with an end ellipsis, gives way
        // to the price. RelativeLayout resolves these sibling ids at layout time, so the prefix
        // can be named before it is added, but renaming any id quietly breaks the chain.
        titleParams.addRule(RelativeLayout.LEFT_OF, R.id.prefix);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        title.setLayoutParams(titleParams);
        // The theme check runs again for each styled child because each one asks for a different
        // style, so a context wrapped for one child is not reused for the next.
        Context subtitleBaseContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(subtitleBaseContext, "manager.context");
        if (subtitleBaseContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        Context subtitleContext = subtitleBaseContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) subtitleBaseContext).theme == R.style.ProductCardSubtitle ? subtitleBaseContext
                : new AnkoContextThemeWrapper(subtitleBaseContext, R.style.ProductCardSubtitle);
        AppCompatTextView subtitle = new AppCompatTextView(subtitleContext);
        subtitle.setId(R.id.subtitle);
        subtitle.setShadowLayer(2.0f, 0.0f, 1.0f, shadowColor);
        header.addView(subtitle);
        RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // BELOW, ALIGN_LEFT and ALIGN_RIGHT: the subtitle takes exactly
        // the title's horizontal span and also ends left of the prefix.
        subtitleParams.addRule(RelativeLayout.BELOW, R.id.title);
        subtitleParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.title);
        subtitleParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.title);
        Context subtitleTopContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(subtitleTopContext, "context");
        // The subtitle gets 6 dip above it, below the title. Its 8 dip bottom margin becomes the
        // gap before the divider, which is placed BELOW the subtitle.
        subtitleParams.topMargin = DimensionsKt.dip(subtitleTopContext, 6);
        Context subtitleBottomContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(subtitleBottomContext, "context");
        subtitleParams.bottomMargin = DimensionsKt.dip(subtitleBottomContext, 8);
        subtitle.setLayoutParams(subtitleParams);
        Context prefixBaseContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(prefixBaseContext, "manager.context");
        if (prefixBaseContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        Context prefixContext = prefixBaseContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) prefixBaseContext).theme == R.style.ProductCardPrefix ? prefixBaseContext
                : new AnkoContextThemeWrapper(prefixBaseContext, R.style.ProductCardPrefix);
        AppCompatTextView prefix = new AppCompatTextView(prefixContext);
        // This id is the target of the title's LEFT_OF rule, so the two must keep matching.
        prefix.setId(R.id.prefix);
        header.addView(prefix);
        RelativeLayout.LayoutParams prefixParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // LEFT_OF price with no margin puts the prefix right against the price's left edge, so the
        // two read as one unit.
        prefixParams.addRule(RelativeLayout.LEFT_OF, R.id.price);
        // ALIGN_BASELINE lines the prefix up with the subtitle's baseline rather
        // than the title's.
        prefixParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.subtitle);
        prefix.setLayoutParams(prefixParams);
        Context priceBaseContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(priceBaseContext, "manager.context");
        if (priceBaseContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        Context priceContext = priceBaseContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) priceBaseContext).theme == R.style.ProductCardPrice ? priceBaseContext
                : new AnkoContextThemeWrapper(priceBaseContext, R.style.ProductCardPrice);
        AppCompatTextView price = new AppCompatTextView(priceContext);
        // This id is what the prefix's LEFT_OF rule points to, so the prefix only stays next to
        // the price while it matches.
        price.setId(R.id.price);
        header.addView(price);
        RelativeLayout.LayoutParams priceParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        priceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // ALIGN_PARENT_RIGHT: the price anchors the right end of the row,
        // baseline-aligned with the subtitle like the prefix.
        priceParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.subtitle);
        Context priceMarginContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(priceMarginContext, "context");
        // The 12 dip right margin equals the title's left margin, so the row has the same inset on
        // both sides.
        priceParams.rightMargin = DimensionsKt.dip(priceMarginContext, 12);
        price.setLayoutParams(priceParams);
        Function1<Context, View> dividerFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
        Context dividerContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(dividerContext, "manager.context");
        if (dividerContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // The divider is a plain View whose only content is its background colour.
        View divider = dividerFactory.invoke(dividerContext);
        divider.setId(R.id.divider);
        CustomViewPropertiesKt.setBackgroundColorResource(divider, R.color.light_divider);
        header.addView(divider);
        // The height is a raw 1 pixel, not dip, so the divider stays one physical pixel thick at
        // any density. It spans the header's width less 12 dip on each side.
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(MATCH_PARENT, 1);
        Context dividerMarginContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(dividerMarginContext, "context");
        CustomLayoutPropertiesKt.setHorizontalMargin(dividerParams, DimensionsKt.dip(dividerMarginContext, 12));
        dividerParams.addRule(RelativeLayout.BELOW, R.id.subtitle);
        divider.setLayoutParams(dividerParams);
        Context infoBaseContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(infoBaseContext, "manager.context");
        if (infoBaseContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        Context infoContext = infoBaseContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) infoBaseContext).theme == R.style.ProductCardInfo ? infoBaseContext
                : new AnkoContextThemeWrapper(infoBaseContext, R.style.ProductCardInfo);
        AppCompatTextView info = new AppCompatTextView(infoContext);
        info.setId(R.id.info);
        // The four arguments fill the left, top, right and bottom slots, and 0 leaves a slot
        // empty. Only the right slot is set, so card_arrow follows the text.
        info.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.card_arrow, 0);
        // CENTER_VERTICAL keeps the text centred against the trailing arrow
        // drawable.
        info.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(info);
        // MATCH_PARENT width pushes the arrow out to the header's right edge, inset by only 4 dip,
        // which is nearer the edge than the price's 12 dip.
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
        // The info row is the last child of the header, and the header has no bottom padding. So
        // the 5 dip bottom margin is the whole space between the arrow row and the header's
        // bottom.
        infoParams.topMargin = DimensionsKt.dip(infoTopContext, 5);
        Context infoBottomContext = header.getContext();
        Intrinsics.checkExpressionValueIsNotNull(infoBottomContext, "context");
        infoParams.bottomMargin = DimensionsKt.dip(infoBottomContext, 5);
        info.setLayoutParams(infoParams);
        if (headerView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        // The header is added to the vertical content column before the expanded section, so it
        // sits above it.
        content.addView(headerView);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        Function1<Context, _LinearLayout> expandedFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        Context expandedBaseContext = content.getContext();
        Intrinsics.checkExpressionValueIsNotNull(expandedBaseContext, "manager.context");
        if (expandedBaseContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // The expanded section is a sibling of the header in the same column, built with the
        // content column's context.
        View expandedView = expandedFactory.invoke(expandedBaseContext);
        _LinearLayout expanded = (_LinearLayout) expandedView;
        // CENTER_HORIZONTAL centres the wrap-content order button.
        expanded.setGravity(Gravity.CENTER_HORIZONTAL);
        expanded.setId(R.id.expanded_layout);
        // GONE, so the expanded section takes no space until something shows it
        // through the expanded_layout id.
        expanded.setVisibility(View.GONE);
        Function1<Context, View> shadowFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
        Context shadowContext = expanded.getContext();
        Intrinsics.checkExpressionValueIsNotNull(shadowContext, "manager.context");
        if (shadowContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // The shadow is a 3 dip, full-width strip with the card_shadow background. It is added
        // first, so it sits at the top of the expanded section, just under the header.
        View shadow = shadowFactory.invoke(shadowContext);
        Sdk25PropertiesKt.setBackgroundResource(shadow, R.drawable.card_shadow);
        expanded.addView(shadow);
        Context shadowHeightContext = expanded.getContext();
        Intrinsics.checkExpressionValueIsNotNull(shadowHeightContext, "context");
        shadow.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, DimensionsKt.dip(shadowHeightContext, 3)));
        Function1<Context, _LinearLayout> descriptionFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        Context descriptionBaseContext = expanded.getContext();
        Intrinsics.checkExpressionValueIsNotNull(descriptionBaseContext, "manager.context");
        if (descriptionBaseContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // The description column gets an id, 24 dip side padding and 14 dip bottom padding, but no
        // children and no top padding here.
        View descriptionView = descriptionFactory.invoke(descriptionBaseContext);
        _LinearLayout description = (_LinearLayout) descriptionView;
        description.setId(R.id.description);
        Context descriptionPaddingContext = description.getContext();
        Intrinsics.checkExpressionValueIsNotNull(descriptionPaddingContext, "context");
        // This padding is set on the column itself, so views later placed inside it start 24 dip
        // in from each side.
        CustomViewPropertiesKt.setHorizontalPadding(description, DimensionsKt.dip(descriptionPaddingContext, 24));
        Context descriptionBottomContext = description.getContext();
        Intrinsics.checkExpressionValueIsNotNull(descriptionBottomContext, "context");
        CustomViewPropertiesKt.setBottomPadding(description, DimensionsKt.dip(descriptionBottomContext, 14));
        if (descriptionView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        expanded.addView(descriptionView);
        descriptionView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        Function1<Context, View> descriptionDividerFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
        Context descriptionDividerContext = expanded.getContext();
        Intrinsics.checkExpressionValueIsNotNull(descriptionDividerContext, "manager.context");
        if (descriptionDividerContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // This 1 px divider uses card_divider and has no side margins, so unlike the header's
        // divider it runs the full width of the section.
        View descriptionDivider = descriptionDividerFactory.invoke(descriptionDividerContext);
        descriptionDivider.setId(R.id.description_divider);
        CustomViewPropertiesKt.setBackgroundColorResource(descriptionDivider, R.color.card_divider);
        expanded.addView(descriptionDivider);
        descriptionDivider.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 1));
        Context orderBaseContext = expanded.getContext();
        Intrinsics.checkExpressionValueIsNotNull(orderBaseContext, "manager.context");
        if (orderBaseContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        Context orderContext = orderBaseContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) orderBaseContext).theme == R.style.SignInButton ? orderBaseContext
                : new AnkoContextThemeWrapper(orderBaseContext, R.style.SignInButton);
        // The third argument is the default style attribute. The button's look comes from whatever
        // buttonStyle resolves to in the SignInButton-wrapped theme.
        AppCompatButton orderButton = new AppCompatButton(orderContext, null, androidx.appcompat.R.attr.buttonStyle);
        orderButton.setId(R.id.order_now);
        orderButton.setText(R.string.order_now);
        Context orderHeightContext = orderButton.getContext();
        Intrinsics.checkExpressionValueIsNotNull(orderHeightContext, "context");
        // The minimum height is 44 dip, e.g. 132 px at density 3.0, whatever the text size.
        orderButton.setMinHeight(DimensionsKt.dip(orderHeightContext, 44));
        expanded.addView(orderButton);
        LinearLayout.LayoutParams orderParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        Context orderMarginContext = expanded.getContext();
        Intrinsics.checkExpressionValueIsNotNull(orderMarginContext, "context");
        // setMargin puts 10 dip on all four sides. With WRAP_CONTENT width and the parent's centre
        // gravity, the button sits centred with that space around it.
        CustomLayoutPropertiesKt.setMargin(orderParams, DimensionsKt.dip(orderMarginContext, 10));
        orderButton.setLayoutParams(orderParams);
        if (expandedView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        // Added after the header, so the hidden section sits below it when shown. While GONE it
        // adds no height to the column.
        content.addView(expandedView);
        expandedView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        if (contentView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        // The content column joins the card only now, after every view inside it is built, so the
        // whole tree is built before anything is added to ui.
        card.addView(contentView);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        if (cardView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        // For a ViewGroup ui, ViewGroup.addView reuses the FrameLayout params set on the card at
        // the start. Otherwise AnkoContext.addView gets null params and handles the view itself.
        if (uiIsViewGroup) {
            ((ViewGroup) ui).addView(cardView);
        } else {
            ui.addView(cardView, null);
        }
        // The returned view is the same card just attached, the root of everything built above.
        return cardView;
    }
}
