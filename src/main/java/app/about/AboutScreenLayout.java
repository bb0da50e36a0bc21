/*
 * Builds the About screen's view tree in code and attaches it to the given Anko host. The root is
 * a full-screen RelativeLayout holding a cropped background image, a vertical app bar, a
 * decorative pattern strip, a title and a summary, in that order. The title and summary are placed
 * relative to the app bar by view ids, so those ids tie the steps together. A tablet check on the
 * host context decides whether the app bar shows a toolbar with a navigation button or is only
 * padded. Tapping that navigation button calls onNavigate on the host's owner through
 * NavigationClickListener.
 */
package app.about;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellevan.secure.R;

import androidx.appcompat.widget.AppCompatTextView;
import com.ellevan.secure.util.Utils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7ViewGroup;
import org.jetbrains.anko.appcompat.v7._Toolbar;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk25PropertiesKt;
import org.jetbrains.anko.appcompat.v7.AppcompatV7PropertiesKt;

/**
 * Stateless layout component; every view is created fresh inside createView, so one instance can
 * serve any number of hosts.
 */
public final class AboutScreenLayout implements AnkoComponent<AboutScreenLayout.NavigationListener> {
  /**
   * Shared singleton; it holds no fields, so sharing it carries no per-screen state.
   */
  public static final AboutScreenLayout instance = new AboutScreenLayout();

