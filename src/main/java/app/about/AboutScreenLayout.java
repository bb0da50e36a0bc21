package app.about;

import android.content.Context;
import android.content.res.Resources;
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
 * Builds the about screen as a RelativeLayout tree inside the given host and returns its root.
 */
public final class AboutScreenLayout implements AnkoComponent<AboutScreenLayout.NavigationListener> {
  public static final AboutScreenLayout instance = new AboutScreenLayout();

  public View createView(AnkoContext<? extends NavigationListener> ui) {
    if (ui == null) {
      Intrinsics.throwIllegalArgument("ui");
      throw null;
    }

    Function1<Context, _RelativeLayout> rootFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();

    Context rootCtx;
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

    View rootView = rootFactory.invoke(rootCtx);
    _RelativeLayout view = (_RelativeLayout) rootView;

    view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
    Function1<Context, ImageView> factory = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();

    Context ctx = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(ctx, "manager.context");

    View backgroundView = factory.invoke(ctx);
    ImageView background = (ImageView) backgroundView;
    Sdk25PropertiesKt.setImageResource(background, R.drawable.about_background);
    background.setScaleType(ImageView.ScaleType.CENTER_CROP);

    view.addView(backgroundView);
    RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(-2, -2);
    // Rules 9, 11, 10 and 12 pin all four edges to the parent, which stretches the background over
    // the whole screen despite wrap-content params. CENTER_CROP fills that area without
    // distortion.
    backgroundParams.addRule(9);
    backgroundParams.addRule(11);
    backgroundParams.addRule(10);
    backgroundParams.addRule(12);
    background.setLayoutParams(backgroundParams);

    Function1<Context, _LinearLayout> factory2 = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getLINEAR_LAYOUT();

    Context appBarCtx = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(appBarCtx, "manager.context");

    View appBarView = factory2.invoke(appBarCtx);
    _LinearLayout appBar = (_LinearLayout) appBarView;
    appBar.setId(R.id.app_bar);
    appBar.setOrientation(1);
    AnkoContextImpl host = (AnkoContextImpl) ui;
    boolean isLandscape = Utils.isTabletUserInterface(host.ctx);

    if (isLandscape) {
      Context context = appBar.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");

      CustomViewPropertiesKt.setTopPadding(appBar, DimensionsKt.dip(context, 16));
      Context context2 = appBar.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context2, "context");

      CustomViewPropertiesKt.setHorizontalPadding(appBar, DimensionsKt.dip(context2, 8));
    } else {
      appBar.setBackgroundResource(R.drawable.about);
      Function1<Context, _Toolbar> factory3 = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();

      Context toolbarCtx = appBar.getContext();
      Intrinsics.checkExpressionValueIsNotNull(toolbarCtx, "manager.context");

      View toolbarView = factory3.invoke(toolbarCtx);
      _Toolbar toolbar = (_Toolbar) toolbarView;

      AppcompatV7PropertiesKt.setNavigationIconResource(toolbar, R.drawable.ic_menu_24dp);
      toolbar.setNavigationOnClickListener(new NavigationClickListener(ui));

      Context toolbarTitleCtx = toolbar.getContext();
      Intrinsics.checkExpressionValueIsNotNull(toolbarTitleCtx, "manager.context");

      // A context already wrapped with ToolbarTitle is reused as is, and any other context gets a
      // new wrapper, so the style is never wrapped twice.
      Context toolbarTitleThemed = toolbarTitleCtx instanceof AnkoContextThemeWrapper
          && ((AnkoContextThemeWrapper) toolbarTitleCtx).theme == R.style.ToolbarTitle ? toolbarTitleCtx
          : new AnkoContextThemeWrapper(toolbarTitleCtx, R.style.ToolbarTitle);

      TextView toolbarTitle = new AppCompatTextView(toolbarTitleThemed);
      toolbarTitle.setText(R.string.about);

      toolbar.addView(toolbarTitle);

      appBar.addView(toolbarView);
    }

    Function1<Context, ImageView> factory5 = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW();

    Context logoCtx = appBar.getContext();
    Intrinsics.checkExpressionValueIsNotNull(logoCtx, "manager.context");

    View logoView = factory5.invoke(logoCtx);
    Sdk25PropertiesKt.setImageResource((ImageView) logoView, R.drawable.logo_about);

    appBar.addView(logoView);
    LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(-2, -2);
    // Gravity 1 (CENTER_HORIZONTAL) centers the logo in the vertical app bar.
    logoParams.gravity = 1;
    logoView.setLayoutParams(logoParams);

