/*
 * Builds the screen's view tree in code through Anko view factories, each fetched as a Function1
 * from a context to a new view and invoked with the context of the parent it will join. On the
 * tablet path, the children are first added with ids and plain params. A ConstraintSetBuilder then
 * clones that state, TabletLayoutConstraints adds per-view rules to it, and applyTo writes the
 * result back, so the ids must exist before the clone. The reset button's clicks go through
 * ActionClickListener to NoOpViewAction. Every device check reads the same host.ctx, and the
 * finished root is handed to ui before it is returned.
 */
package app.ui.layout;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.ellevan.secure.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import com.ellevan.secure.util.Utils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko._LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import org.jetbrains.anko.$$Anko$Factories$CustomViews;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.constraint.layout.$$Anko$Factories$ConstraintLayoutViewGroup;
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder;
import org.jetbrains.anko.constraint.layout._ConstraintLayout;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.support.v4.$$Anko$Factories$SupportV4ViewGroup;
import org.jetbrains.anko.support.v4._SlidingPaneLayout;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;

/**
 * Builds the root view tree for a MainFragment host and attaches it to ui. When Utils.isTabletUserInterface(host.ctx) is
 * true, it builds a constraint layout with a left bar, title, toolbar, menu, main area and two
 * shadows. Otherwise it builds a sliding pane inside banner_container. Both shapes get a full-size
 * overlay on top. The root is created as a _FrameLayout and returned as a FrameLayout.
 */