  /**
   * Builds the whole tree, adds its root to the host and returns that root as a RelativeLayout.
   */
  public View createView(AnkoContext<? extends NavigationListener> ui) {
    // A null host fails at once with IllegalArgumentException naming the parameter, before any
    // view is created.
    if (ui == null) {
      Intrinsics.throwIllegalArgument("ui");
      throw null;
    }

    Function1<Context, _RelativeLayout> rootFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();

    Context rootCtx;
    // The root needs a Context to be inflated; it comes from the host view when the host is a
    // ViewGroup, otherwise from the host's stored context.
    if (ui instanceof ViewGroup) {
      rootCtx = ((ViewGroup) ui).getContext();
      Intrinsics.checkExpressionValueIsNotNull(rootCtx, "manager.context");
    } else {
      // Hosts that are not view groups carry their own context
      rootCtx = ((AnkoContextImpl) ui).ctx;
    }
    if (rootCtx == null) {
      Intrinsics.throwIllegalArgument("ctx");
      throw null;
    }

    // Invoking the Anko factory creates the layout without attaching it; it is attached only at
    // the end of createView.
    View rootView = rootFactory.invoke(rootCtx);
    _RelativeLayout root = (_RelativeLayout) rootView;

    // The root fills its eventual parent so the stretched background covers the whole screen.
    root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    Function1<Context, ImageView> backgroundFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();

    Context backgroundCtx = root.getContext();
    Intrinsics.checkExpressionValueIsNotNull(backgroundCtx, "manager.context");

    View backgroundView = backgroundFactory.invoke(backgroundCtx);
    ImageView background = (ImageView) backgroundView;
    Sdk25PropertiesKt.setImageResource(background, R.drawable.about_background);
    background.setScaleType(ImageView.ScaleType.CENTER_CROP);

    root.addView(backgroundView);
    RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // The four ALIGN_PARENT rules pin all four edges to the parent, which stretches the background over
    // the whole screen despite wrap-content params. CENTER_CROP fills that area without
    // distortion.
    backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    background.setLayoutParams(backgroundParams);

    Function1<Context, _LinearLayout> appBarFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getLINEAR_LAYOUT();

    Context appBarCtx = root.getContext();
    Intrinsics.checkExpressionValueIsNotNull(appBarCtx, "manager.context");

    View appBarView = appBarFactory.invoke(appBarCtx);
    _LinearLayout appBar = (_LinearLayout) appBarView;
    // This id is the anchor for the pattern's BELOW rule and for the title's ALIGN_LEFT and
    // ALIGN_RIGHT rules further down.
    appBar.setId(R.id.app_bar);
    appBar.setOrientation(LinearLayout.VERTICAL);
    // The host is cast to AnkoContextImpl here to read its context for the tablet check; the same
    // context is checked again for the width and pattern choices below.
    AnkoContextImpl host = (AnkoContextImpl) ui;
    boolean isTablet = Utils.isTabletUserInterface(host.ctx);

    // Tablets get padding only and no toolbar; phones get a background drawable and a toolbar
    // holding the navigation icon and title.
    if (isTablet) {
      Context topPaddingCtx = appBar.getContext();
      Intrinsics.checkExpressionValueIsNotNull(topPaddingCtx, "context");

      // dip converts density-independent units to pixels for this context, e.g. 16 at a density of
      // 2.0 gives 32 px of top padding.
      CustomViewPropertiesKt.setTopPadding(appBar, DimensionsKt.dip(topPaddingCtx, 16));
      Context horizontalPaddingCtx = appBar.getContext();
      Intrinsics.checkExpressionValueIsNotNull(horizontalPaddingCtx, "context");

      CustomViewPropertiesKt.setHorizontalPadding(appBar, DimensionsKt.dip(horizontalPaddingCtx, 8));
    } else {
      appBar.setBackgroundResource(R.drawable.about);
      Function1<Context, _Toolbar> toolbarFactory = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();

      Context toolbarCtx = appBar.getContext();
      Intrinsics.checkExpressionValueIsNotNull(toolbarCtx, "manager.context");

      View toolbarView = toolbarFactory.invoke(toolbarCtx);
      _Toolbar toolbar = (_Toolbar) toolbarView;

      AppcompatV7PropertiesKt.setNavigationIconResource(toolbar, R.drawable.ic_menu_24dp);
      // The listener keeps the host and resolves the navigation target only when tapped, so the
      // owner is not looked up during layout.
      toolbar.setNavigationOnClickListener(new NavigationClickListener(ui));

      Context toolbarTitleCtx = toolbar.getContext();
      Intrinsics.checkExpressionValueIsNotNull(toolbarTitleCtx, "manager.context");

      // An existing wrapper with the ToolbarTitle theme is reused; otherwise the context is
      // wrapped so the text view picks up that style's attributes.
      Context toolbarTitleThemed = toolbarTitleCtx instanceof AnkoContextThemeWrapper
          && ((AnkoContextThemeWrapper) toolbarTitleCtx).theme == R.style.ToolbarTitle ? toolbarTitleCtx
          : new AnkoContextThemeWrapper(toolbarTitleCtx, R.style.ToolbarTitle);

      TextView toolbarTitle = new AppCompatTextView(toolbarTitleThemed);
      toolbarTitle.setText(R.string.about);

      toolbar.addView(toolbarTitle);

      // Added before the logo, so in the vertical app bar the toolbar sits above the logo.
      appBar.addView(toolbarView);
    }

    Function1<Context, ImageView> logoFactory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();

    Context logoCtx = appBar.getContext();
    Intrinsics.checkExpressionValueIsNotNull(logoCtx, "manager.context");

    View logoView = logoFactory.invoke(logoCtx);
    Sdk25PropertiesKt.setImageResource((ImageView) logoView, R.drawable.logo_about);

    appBar.addView(logoView);
    LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // Centers the logo in the vertical app bar.
    logoParams.gravity = Gravity.CENTER_HORIZONTAL;
    logoView.setLayoutParams(logoParams);

    root.addView(appBarView);
    RelativeLayout.LayoutParams appBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    appBarParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
    // On tablets the bar is only as wide as its content and CENTER_HORIZONTAL centers it; on
    // phones it spans the full width.
    appBarParams.width = Utils.isTabletUserInterface(host.ctx) ? RelativeLayout.LayoutParams.WRAP_CONTENT : RelativeLayout.LayoutParams.MATCH_PARENT;
    // Keeps the app bar at the top, centered horizontally.
    appBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    appBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    appBarView.setLayoutParams(appBarParams);

    Function1<Context, View> patternFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();

    Context patternCtx = root.getContext();
    Intrinsics.checkExpressionValueIsNotNull(patternCtx, "manager.context");

    View pattern = patternFactory.invoke(patternCtx);
    // The title's BELOW rule looks this id up, so it must not change.
    pattern.setId(R.id.pattern);
    pattern.setBackgroundResource(R.drawable.transparent_snake_pattern);

    boolean hidePattern = Utils.isTabletUserInterface(host.ctx);
    // INVISIBLE hides the pattern but keeps its 20-unit height, so the title laid
    // out below it keeps the same position.
    pattern.setVisibility(hidePattern ? View.INVISIBLE : View.VISIBLE);

    root.addView(pattern);
    Context patternHeightCtx = root.getContext();
    Intrinsics.checkExpressionValueIsNotNull(patternHeightCtx, "context");
    // The strip is 20 dip tall, e.g. 60 px at a density of 3.0; it spans the full width under the
    // app bar.
    int patternHeight = DimensionsKt.dip(patternHeightCtx, 20);
    RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, patternHeight);
    patternParams.addRule(RelativeLayout.BELOW, R.id.app_bar);
    pattern.setLayoutParams(patternParams);

