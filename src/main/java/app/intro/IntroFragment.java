/*
 * Builds the intro screen entirely in code with Anko view factories and opens the login dialog
 * when the intro ends. onCreateView makes one IntroData that feeds the pager adapter, the dot row,
 * DotIndicatorSetup and SignInHandler. It then assembles a full-screen RelativeLayout: background
 * image, logo at the top, a sign-in button bar at the bottom, and a ViewPager between them with a
 * top spacer and a bottom dot row as decor views, plus a pattern strip under the logo. The sign-in
 * click reaches onFinished because the fragment is ui's owner. onDestroyView clears the view
 * cache.
 */
package app.intro;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ellevan.secure.R;

import app.text.LoginDialogFragment;
import androidx.fragment.app.FragmentManager;
import com.ellevan.secure.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.widget.AppCompatButton;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.support.v4.$$Anko$Factories$SupportV4ViewGroup;
import org.jetbrains.anko.support.v4._ViewPager;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.RelativeLayoutLayoutParamsHelpersKt;
import org.jetbrains.anko.Sdk25PropertiesKt;
import org.jetbrains.anko.support.v4.__ViewPager_OnPageChangeListener;

public final class IntroFragment extends Fragment implements AnkoLogger, IntroContract.IntroListener {

    /**
     * Optional cache emptied by clearViewCache; it may be null, which clearViewCache allows.
     */
    public HashMap viewCache;