public final class AppLayoutFactory implements AnkoComponent<MainFragment> {
    /**
     * Builds a fresh tree on every call and caches nothing, so two calls give two independent
     * roots, each added to its ui.
     */
    @Override
    public View createView(AnkoContext<? extends MainFragment> ui) {
        // A null ui is reported through Intrinsics.throwIllegalArgument, which throws (throw null is
        // never reached). The same pattern guards each context and view below.
        if (ui == null) {
            Intrinsics.throwIllegalArgument("ui");
            throw null;
        }
        // The FRAME_LAYOUT factory is fetched before the context is known and is invoked only
        // after the context has passed its null check.
        Function1<Context, _FrameLayout> rootFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
        // The context comes from the view itself when ui is a ViewGroup, otherwise from AnkoContextImpl.ctx. Both
        // cases still need ui to be an AnkoContextImpl, because it is cast to one below regardless of branch.
        boolean isViewGroup = ui instanceof ViewGroup;
        Context context;
        // The branch order matters: getContext is read only when ui really is a ViewGroup, and ctx
        // is a field of AnkoContextImpl.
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
        // The root is built on whichever context was chosen, and children built from
        // rootGroup.getContext() receive that same context object.
        View root = rootFactory.invoke(context);
        ViewGroup rootGroup = (_FrameLayout) root;
        // host.ctx, not the context chosen above, drives every device test below (tablet, large
        // screen, landscape) and also the slider fade colour lookup.
        AnkoContextImpl host = (AnkoContextImpl) ui;
        // Only menu and main are built in both branches, with the same ids and settings. The ids
        // left_bar, title, custom_toolbar, menu_shadow and toolbar_shadow exist only on this path,
        // and banner_container and pane exist only in the else branch, so a lookup of one of them
        // finds nothing on the other layout.
        if (Utils.isTabletUserInterface(host.ctx)) {
            Function1<Context, _ConstraintLayout> constraintFactory = $$Anko$Factories$ConstraintLayoutViewGroup.INSTANCE.getCONSTRAINT_LAYOUT();
            if (rootGroup == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            Context constraintContext = rootGroup.getContext();
            Intrinsics.checkExpressionValueIsNotNull(constraintContext, "manager.context");
            if (constraintContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            // The constraint layout takes the root's context, and each of its direct children
            // below takes the constraint layout's context in turn.
            View constraintView = constraintFactory.invoke(constraintContext);
            _ConstraintLayout constraintLayout = (_ConstraintLayout) constraintView;
            Function1<Context, View> leftBarFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
            if (constraintLayout == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            Context leftBarContext = constraintLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(leftBarContext, "manager.context");
            if (leftBarContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View leftBar = leftBarFactory.invoke(leftBarContext);
            // The id is read twice later: by the clone, and by TabletLayoutConstraints through
            // leftBar.getId() as an anchor for the other views' rules.
            leftBar.setId(R.id.left_bar);
            leftBar.setBackgroundResource(R.drawable.toolbar_background);
            constraintLayout.addView(leftBar);
            // When Utils.isLargeUserInterface(host.ctx) is true, the bar gets a fixed width from DimensionsKt.dip with 300.
            // Otherwise the width is 0 and the constrained width and 32% settings below apply instead. The two
            // choices are exclusive.
            int leftBarWidth;
            if (Utils.isLargeUserInterface(host.ctx)) {
                Context widthContext = constraintLayout.getContext();
                Intrinsics.checkExpressionValueIsNotNull(widthContext, "context");
                // DimensionsKt.dip multiplies the dp value by the display density and truncates to
                // an int: density 2.0 gives 600 px, and density 2.625 gives 787 px.
                leftBarWidth = DimensionsKt.dip(widthContext, 300);
            } else {
                leftBarWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            }
            // Because the height is MATCH_CONSTRAINT, the bar's vertical extent depends on the
            // constraints in the set applied after the clone.
            ConstraintLayout.LayoutParams leftBarParams = new ConstraintLayout.LayoutParams(leftBarWidth, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            if (!Utils.isLargeUserInterface(host.ctx)) {
                leftBarParams.constrainedWidth = true;
                leftBarParams.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
                // With MATCH_CONSTRAINT_PERCENT, the width is 32% of the parent: a constraint
                // layout 1000 px wide gives a bar 320 px wide.
                leftBarParams.matchConstraintPercentWidth = 0.32F;
            }
            // validate() runs only after every field is set and before the params are attached, as for
            // every ConstraintLayout.LayoutParams in this method.
            leftBarParams.validate();
            leftBar.setLayoutParams(leftBarParams);
            Context titleBaseContext = constraintLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(titleBaseContext, "manager.context");
            if (titleBaseContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            // Wrap the context in the title theme unless it already carries it
            Context titleContext = !(titleBaseContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) titleBaseContext).theme != R.style.ToolbarTitle
                    ? new AnkoContextThemeWrapper(titleBaseContext, R.style.ToolbarTitle) : titleBaseContext;
            // The ToolbarTitle style reaches this text view only through its context, because no
            // style attribute is passed to the constructor.
            AppCompatTextView title = new AppCompatTextView(titleContext);
            title.setId(R.id.title);
            title.setBackgroundResource(R.drawable.toolbar_background);
            title.setText(R.string.service);
            title.setGravity(Gravity.CENTER_VERTICAL);
            Context horizontalPaddingContext = title.getContext();
            Intrinsics.checkExpressionValueIsNotNull(horizontalPaddingContext, "context");
            // The padding is 24 dp on the left and right and 12 dp on the top and bottom; at
            // density 1.5 that is 36 px and 18 px.
            CustomViewPropertiesKt.setHorizontalPadding(title, DimensionsKt.dip(horizontalPaddingContext, 24));
            Context verticalPaddingContext = title.getContext();
            Intrinsics.checkExpressionValueIsNotNull(verticalPaddingContext, "context");
            CustomViewPropertiesKt.setVerticalPadding(title, DimensionsKt.dip(verticalPaddingContext, 12));
            // addView gives the title the constraint layout's default params, which the params
            // built next then replace.
            constraintLayout.addView(title);
            // Width 0 and WRAP_CONTENT height, constrained, with a minimum height from DimensionsKt.dip with 56.
            // customToolbar below gets exactly the same values.
            ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, WRAP_CONTENT);
            titleParams.constrainedHeight = true;
            Context titleHeightContext = constraintLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(titleHeightContext, "context");
            // matchConstraintMinHeight is stored in pixels; at density 3.0 the 56 dp value becomes
            // 168 px.
            titleParams.matchConstraintMinHeight = DimensionsKt.dip(titleHeightContext, 56);
            titleParams.validate();
            title.setLayoutParams(titleParams);
            Function1<Context, _LinearLayout> toolbarFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getLINEAR_LAYOUT();
            Context toolbarContext = constraintLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(toolbarContext, "manager.context");
            if (toolbarContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View customToolbarView = toolbarFactory.invoke(toolbarContext);
            _LinearLayout customToolbar = (_LinearLayout) customToolbarView;
            customToolbar.setId(R.id.custom_toolbar);
            customToolbar.setBackgroundResource(R.drawable.toolbar_background);
            // Padding passed to CustomViewPropertiesKt.setRightPadding is 8 by default and 24 when Utils.isLandscape(host.ctx) is true.
            int paddingDp = 8;
            // The custom toolbar starts hidden. The clone copies this
            // visibility into the constraint set, so the set records it as hidden too.
            customToolbar.setVisibility(View.GONE);
            Context rightPaddingContext;
            if (Utils.isLandscape(host.ctx)) {
                rightPaddingContext = customToolbar.getContext();
                Intrinsics.checkExpressionValueIsNotNull(rightPaddingContext, "context");
                paddingDp = 24;
            } else {
                rightPaddingContext = customToolbar.getContext();
                Intrinsics.checkExpressionValueIsNotNull(rightPaddingContext, "context");
            }
            // Each conversion uses the toolbar's own context: at density 2.0 the right padding is
            // 16 px in portrait and 48 px in landscape, while the left padding stays at 24 dp (48
            // px).
            CustomViewPropertiesKt.setRightPadding(customToolbar, DimensionsKt.dip(rightPaddingContext, paddingDp));
            Context leftPaddingContext = customToolbar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(leftPaddingContext, "context");
            CustomViewPropertiesKt.setLeftPadding(customToolbar, DimensionsKt.dip(leftPaddingContext, 24));
            customToolbar.setGravity(Gravity.CENTER_VERTICAL);
            Context customTitleContext = customToolbar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(customTitleContext, "manager.context");
            if (customTitleContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            // Same check as for the title: the context is wrapped in ToolbarTitle only if it is
            // not already an AnkoContextThemeWrapper with that style, so it is never wrapped twice.
            if (!(customTitleContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) customTitleContext).theme != R.style.ToolbarTitle) {
                customTitleContext = new AnkoContextThemeWrapper(customTitleContext, R.style.ToolbarTitle);
            }
            AppCompatTextView customTitle = new AppCompatTextView(customTitleContext);
            customTitle.setId(R.id.custom_title);
            CustomViewPropertiesKt.setTextColorResource(customTitle, R.color.toolbar_accent);
            Context customTitlePaddingContext = customTitle.getContext();
            Intrinsics.checkExpressionValueIsNotNull(customTitlePaddingContext, "context");
            CustomViewPropertiesKt.setVerticalPadding(customTitle, DimensionsKt.dip(customTitlePaddingContext, 12));
            customToolbar.addView(customTitle);
            // The title has weight 1.0 and the spacer and button have none, so the title takes all
            // leftover width of the horizontal toolbar, which pushes the spacer and reset button
            // to its right end.
            customTitle.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1.0F));
            Function1<Context, Space> spaceFactory = $$Anko$Factories$Sdk25View.INSTANCE.getSPACE();
            Context spaceContext = customToolbar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(spaceContext, "manager.context");
            if (spaceContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View spaceView = spaceFactory.invoke(spaceContext);
            if (spaceView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            customToolbar.addView(spaceView);
            Context spacerContext = customToolbar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(spacerContext, "context");
            // Fixed gap of DimensionsKt.dip with 8 between the title and the reset button.
            int spacerWidth = DimensionsKt.dip(spacerContext, 8);
            spaceView.setLayoutParams(new LinearLayout.LayoutParams(spacerWidth, WRAP_CONTENT));
            Context resetBaseContext = customToolbar.getContext();
            Intrinsics.checkExpressionValueIsNotNull(resetBaseContext, "manager.context");
            if (resetBaseContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            // The reset button's context is wrapped the same way as the title's, but checked
            // against ResetButton instead of ToolbarTitle.
            Context resetContext = !(resetBaseContext instanceof AnkoContextThemeWrapper)
                    || ((AnkoContextThemeWrapper) resetBaseContext).theme != R.style.ResetButton
                    ? new AnkoContextThemeWrapper(resetBaseContext, R.style.ResetButton) : resetBaseContext;
            // appcompat's R.attr.buttonStyle is passed as the default style attribute, on top of the
            // ResetButton-themed context.
            AppCompatButton resetButton = new AppCompatButton(resetContext, null, androidx.appcompat.R.attr.buttonStyle);
            resetButton.setId(R.id.reset);
            resetButton.setText(R.string.reset);
            NoOpViewAction resetAction = NoOpViewAction.instance;
            // Each click is passed to NoOpViewAction, whose invoke returns Unit.INSTANCE, so the
            // not-null check in ActionClickListener passes and the click changes nothing else.
            resetButton.setOnClickListener(new ActionClickListener(resetAction));
            customToolbar.addView(resetButton);
            resetButton.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
            if (customToolbarView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            // The constraint layout's children end up in this order: left bar, title, custom
            // toolbar, menu, main, then the two shadows. By default, later children draw above
            // earlier ones where they overlap, so the shadows come last.
            constraintLayout.addView(customToolbarView);
            ConstraintLayout.LayoutParams toolbarParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, WRAP_CONTENT);
            toolbarParams.constrainedHeight = true;
            Context toolbarHeightContext = constraintLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(toolbarHeightContext, "context");
            toolbarParams.matchConstraintMinHeight = DimensionsKt.dip(toolbarHeightContext, 56);
            toolbarParams.validate();
            customToolbar.setLayoutParams(toolbarParams);
            Function1<Context, _FrameLayout> menuFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
            Context menuContext = constraintLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(menuContext, "manager.context");
            if (menuContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View menuView = menuFactory.invoke(menuContext);
            _FrameLayout menu = (_FrameLayout) menuView;
            menu.setId(R.id.menu);
            menu.setBackgroundResource(R.drawable.drawer);
            if (menuView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            constraintLayout.addView(menuView);
            Function1<Context, _FrameLayout> mainFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
            Context mainContext = constraintLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(mainContext, "manager.context");
            if (mainContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View mainView = mainFactory.invoke(mainContext);
            FrameLayout main = (_FrameLayout) mainView;
            main.setId(R.id.main);
            // Because main is clickable and focusable, touches on its empty parts are consumed by
            // it rather than reaching any view drawn beneath it.
            main.setClickable(true);
            main.setFocusable(true);
            CustomViewPropertiesKt.setBackgroundColorResource(main, R.color.window_background);
            if (mainView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            constraintLayout.addView(mainView);
            Function1<Context, View> menuShadowFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
            Context menuShadowContext = constraintLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(menuShadowContext, "manager.context");
            if (menuShadowContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            // Each shadow is a plain View whose only appearance is its drawable background.
            View menuShadow = menuShadowFactory.invoke(menuShadowContext);
            menuShadow.setId(R.id.menu_shadow);
            menuShadow.setBackgroundResource(R.drawable.right_shadow);
            constraintLayout.addView(menuShadow);
            Function1<Context, View> toolbarShadowFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
            Context toolbarShadowContext = constraintLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(toolbarShadowContext, "manager.context");
            if (toolbarShadowContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View toolbarShadow = toolbarShadowFactory.invoke(toolbarShadowContext);
            toolbarShadow.setId(R.id.toolbar_shadow);
            toolbarShadow.setBackgroundResource(R.drawable.toolbar_shadow);
            constraintLayout.addView(toolbarShadow);
            // Every child must have an id by this point: the clone below throws for any child
            // without one.
            TabletLayoutConstraints tabletConstraints = new TabletLayoutConstraints(constraintLayout, title, leftBar,
                    customToolbar, menu, main, menuShadow, toolbarShadow, ui);
            // ConstraintSetBuilder is the Anko subclass of ConstraintSet that
            // TabletLayoutConstraints casts its argument to, so a plain ConstraintSet would fail
            // that cast.
            ConstraintSet constraintSet = new ConstraintSetBuilder();
            // Copy the current state of every child into the constraint set
            constraintSet.clone(constraintLayout);
            // TabletLayoutConstraints reads the ids of title, leftBar and menu and adds one rule
            // per view to the cloned set, which stays detached from the views until applyTo runs.
            tabletConstraints.invoke(constraintSet);
            // applyTo writes the set back into each child's layout params, so the params set above
            // survive only as the clone captured them and as the rules leave them.
            constraintSet.applyTo(constraintLayout);
            // Clearing the layout's own stored set leaves the children's layout params, as written
            // by applyTo, as the only source of their constraints.
            constraintLayout.setConstraintSet(null);
            if (constraintView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            rootGroup.addView(constraintView);
            // The constraint layout fills the root frame, so the left bar's 32% is measured
            // against the full root width.
            constraintView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        } else {
            // VERTICAL_LAYOUT_FACTORY yields a vertical LinearLayout, which is what lets the
            // pane's weight below claim height.
            Function1<Context, _LinearLayout> containerFactory = $$Anko$Factories$CustomViews.INSTANCE.getVERTICAL_LAYOUT_FACTORY();
            if (rootGroup == null) {
                Intrinsics.throwIllegalArgument("manager");
                throw null;
            }
            Context containerContext = rootGroup.getContext();
            Intrinsics.checkExpressionValueIsNotNull(containerContext, "manager.context");
            if (containerContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View containerView = containerFactory.invoke(containerContext);
            _LinearLayout container = (_LinearLayout) containerView;
            container.setId(R.id.banner_container);
            // These LinearLayout params are replaced by FrameLayout params once the container is
            // added to the root frame.
            container.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            Function1<Context, _SlidingPaneLayout> paneFactory = $$Anko$Factories$SupportV4ViewGroup.INSTANCE.getSLIDING_PANE_LAYOUT();
            Context paneContext = container.getContext();
            Intrinsics.checkExpressionValueIsNotNull(paneContext, "manager.context");
            if (paneContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View paneView = paneFactory.invoke(paneContext);
            _SlidingPaneLayout slidingPaneLayout = (_SlidingPaneLayout) paneView;
            // The fade colour is resolved from resources through host.ctx.
            slidingPaneLayout.setSliderFadeColor(androidx.core.content.ContextCompat.getColor(host.ctx, R.color.slider_fade_color));
            slidingPaneLayout.setId(R.id.pane);
            Function1<Context, _FrameLayout> menuFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
            Context menuContext = slidingPaneLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(menuContext, "manager.context");
            if (menuContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View menuView = menuFactory.invoke(menuContext);
            _FrameLayout menu = (_FrameLayout) menuView;
            menu.setId(R.id.menu);
            menu.setBackgroundResource(R.drawable.drawer);
            if (menuView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            // SlidingPaneLayout gives its children roles by order: menu, added first, is the side
            // pane, and main, added second, is the content that slides over it. Swapping the two
            // addView calls would swap the roles.
            slidingPaneLayout.addView(menuView);
            Context menuWidthContext = slidingPaneLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(menuWidthContext, "context");
            // getDimensionPixelSize returns whole pixels rounded from the resource value, so
            // menuWidth is already in px and needs no dip conversion.
            int menuWidth = menuWidthContext.getResources().getDimensionPixelSize(R.dimen.menu_width);
            menuView.setLayoutParams(new SlidingPaneLayout.LayoutParams(menuWidth, MATCH_PARENT));
            Function1<Context, _FrameLayout> mainFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
            Context mainContext = slidingPaneLayout.getContext();
            Intrinsics.checkExpressionValueIsNotNull(mainContext, "manager.context");
            if (mainContext == null) {
                Intrinsics.throwIllegalArgument("ctx");
                throw null;
            }
            View mainView = mainFactory.invoke(mainContext);
            FrameLayout main = (_FrameLayout) mainView;
            main.setId(R.id.main);
            main.setClickable(true);
            main.setFocusable(true);
            CustomViewPropertiesKt.setBackgroundColorResource(main, R.color.window_background);
            if (mainView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            slidingPaneLayout.addView(mainView);
            // Main asks for the full width, so when menu and main cannot fit side by side,
            // SlidingPaneLayout overlaps them and fades the covered side pane with the colour set
            // above.
            mainView.setLayoutParams(new SlidingPaneLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            if (paneView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            container.addView(paneView);
            // With a WRAP_CONTENT height and weight 1.0 in the vertical container, the pane takes
            // all of the container's remaining height.
            paneView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1.0F));
            if (containerView == null) {
                Intrinsics.throwIllegalArgument("view");
                throw null;
            }
            rootGroup.addView(containerView);
            containerView.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        }
        // The overlay is created and added after either branch, so it is the root's last child and
        // by default draws above the branch content.
        Function1<Context, _FrameLayout> overlayFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT();
        if (rootGroup == null) {
            Intrinsics.throwIllegalArgument("manager");
            throw null;
        }
        Context overlayContext = rootGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(overlayContext, "manager.context");
        if (overlayContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }
        View overlay = overlayFactory.invoke(overlayContext);
        overlay.setId(R.id.overlay);
        if (overlay == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        rootGroup.addView(overlay);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        if (root == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }
        // A ViewGroup host takes the root directly; any other host receives it through AnkoContext.addView
        // with null.
        if (isViewGroup) {
            ((ViewGroup) ui).addView(root);
        } else {
            ui.addView(root, null);
        }
        // The root was created as a _FrameLayout, so this cast to FrameLayout holds in both branches.
        return (FrameLayout) root;
    }
}