    view.addView(appBarView);
    RelativeLayout.LayoutParams appBarParams = new RelativeLayout.LayoutParams(-2, -2);
    appBarParams.height = -2;
    // This repeats the check from the app bar setup. Both must agree, since the title's width
    // follows this app bar width.
    appBarParams.width = Utils.isTabletUserInterface(host.ctx) ? -2 : -1;
    // Rules 10 and 14 keep the app bar at the top, centered horizontally.
    appBarParams.addRule(10);
    appBarParams.addRule(14);
    appBarView.setLayoutParams(appBarParams);

    Function1<Context, View> factory6 = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();

    Context patternCtx = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(patternCtx, "manager.context");

    View pattern = factory6.invoke(patternCtx);
    pattern.setId(R.id.pattern);
    pattern.setBackgroundResource(R.drawable.transparent_snake_pattern);

    boolean isLandscape2 = Utils.isTabletUserInterface(host.ctx);
    // Visibility 4 (INVISIBLE) hides the pattern but keeps its 20-unit height, so the title laid
    // out below it keeps the same position.
    pattern.setVisibility(isLandscape2 ? 4 : 0);

    view.addView(pattern);
    Context patternHeightCtx = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(patternHeightCtx, "context");
    int patternHeight = DimensionsKt.dip(patternHeightCtx, 20);
    RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(-1, patternHeight);
    patternParams.addRule(3, R.id.app_bar);
    pattern.setLayoutParams(patternParams);

    Context titleCtx = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(titleCtx, "manager.context");

    Context titleThemed = !(titleCtx instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) titleCtx).theme != R.style.AboutTitle
        ? new AnkoContextThemeWrapper(titleCtx, R.style.AboutTitle) : titleCtx;

    AppCompatTextView title = new AppCompatTextView(titleThemed);
    Context context3 = title.getContext();

    Intrinsics.checkExpressionValueIsNotNull(context3, "context");
    CustomViewPropertiesKt.setTopPadding(title, DimensionsKt.dip(context3, 16));
    Context context4 = title.getContext();

    Intrinsics.checkExpressionValueIsNotNull(context4, "context");
    CustomViewPropertiesKt.setHorizontalPadding(title, DimensionsKt.dip(context4, 16));
    Context context5 = title.getContext();

    Intrinsics.checkExpressionValueIsNotNull(context5, "context");
    CustomViewPropertiesKt.setBottomPadding(title, DimensionsKt.dip(context5, 8));
    title.setId(R.id.title);
    Resources resources = title.getResources();

    title.setText(resources.getString(R.string.about_title, "2.2.2"));

    view.addView(title);
    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, -2);
    // Rule 3 (BELOW) and 5/7 (ALIGN_LEFT/ALIGN_RIGHT) look siblings up by id, so app_bar and
    // pattern must keep the ids set above. The title's width is bounded by the app bar's edges.
    titleParams.addRule(3, R.id.pattern);
    titleParams.addRule(5, R.id.app_bar);
    titleParams.addRule(7, R.id.app_bar);
    title.setLayoutParams(titleParams);

    Context summaryCtx = view.getContext();
    Intrinsics.checkExpressionValueIsNotNull(summaryCtx, "manager.context");

    Context summaryThemed = summaryCtx instanceof AnkoContextThemeWrapper
        && ((AnkoContextThemeWrapper) summaryCtx).theme == R.style.AboutSummary ? summaryCtx
        : new AnkoContextThemeWrapper(summaryCtx, R.style.AboutSummary);

    AppCompatTextView summary = new AppCompatTextView(summaryThemed);
    summary.setText(R.string.about_summary);
    Context context6 = summary.getContext();

    Intrinsics.checkExpressionValueIsNotNull(context6, "context");
    CustomViewPropertiesKt.setHorizontalPadding(summary, DimensionsKt.dip(context6, 16));

    view.addView(summary);
    RelativeLayout.LayoutParams summaryParams = new RelativeLayout.LayoutParams(-2, -2);
    summaryParams.addRule(3, R.id.title);
    // Summary sits below the title and shares its left and right edges, so it depends on the title
    // id set above.
    summaryParams.addRule(5, R.id.title);
    summaryParams.addRule(7, R.id.title);
    summary.setLayoutParams(summaryParams);

    // The root is attached to the host here, before it is returned. ViewGroup hosts take it
    // directly, and other hosts go through their own addView with null params.
    if (ui instanceof ViewGroup) {
      ((ViewGroup) ui).addView(rootView);
    } else {
      ui.addView(rootView, null);
    }

    return (RelativeLayout) rootView;
  }

  public interface NavigationListener {
    void onNavigate();
  }

  public static final class NavigationClickListener implements View.OnClickListener {
    public final AnkoContext ui;

    public NavigationClickListener(AnkoContext ui) {
      this.ui = ui;
    }

    /**
     * Throws ClassCastException if the host's i is not a NavigationListener.
     */
    @Override public final void onClick(View view) {
      ((NavigationListener) ((AnkoContextImpl) this.ui).owner).onNavigate();
    }
  }
}
