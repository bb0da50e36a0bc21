/*
 * Builds the rating dialog's view tree from the argument bundle. A RelativeLayout root holds a
 * title on non-tablet screens and a close icon at the top right. It also holds a centred vertical
 * column with a spacer, logo, body text, a second spacer and an action button shown only when the
 * action text isn't blank, plus an underlined "not now" link below that column. Each clickable
 * view gets a FunctionClickListener around a handler that reaches the RatingDialog through the
 * AnkoContextImpl owner. Finally the root is passed to the host's addView and returned.
 */
package app.rating.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.ellevan.secure.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import com.ellevan.secure.util.Utils;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.DimensionsKt;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.content.res.AppCompatResources;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;

public final class RatingDialogUi implements AnkoComponent<RatingDialog> {
    /**
     * Holds the texts read during createView under the keys "title", "body" and "action". A null
     * bundle is rejected in the constructor.
     */
    public final Bundle arguments;

    public RatingDialogUi(Bundle bundle) {
        if (bundle != null) {
            this.arguments = bundle;
        } else {
            Intrinsics.throwIllegalArgument("arguments");
            throw null;
        }
    }

    public View createView(AnkoContext<? extends RatingDialog> ui) {
        Context context;
        if (ui == null) {
            Intrinsics.throwIllegalArgument("ui");
            throw null;
        }
        Function1<Context, _RelativeLayout> layoutFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // The context is taken from the host when the host is a ViewGroup, otherwise from field ctx
        // of AnkoContextImpl.
        boolean isViewGroup = ui instanceof ViewGroup;
        if (isViewGroup) {
            context = ((ViewGroup) ui).getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "manager.context");
        } else {
            context = ((AnkoContextImpl) ui).ctx;
        }
        if (context == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // The root RelativeLayout. Every later view is built from its context or from the column's
        // context.
        View view = layoutFactory.invoke(context);
        _RelativeLayout layout = (_RelativeLayout) view;
        // This cast runs for every host, so a ui that is not an AnkoContextImpl throws ClassCastException
        // here.
        AnkoContextImpl uiImpl = (AnkoContextImpl) ui;
        // The title is added only when Utils.isTabletUserInterface(ctx) is false.
        if (!Utils.isTabletUserInterface(uiImpl.ctx)) {
            if (layout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            Context titleParentContext = layout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(titleParentContext, "manager.context");
            if (titleParentContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            // The context is reused only if it is already a theme wrapper with this exact style.
            // Otherwise it is wrapped, so repeated calls do not stack wrappers of the same style.
            if (!(titleParentContext instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) titleParentContext).theme != R.style.PopupWindowTitle) {
                titleParentContext = new AnkoContextThemeWrapper(titleParentContext, R.style.PopupWindowTitle);
            }
            AppCompatTextView titleView = new AppCompatTextView(titleParentContext);
            titleView.setText(arguments.getString("title"));
            layout.addView(titleView);
            // Wrap content, centred horizontally and aligned to the parent top.
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            Context titleMarginContext = layout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(titleMarginContext, "context");
            // setMargin applies the value to all four sides, and dip converts to pixels by
            // density. At density 2.0, 16 dip gives 32 px.
            CustomLayoutPropertiesKt.setMargin(titleParams, DimensionsKt.dip(titleMarginContext, 16));
            titleView.setLayoutParams(titleParams);
        }
        Function1<Context, ImageView> closeFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        if (layout == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }
        Context closeContext = layout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(closeContext, "manager.context");
        if (closeContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View closeView = closeFactory.invoke(closeContext);
        ImageView closeButton = (ImageView) closeView;
        // Tapping the icon runs CloseClickHandler, which dismisses the owning RatingDialog.
        closeButton.setOnClickListener(new FunctionClickListener(new CloseClickHandler(ui, this)));
        closeButton.setBackgroundResource(R.drawable.clickable_background);
        Context closePaddingContext = closeButton.getContext();
        Intrinsics.checkExpressionValueIsNotNull(closePaddingContext, "context");
        // The same 14 dip pad goes on every side, which enlarges the tappable area around the
        // icon.
        int closePadding = DimensionsKt.dip(closePaddingContext, 14);
        closeButton.setPadding(closePadding, closePadding, closePadding, closePadding);
        // Utils.isTabletUserInterface(ctx) also picks the close icon: ic_close_circle when true, ic_close otherwise.
        if (Utils.isTabletUserInterface(uiImpl.ctx)) {
            closeButton.setImageResource(R.drawable.ic_close_circle);
        } else {
            closeButton.setImageDrawable(AppCompatResources.getDrawable(uiImpl.ctx, R.drawable.ic_close));
        }
        if (closeView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        layout.addView(closeView);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The rules pin the close button to the top right corner.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeView.setLayoutParams(closeParams);
        // The column needs an id so that the "not now" link can be placed below it with the BELOW
        // rule further down.
        int columnId = ViewCompat.generateViewId();
        Function1<Context, _LinearLayout> columnFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        Context columnContext = layout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(columnContext, "manager.context");
        if (columnContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View columnView = columnFactory.invoke(columnContext);
        _LinearLayout column = (_LinearLayout) columnView;
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setBackgroundResource(R.drawable.dialog_background);
        column.setId(columnId);
        // Clipping to the outline keeps children such as the action button inside the outline of
        // the column's background drawable.
        column.setClipToOutline(true);
        Function1<Context, Space> spaceFactory = $$Anko$Factories$Sdk25View.INSTANCE.getSPACE();
        Context spaceParentContext = column.getContext();
        Intrinsics.checkExpressionValueIsNotNull(spaceParentContext, "manager.context");
        if (spaceParentContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View space = spaceFactory.invoke(spaceParentContext);
        if (space == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        column.addView(space);
        Context spaceContext = column.getContext();
        Intrinsics.checkExpressionValueIsNotNull(spaceContext, "context");
        int spaceHeight = DimensionsKt.dip(spaceContext, 16);
        // A 16 dip gap above the logo. The WRAP_CONTENT width has no effect on an empty Space.
        space.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, spaceHeight));
        Function1<Context, ImageView> logoFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        Context logoContext = column.getContext();
        Intrinsics.checkExpressionValueIsNotNull(logoContext, "manager.context");
        if (logoContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // The logo image is set before the view is added to the column.
        View logoView = logoFactory.invoke(logoContext);
        ((ImageView) logoView).setImageResource(R.drawable.logo_rate);
        if (logoView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        column.addView(logoView);
        Context bodyParentContext = column.getContext();
        Intrinsics.checkExpressionValueIsNotNull(bodyParentContext, "manager.context");
        if (bodyParentContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        // The body text gets the DialogBody style by the same reuse-or-wrap rule used for the
        // title.
        Context bodyContext = bodyParentContext instanceof AnkoContextThemeWrapper && ((AnkoContextThemeWrapper) bodyParentContext).theme == R.style.DialogBody
                ? bodyParentContext : new AnkoContextThemeWrapper(bodyParentContext, R.style.DialogBody);
        AppCompatTextView bodyView = new AppCompatTextView(bodyContext);
        String body = arguments.getString("body");
        // A missing "body" key shows as empty text, not null.
        bodyView.setText(body == null ? "" : body);
        Context bodyPaddingContext = bodyView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(bodyPaddingContext, "context");
        // 36 dip of padding on the left and right keeps the body text away from the column edges.
        CustomViewPropertiesKt.setHorizontalPadding(bodyView, DimensionsKt.dip(bodyPaddingContext, 36));
        column.addView(bodyView);
        bodyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Function1<Context, Space> bottomSpaceFactory = $$Anko$Factories$Sdk25View.INSTANCE.getSPACE();
        Context bottomSpaceParentContext = column.getContext();
        Intrinsics.checkExpressionValueIsNotNull(bottomSpaceParentContext, "manager.context");
        if (bottomSpaceParentContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View bottomSpace = bottomSpaceFactory.invoke(bottomSpaceParentContext);
        if (bottomSpace == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        column.addView(bottomSpace);
        Context bottomSpaceContext = column.getContext();
        Intrinsics.checkExpressionValueIsNotNull(bottomSpaceContext, "context");
        // A 32 dip gap separates the body from the action button, or from the column bottom when
        // the button is left out.
        int bottomSpaceHeight = DimensionsKt.dip(bottomSpaceContext, 32);
        bottomSpace.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bottomSpaceHeight));
        // A missing "action" becomes "", so the blank check below leaves out the button both for a
        // missing key and for text such as "   ".
        String action = arguments.getString("action");
        if (action == null) {
            action = "";
        }
        // The action button is added only when StringsKt.isBlank(action) is false.
        if (!StringsKt.isBlank(action)) {
            Context buttonParentContext = column.getContext();
            Intrinsics.checkExpressionValueIsNotNull(buttonParentContext, "manager.context");
            if (buttonParentContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            Context buttonContext = buttonParentContext instanceof AnkoContextThemeWrapper
                    && ((AnkoContextThemeWrapper) buttonParentContext).theme == R.style.LoginDialogButton ? buttonParentContext
                    : new AnkoContextThemeWrapper(buttonParentContext, R.style.LoginDialogButton);
            AppCompatTextView actionButton = new AppCompatTextView(buttonContext);
            actionButton.setClipToOutline(true);
            actionButton.setText(action);
            Context buttonHeightContext = actionButton.getContext();
            Intrinsics.checkExpressionValueIsNotNull(buttonHeightContext, "context");
            // The button is at least 56 dip tall, however short its text is.
            actionButton.setMinimumHeight(DimensionsKt.dip(buttonHeightContext, 56));
            // A click reaches openActionUrl on the owning RatingDialog, which browses the stored
            // URL if it isn't empty and then dismisses.
            actionButton.setOnClickListener(new FunctionClickListener(new ActionClickHandler(action, columnId, ui, this)));
            actionButton.setBackgroundResource(R.drawable.dialog_button);
            column.addView(actionButton);
            // MATCH_PARENT makes the button as wide as the column.
            actionButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (columnView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        // The column is added after the title and the close icon. With CENTER_IN_PARENT it sits in
        // the middle of the root, and the close icon keeps its top-right spot.
        layout.addView(columnView);
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        columnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        columnView.setLayoutParams(columnParams);
        Context linkParentContext = layout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(linkParentContext, "manager.context");
        if (linkParentContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        Context linkContext = linkParentContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) linkParentContext).theme == R.style.TextLinkStyle ? linkParentContext
                : new AnkoContextThemeWrapper(linkParentContext, R.style.TextLinkStyle);
        AppCompatTextView laterView = new AppCompatTextView(linkContext);
        laterView.setText(R.string.thanks_not_now);
        // The link dismisses the dialog just as the close icon does.
        laterView.setOnClickListener(new FunctionClickListener(new LaterClickHandler(ui, this)));
        // underline the link text
        laterView.setPaintFlags(laterView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        layout.addView(laterView);
        RelativeLayout.LayoutParams laterParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BELOW with columnId places the link below the column, and CENTER_HORIZONTAL centres it
        // horizontally.
        laterParams.addRule(RelativeLayout.BELOW, columnId);
        laterParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Context topMarginContext = layout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(topMarginContext, "context");
        // 28 dip of space between the bottom of the column and the link.
        laterParams.topMargin = DimensionsKt.dip(topMarginContext, 28);
        laterView.setLayoutParams(laterParams);
        if (view == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        // The root is given to the host's addView, whichever kind of host it is.
        if (isViewGroup) {
            ((ViewGroup) ui).addView(view);
        } else {
            ui.addView(view, null);
        }
        // The same root is returned, so RatingDialog.onCreateView can use it as the fragment's
        // view.
        return (RelativeLayout) view;
    }
}