    Context titleCtx = root.getContext();
    Intrinsics.checkExpressionValueIsNotNull(titleCtx, "manager.context");

    // Same reuse rule as the toolbar title: wrap with AboutTitle unless the context already
    // carries exactly that theme.
    Context titleThemed = !(titleCtx instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) titleCtx).theme != R.style.AboutTitle
        ? new AnkoContextThemeWrapper(titleCtx, R.style.AboutTitle) : titleCtx;

    AppCompatTextView title = new AppCompatTextView(titleThemed);
    Context titleTopPaddingCtx = title.getContext();

    Intrinsics.checkExpressionValueIsNotNull(titleTopPaddingCtx, "context");
    // Padding is 16 dip at the top and on both sides and 8 dip at the bottom, which spaces the
    // title from the strip above and the summary below.
    CustomViewPropertiesKt.setTopPadding(title, DimensionsKt.dip(titleTopPaddingCtx, 16));
    Context titleHorizontalPaddingCtx = title.getContext();

    Intrinsics.checkExpressionValueIsNotNull(titleHorizontalPaddingCtx, "context");
    CustomViewPropertiesKt.setHorizontalPadding(title, DimensionsKt.dip(titleHorizontalPaddingCtx, 16));
    Context titleBottomPaddingCtx = title.getContext();

    Intrinsics.checkExpressionValueIsNotNull(titleBottomPaddingCtx, "context");
    CustomViewPropertiesKt.setBottomPadding(title, DimensionsKt.dip(titleBottomPaddingCtx, 8));
    // The summary's BELOW and ALIGN rules look this id up.
    title.setId(R.id.title);
    Resources resources = title.getResources();

    // getString fills the fixed version argument into the about_title format resource.
    title.setText(resources.getString(R.string.about_title, "2.2.2"));

    root.addView(title);
    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // BELOW, ALIGN_LEFT and ALIGN_RIGHT look siblings up by id, so app_bar and
    // pattern must keep the ids set above. The title's width is bounded by the app bar's edges.
    titleParams.addRule(RelativeLayout.BELOW, R.id.pattern);
    titleParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.app_bar);
    titleParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.app_bar);
    title.setLayoutParams(titleParams);

    Context summaryCtx = root.getContext();
    Intrinsics.checkExpressionValueIsNotNull(summaryCtx, "manager.context");

    Context summaryThemed = summaryCtx instanceof AnkoContextThemeWrapper
        && ((AnkoContextThemeWrapper) summaryCtx).theme == R.style.AboutSummary ? summaryCtx
        : new AnkoContextThemeWrapper(summaryCtx, R.style.AboutSummary);

    AppCompatTextView summary = new AppCompatTextView(summaryThemed);
    summary.setText(R.string.about_summary);
    Context summaryPaddingCtx = summary.getContext();

    Intrinsics.checkExpressionValueIsNotNull(summaryPaddingCtx, "context");
    CustomViewPropertiesKt.setHorizontalPadding(summary, DimensionsKt.dip(summaryPaddingCtx, 16));

    root.addView(summary);
    // Aligning both edges to the title fixes the summary's width to the title's, which in turn
    // matches the app bar, so on tablets all three share one centered column.
    RelativeLayout.LayoutParams summaryParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    summaryParams.addRule(RelativeLayout.BELOW, R.id.title);
    summaryParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.title);
    summaryParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.title);
    summary.setLayoutParams(summaryParams);

    // A ViewGroup host takes the root directly; other hosts receive it through AnkoContext.addView
    // with no layout params, relying on the params set on the root earlier.
    if (ui instanceof ViewGroup) {
      ((ViewGroup) ui).addView(rootView);
    } else {
      ui.addView(rootView, null);
    }

    // The root was created by the RelativeLayout factory, so this cast always holds.
    return (RelativeLayout) rootView;
  }

  /**
   * Implemented by the host's owner to react to the toolbar's navigation tap.
   */
  public interface NavigationListener {
    void onNavigate();
  }

  /**
   * Click handler for the phone toolbar's navigation icon; it is only created in the non-tablet
   * branch.
   */
  public static final class NavigationClickListener implements View.OnClickListener {
    /**
     * The host whose owner receives onNavigate; it is kept for the listener's lifetime.
     */
    public final AnkoContext ui;

    public NavigationClickListener(AnkoContext ui) {
      this.ui = ui;
    }

    /**
     * Throws ClassCastException if the host's owner is not a NavigationListener.
     */
    @Override public final void onClick(View view) {
      ((NavigationListener) ((AnkoContextImpl) this.ui).owner).onNavigate();
    }
  }
}