    /**
     * Rebuilds the whole tree on each call. container and savedInstanceState are not read, so no
     * state is restored, and the fragment framework attaches the returned root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (inflater == null) {
            Intrinsics.throwIllegalArgument("inflater");
            throw null;
        }

        // One IntroData serves the whole screen, so dot i and page i come from the same slide
        // list.
        IntroData data = new IntroData();

        AnkoContext.Companion factory = AnkoContext.Companion;
        Context requiredContext = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requiredContext, "requireContext()");
        // Passing this as owner is what lets SignInHandler reach onFinished; false means ui does
        // not set an activity's content view.
        AnkoContext ui = factory.create(requiredContext, this, false);
        if (ui == null) {
            Intrinsics.throwIllegalArgument("ui");
            throw null;
        }

        Function1<Context, _RelativeLayout> rootFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        boolean uiIsViewGroup = ui instanceof ViewGroup;
        Context rootParentContext;
        // The root's context is the ViewGroup's own when ui is one, otherwise the
        // AnkoContextImpl's ctx; a null result throws before any view is made.
        if (uiIsViewGroup) {
            rootParentContext = ((ViewGroup) ui).getContext();
            Intrinsics.checkExpressionValueIsNotNull(rootParentContext, "manager.context");
        }
        else {
            rootParentContext = ((AnkoContextImpl) ui).ctx;
        }

        if (rootParentContext == null) {
            Intrinsics.throwIllegalArgument("ctx");
            throw null;
        }

        View rootView = rootFactory.invoke(rootParentContext);
        _RelativeLayout root = (_RelativeLayout) rootView;
        // The root fills its parent in both directions.
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Background image
        Function1<Context, ImageView> backgroundFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        Context backgroundParentContext = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(backgroundParentContext, "manager.context");
        View backgroundView = backgroundFactory.invoke(backgroundParentContext);
        ImageView background = (ImageView) backgroundView;
        // CENTER_CROP fills the whole screen with the background and crops whatever overflows.
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageResource(R.drawable.main_bg);
        if (backgroundView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }

        // Added first, so every later child draws on top of it.
        root.addView(backgroundView);
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundParams.alignWithParent = true;
        backgroundView.setLayoutParams(backgroundParams);

        // Logo at the top
        Function1<Context, ImageView> logoFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();
        Context logoParentContext = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(logoParentContext, "manager.context");
        View logoView = logoFactory.invoke(logoParentContext);
        ImageView logo = (ImageView) logoView;
        Context logoPaddingContext = logo.getContext();
        Intrinsics.checkExpressionValueIsNotNull(logoPaddingContext, "context");
        // Raw 10 top padding and 8 bottom padding, each scaled by dip to pixels for this density.
        CustomViewPropertiesKt.setTopPadding(logo, DimensionsKt.dip(logoPaddingContext, 10));
        Context logoOtherPaddingContext = logo.getContext();
        Intrinsics.checkExpressionValueIsNotNull(logoOtherPaddingContext, "context");
        CustomViewPropertiesKt.setBottomPadding(logo, DimensionsKt.dip(logoOtherPaddingContext, 8));
        // The id is needed because the pager and the pattern strip are placed below the logo by
        // reference to it.
        logo.setId(R.id.logo);
        logo.setImageResource(R.drawable.nav_logo);
        logo.setBackgroundResource(R.drawable.nav_logo_background);
        logo.setScaleType(ImageView.ScaleType.CENTER);
        if (logoView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }

        root.addView(logoView);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The full-width logo sits at the top.
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        logoView.setLayoutParams(logoParams);

        // Button bar with the sign-in button
        Function1<Context, _LinearLayout> buttonBarFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getLINEAR_LAYOUT();
        Context buttonBarParentContext = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(buttonBarParentContext, "manager.context");
        View buttonBarView = buttonBarFactory.invoke(buttonBarParentContext);
        _LinearLayout buttonBar = (_LinearLayout) buttonBarView;
        buttonBar.setId(R.id.button_bar);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        // The cast exposes ctx for the device test; ui must be an AnkoContextImpl, or this throws
        // ClassCastException.
        AnkoContextImpl host = (AnkoContextImpl) ui;
        // When Utils.isTabletUserInterface(host.ctx) holds, the bar gets a drawable background clipped to its outline,
        // wrap-content width (-2), centering and a raw 16 bottom margin. Otherwise it gets a plain
        // color and full width (-1).
        if (Utils.isTabletUserInterface(host.ctx)) {
            buttonBar.setClipToOutline(true);
            buttonBar.setBackgroundResource(R.drawable.button_bar);
        } else {
            CustomViewPropertiesKt.setBackgroundColorResource(buttonBar, R.color.button_bar);
        }

        Context minWidthContext = buttonBar.getContext();
        Intrinsics.checkExpressionValueIsNotNull(minWidthContext, "context");
        // Raw 372 minimum width through dip, for example 744 pixels at density 2.0.
        buttonBar.setMinimumWidth(DimensionsKt.dip(minWidthContext, 372));
        Context buttonParentContext = buttonBar.getContext();
        Intrinsics.checkExpressionValueIsNotNull(buttonParentContext, "manager.context");
        // Reuses the context if it is already an AnkoContextThemeWrapper with R.style.IntroButton,
        // otherwise wraps it with that style, so the button starts from IntroButton attributes.
        Context buttonContext = !(buttonParentContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) buttonParentContext).theme != R.style.IntroButton
                ? new AnkoContextThemeWrapper(buttonParentContext, R.style.IntroButton) : buttonParentContext;
        AppCompatButton signInButton = new AppCompatButton(buttonContext, null);
        SignInHandler signInHandler = new SignInHandler(ui, data);
        // The click path runs the adapter, then SignInHandler, then onFinished on the fragment
        // through ui's owner.
        signInButton.setOnClickListener(new ClickListenerAdapter(signInHandler));
        signInButton.setText(R.string.intro_sign_in);
        // Set after construction, so this background replaces the one from the button style.
        signInButton.setBackgroundResource(R.drawable.clickable_background);
        buttonBar.addView(signInButton);
        // Width 0 with weight 1 gives the button all of the bar's width.
        signInButton.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        if (buttonBarView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }

        root.addView(buttonBarView);
        Context barHeightContext = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(barHeightContext, "context");
        int barHeight = DimensionsKt.dip(barHeightContext, 54);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        Context barHeightAgainContext = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(barHeightAgainContext, "context");
        barParams.height = DimensionsKt.dip(barHeightAgainContext, 54);
        barParams.width = Utils.isTabletUserInterface(host.ctx) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is a raw 54 converted
        // through DimensionsKt.dip.
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Anchored to the bottom and centered; centering only has an effect on tablets, where the
        // width wraps.
        barParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (Utils.isTabletUserInterface(host.ctx)) {
            Context marginContext = root.getContext();
            Intrinsics.checkExpressionValueIsNotNull(marginContext, "context");
            barParams.bottomMargin = DimensionsKt.dip(marginContext, 16);
        }

        buttonBarView.setLayoutParams(barParams);

        // Pager with the intro pages
        Function1<Context, _ViewPager> pagerFactory = $$Anko$Factories$SupportV4ViewGroup.INSTANCE.getVIEW_PAGER();
        Context pagerParentContext = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(pagerParentContext, "manager.context");
        View pagerView = pagerFactory.invoke(pagerParentContext);
        _ViewPager pager = (_ViewPager) pagerView;
        pager.setId(R.id.pager);
        // The adapter pages over data.slides, the same list the dot loop walks below.
        pager.setAdapter(new IntroPagerAdapter(data.slides, null, 2));
        Function1<Context, View> spacerFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
        Context spacerParentContext = pager.getContext();
        Intrinsics.checkExpressionValueIsNotNull(spacerParentContext, "manager.context");
        View spacer = spacerFactory.invoke(spacerParentContext);
        if (spacer == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }

        // The spacer is a decor view: ViewPager places it by gravity at its top and does not treat
        // it as a page.
        pager.addView(spacer);
        ViewPager.LayoutParams spacerParams = new ViewPager.LayoutParams();
        spacerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        Context spacerHeightContext = pager.getContext();
        Intrinsics.checkExpressionValueIsNotNull(spacerHeightContext, "context");
        spacerParams.height = DimensionsKt.dip(spacerHeightContext, 20);
        spacerParams.isDecor = true;
        spacerParams.gravity = Gravity.TOP;
        spacer.setLayoutParams(spacerParams);

        // Dot indicator, one dot per intro page
        Function1<Context, _LinearLayout> dotsFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getLINEAR_LAYOUT();
        Context dotsParentContext = pager.getContext();
        Intrinsics.checkExpressionValueIsNotNull(dotsParentContext, "manager.context");
        View dotsView = dotsFactory.invoke(dotsParentContext);
        _LinearLayout dots = (_LinearLayout) dotsView;
        Context dotsPaddingContext = dots.getContext();
        Intrinsics.checkExpressionValueIsNotNull(dotsPaddingContext, "context");
        int dotsPadding = DimensionsKt.dip(dotsPaddingContext, 16);
        // Raw 16 padding on all four sides of the dot row.
        dots.setPadding(dotsPadding, dotsPadding, dotsPadding, dotsPadding);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        dots.setGravity(Gravity.CENTER_HORIZONTAL);
        Iterable slides = data.slides;
        // Capacity is the slide count, or 10 when slides is not a Collection.
        Collection dotViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(slides, 10));
        int index = 0;
        for (Object item : slides) {
            int nextIndex = index + 1;
            // index only grows from zero, so a negative value means it overflowed
            // Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            IntroPage it = (IntroPage) item;
            Function1<Context, View> dotFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
            Context dotParentContext = dots.getContext();
            Intrinsics.checkExpressionValueIsNotNull(dotParentContext, "manager.context");
            View dot = dotFactory.invoke(dotParentContext);
            // Only dot 0 starts filled, matching the pager's initial page 0. With three slides the
            // row starts as the slide 0 dot drawable, empty, empty, until DotIndicatorUpdater
            // repaints it.
            Sdk25PropertiesKt.setBackgroundResource(dot, index != 0 ? R.drawable.dot_empty : it.getDotRes());
            dots.addView(dot);
            Context dotWidthContext = dots.getContext();
            Intrinsics.checkExpressionValueIsNotNull(dotWidthContext, "context");
            int dotWidth = DimensionsKt.dip(dotWidthContext, 10);
            Context dotHeightContext = dots.getContext();
            Intrinsics.checkExpressionValueIsNotNull(dotHeightContext, "context");
            int dotHeight = DimensionsKt.dip(dotHeightContext, 10);
            // Each dot is a raw 10 by 10, and a raw 8 is passed to CustomLayoutPropertiesKt.setMargin for its params.
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            Context dotMarginContext = dots.getContext();
            Intrinsics.checkExpressionValueIsNotNull(dotMarginContext, "context");
            // setMargin applies the same margin to all four sides, so adjacent dots sit 16 dip
            // apart.
            CustomLayoutPropertiesKt.setMargin(dotParams, DimensionsKt.dip(dotMarginContext, 8));
            dot.setLayoutParams(dotParams);
            dotViews.add(dot);
            index = nextIndex;
        }

        if (dotsView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }

        pager.addView(dotsView);
        // Same object as dots, cast so DotIndicatorSetup can hold it as a plain LinearLayout.
        LinearLayout dotsLayout = (LinearLayout) dotsView;
        ViewPager.LayoutParams dotsParams = new ViewPager.LayoutParams();
        dotsParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dotsParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dotsParams.isDecor = true;
        // Also a decor view, pinned to the pager's bottom across its full width, so the dots stay
        // put while pages scroll.
        dotsParams.gravity = Gravity.BOTTOM;
        dotsLayout.setLayoutParams(dotsParams);
        // The updater is stored in builderAction before builderAction goes to pager.addOnPageChangeListener, so it is
        // already set at that call.
        DotIndicatorSetup setup = new DotIndicatorSetup(dotsLayout, ui, data);
        __ViewPager_OnPageChangeListener builderAction = new __ViewPager_OnPageChangeListener();
        // Applying setup to the builder installs the page-selected callback; selecting page 2
        // later fills dot 2 and empties the rest.
        setup.invoke(builderAction);
        pager.addOnPageChangeListener(builderAction);
        if (pagerView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }

        root.addView(pagerView);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The pager sits between the logo and the button bar, so its height is whatever space they
        // leave.
        RelativeLayoutLayoutParamsHelpersKt.below(pagerParams, logoView);
        // buttonBarView carries R.id.button_bar from earlier, so this check passes as long as that
        // setId call stays.
        int buttonBarId = buttonBarView.getId();
        // ABOVE needs a real sibling id, so an unset id fails here
        // instead of leaving the pager unanchored.
        if (buttonBarId == View.NO_ID) {
            throw new AnkoException("Id is not set for " + buttonBarView);
        }

        pagerParams.addRule(RelativeLayout.ABOVE, buttonBarId);
        pagerView.setLayoutParams(pagerParams);

        // Pattern strip below the logo
        Function1<Context, View> patternFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
        Context patternParentContext = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(patternParentContext, "manager.context");
        View pattern = patternFactory.invoke(patternParentContext);
        // Added after the pager, so it draws over it. It is 20 dip tall and anchored below the
        // logo like the pager, so it covers the same band as the pager's 20 dip top spacer.
        Sdk25PropertiesKt.setBackgroundResource(pattern, R.drawable.snake_pattern);
        root.addView(pattern);
        Context patternHeightContext = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(patternHeightContext, "context");
        int patternHeight = DimensionsKt.dip(patternHeightContext, 20);
        RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, patternHeight);
        RelativeLayoutLayoutParamsHelpersKt.below(patternParams, logoView);
        pattern.setLayoutParams(patternParams);
        if (rootView == null) {
            Intrinsics.throwIllegalArgument("view");
            throw null;
        }

        // ui receives the finished root, and the method then returns that same object.
        if (uiIsViewGroup) {
            ((ViewGroup) ui).addView(rootView);
        } else {
            ui.addView(rootView, null);
        }

        return (RelativeLayout) rootView;
    }

    /**
     * Does nothing when viewCache is null; otherwise it removes all entries and keeps the map.
     */
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }


    }

    @Override
    public void onFinished() {
        // Does nothing when isResumed() is false. Otherwise it shows the login dialog, built with false,
        // through the manager from getParentFragmentManager().
        if (this.isResumed()) {
            LoginDialogFragment dialog = LoginDialogFragment.Companion.newInstance(false);
            FragmentManager fm = this.getParentFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fm, "parentFragmentManager");
            dialog.showSafely(fm);


        }
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the cache is emptied, each time the view is torn down.
        super.onDestroyView();
        this.clearViewCache();

    }
}
