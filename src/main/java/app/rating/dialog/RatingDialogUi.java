package app.rating.dialog;

import android.content.Context;
import android.os.Bundle;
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

/**
 * Builds the dialog view tree in code. It adds an optional title, a close button at the top right,
 * a centred column with logo, body and optional action button, and a "not now" link under the
 * column.
 */
public final class RatingDialogUi implements AnkoComponent<RatingDialog> {
    public final Bundle arguments;

    /**
     * arguments must be non-null; a null bundle reaches the throw below.
     */
    public RatingDialogUi(Bundle bundle) {
        if (bundle != null) {
            this.arguments = bundle;
        } else {
            Intrinsics.throwIllegalArgument("arguments");
            throw null;
        }
    }

    public View createView(AnkoContext<? extends RatingDialog> screenHost) {
        Context context;
        if (screenHost == null) {
            Intrinsics.throwIllegalArgument("ui");
            throw null;
        }
        Function1<Context, _RelativeLayout> layoutFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // The context is taken from the host when the host is a ViewGroup, otherwise from field ctx
        // of AnkoContextImpl.
        boolean isViewGroup = screenHost instanceof ViewGroup;
        if (isViewGroup) {
            context = ((ViewGroup) screenHost).getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "manager.context");
        } else {
            context = ((AnkoContextImpl) screenHost).ctx;
        }
        if (context == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View view = layoutFactory.invoke(context);
        _RelativeLayout layout = (_RelativeLayout) view;
        // This cast runs for every host, so a screenHost that is not an AnkoContextImpl throws ClassCastException
        // here.
        AnkoContextImpl contextScreenHost = (AnkoContextImpl) screenHost;
        // The title is added only when Utils.isTabletUserInterface(ctx) is false.
        if (!Utils.isTabletUserInterface(contextScreenHost.ctx)) {
            if (layout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            Context context2 = layout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "manager.context");
            if (context2 == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            Context context3 = context2;
            // The context is wrapped in the title style only if it is not already wrapped with
            // that same style. This avoids nesting identical wrappers.
            if (!(context3 instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) context3).theme != R.style.PopupWindowTitle) {
                context3 = new AnkoContextThemeWrapper(context3, R.style.PopupWindowTitle);
            }
            AppCompatTextView titleView = new AppCompatTextView(context3);
            titleView.setText(arguments.getString("title"));
            layout.addView(titleView);
            // Wrap content, centred horizontally (14) and aligned to the parent top (10).
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(-2, -2);
            rl.addRule(14);
            rl.addRule(10);
            Context context4 = layout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context4, "context");
            CustomLayoutPropertiesKt.setMargin(rl, DimensionsKt.dip(context4, 16));
            titleView.setLayoutParams(rl);
        }
        Function1<Context, ImageView> closeFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        if (layout == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }
        Context context5 = layout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context5, "manager.context");
        if (context5 == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View closeView = closeFactory.invoke(context5);
        ImageView view2 = (ImageView) closeView;
        view2.setOnClickListener(new FunctionClickListener(new CloseClickHandler(screenHost, this)));
        view2.setBackgroundResource(R.drawable.clickable_background);
        Context context6 = view2.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context6, "context");
        int a2 = DimensionsKt.dip(context6, 14);
        view2.setPadding(a2, a2, a2, a2);
        // Utils.isTabletUserInterface(ctx) also picks the close icon: ic_close_circle when true, ic_close otherwise.
        if (Utils.isTabletUserInterface(contextScreenHost.ctx)) {
            view2.setImageResource(R.drawable.ic_close_circle);
        } else {
            view2.setImageDrawable(AppCompatResources.getDrawable(contextScreenHost.ctx, R.drawable.ic_close));
        }
        if (closeView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        layout.addView(closeView);
        RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(-2, -2);
        // Rules 10 and 11 pin the close button to the top right corner.
        rl2.addRule(10);
        rl2.addRule(11);
        closeView.setLayoutParams(rl2);
        // The id is made before the column is built so the column can carry it and the link can
        // later be placed below it.
        int generateViewId = ViewCompat.generateViewId();
        Function1<Context, _LinearLayout> columnFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
        Context context7 = layout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context7, "manager.context");
        if (context7 == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View columnView = columnFactory.invoke(context7);
        _LinearLayout view3 = (_LinearLayout) columnView;
        // 1 is CENTER_HORIZONTAL for the column's children.
        view3.setGravity(1);
        view3.setBackgroundResource(R.drawable.dialog_background);
        view3.setId(generateViewId);
        // Clips the children to the background's outline so they follow its shape.
        view3.setClipToOutline(true);
        Function1<Context, Space> spaceFactory = $$Anko$Factories$Sdk25View.INSTANCE.getSPACE();
        Context context8 = view3.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context8, "manager.context");
        if (context8 == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View space = spaceFactory.invoke(context8);
        if (space == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        view3.addView(space);
        Context spaceContext = view3.getContext();
        Intrinsics.checkExpressionValueIsNotNull(spaceContext, "context");
        int spaceHeight = DimensionsKt.dip(spaceContext, 16);
        space.setLayoutParams(new LinearLayout.LayoutParams(-2, spaceHeight));
        Function1<Context, ImageView> logoFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        Context context9 = view3.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context9, "manager.context");
        if (context9 == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View logoView = logoFactory.invoke(context9);
        ((ImageView) logoView).setImageResource(R.drawable.logo_rate);
        if (logoView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        view3.addView(logoView);
        Context context10 = view3.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context10, "manager.context");
        if (context10 == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        Context bodyContext = context10 instanceof AnkoContextThemeWrapper && ((AnkoContextThemeWrapper) context10).theme == R.style.DialogBody
                ? context10 : new AnkoContextThemeWrapper(context10, R.style.DialogBody);
        AppCompatTextView bodyView = new AppCompatTextView(bodyContext);
        String body = arguments.getString("body");
        // A missing body shows as empty text.
        bodyView.setText(body == null ? "" : body);
        Context context11 = bodyView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context11, "context");
        CustomViewPropertiesKt.setHorizontalPadding(bodyView, DimensionsKt.dip(context11, 36));
        view3.addView(bodyView);
        bodyView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        Function1<Context, Space> bottomSpaceFactory = $$Anko$Factories$Sdk25View.INSTANCE.getSPACE();
        Context context12 = view3.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context12, "manager.context");
        if (context12 == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View bottomSpace = bottomSpaceFactory.invoke(context12);
        if (bottomSpace == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        view3.addView(bottomSpace);
        Context bottomSpaceContext = view3.getContext();
        Intrinsics.checkExpressionValueIsNotNull(bottomSpaceContext, "context");
        int bottomSpaceHeight = DimensionsKt.dip(bottomSpaceContext, 32);
        bottomSpace.setLayoutParams(new LinearLayout.LayoutParams(-2, bottomSpaceHeight));
        String action = arguments.getString("action");
        // A missing action is treated as empty.
        if (action == null) {
            action = "";
        }
        // The action button is added only when StringsKt.isBlank(action) is false.
        if (!StringsKt.isBlank(action)) {
            Context context13 = view3.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context13, "manager.context");
            if (context13 == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            Context buttonContext = context13 instanceof AnkoContextThemeWrapper
                    && ((AnkoContextThemeWrapper) context13).theme == R.style.LoginDialogButton ? context13
                    : new AnkoContextThemeWrapper(context13, R.style.LoginDialogButton);
            AppCompatTextView actionButton = new AppCompatTextView(buttonContext);
            actionButton.setClipToOutline(true);
            actionButton.setText(action);
            Context context14 = actionButton.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context14, "context");
            actionButton.setMinimumHeight(DimensionsKt.dip(context14, 56));
            actionButton.setOnClickListener(new FunctionClickListener(new ActionClickHandler(action, generateViewId, screenHost, this)));
            actionButton.setBackgroundResource(R.drawable.dialog_button);
            view3.addView(actionButton);
            // -1 makes the button as wide as the column.
            actionButton.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
        if (columnView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        layout.addView(columnView);
        RelativeLayout.LayoutParams rl3 = new RelativeLayout.LayoutParams(-2, -2);
        // 13 centres the column in the parent.
        rl3.addRule(13);
        columnView.setLayoutParams(rl3);
        Context context15 = layout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context15, "manager.context");
        if (context15 == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        Context linkContext = context15 instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) context15).theme == R.style.TextLinkStyle ? context15
                : new AnkoContextThemeWrapper(context15, R.style.TextLinkStyle);
        AppCompatTextView laterView = new AppCompatTextView(linkContext);
        laterView.setText(R.string.thanks_not_now);
        laterView.setOnClickListener(new FunctionClickListener(new LaterClickHandler(screenHost, this)));
        // underline the link text
        laterView.setPaintFlags(laterView.getPaintFlags() | 8);
        layout.addView(laterView);
        RelativeLayout.LayoutParams rl4 = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 3 with generateViewId places the link below the column, and 14 centres it
        // horizontally.
        rl4.addRule(3, generateViewId);
        rl4.addRule(14);
        Context topMarginContext = layout.getContext();
        Intrinsics.checkExpressionValueIsNotNull(topMarginContext, "context");
        rl4.topMargin = DimensionsKt.dip(topMarginContext, 28);
        laterView.setLayoutParams(rl4);
        // The root is attached to the host the same way the context was chosen. It is returned as
        // a RelativeLayout, matching the RelativeLayout.LayoutParams given to its children.
        if (view == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        if (isViewGroup) {
            ((ViewGroup) screenHost).addView(view);
        } else {
            screenHost.addView(view, null);
        }
        return (RelativeLayout) view;
    }
}
