/*
 * Builds the connection screen in code with Anko view factories and keeps the views it needs
 * later. createView creates a RelativeLayout holding a tooltip, a centered connect button, an
 * optional no-ads button, fastest and all-servers buttons split by a spacer, a favorite button, a
 * hint, and a toolbar with a shadow, then attaches it to the AnkoContext. Each control's click
 * reaches the Presenter owning that context through a small action object.
 * Utils.isTabletUserInterface chooses between phone and tablet placement. setSpinning needs
 * createView to have run first, because it reaches the button only through connectButton.
 */
package app.connection.server;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.subscription.SubscriptionState;

import com.ellevan.secure.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import androidx.appcompat.widget.AppCompatTextView;
import com.ellevan.secure.util.Utils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko._RelativeLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7ViewGroup;
import org.jetbrains.anko.appcompat.v7._Toolbar;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk25PropertiesKt;

public final class ConnectView implements ConnectContract, AnkoLogger {
    /**
     * Set in createView; while it is still null, setSpinning does nothing.
     */
    public ImageView connectButton;
    /**
     * Both text fields are assigned in createView, so they are null before it runs.
     */
    public TextView hintView;
    public TextView tooltipView;

    /**
     * Builds the tree into a new RelativeLayout, attaches it to ui and returns it; every click
     * handler captures ui, so clicks reach ui's owning Presenter.
     */
    @Override
    public View createView(AnkoContext<? extends ConnectContract.Presenter> ui) {
        // Whether ui is itself a ViewGroup decides both where the context comes from and, at the
        // end, how the root gets attached.
        boolean inViewGroup = ui instanceof ViewGroup;
        Context context;
        if (inViewGroup) {
            context = ((ViewGroup) ui).getContext();
        } else {
            context = ((AnkoContextImpl) ui).ctx;
        }
        View rootView = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT().invoke(context);
        // The factory result must be a _RelativeLayout, or this cast throws.
        _RelativeLayout root = (_RelativeLayout) rootView;
        root.setId(R.id.banner_container);
        // The root fills its parent, and every later view is its child, placed by RelativeLayout
        // rules rather than by the order it was added in.
        root.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));

        // Tooltip: a frame with the tooltip background that wraps one centered text view.
        View tooltipFrameView = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT().invoke(root.getContext());
        _FrameLayout tooltipFrame = (_FrameLayout) tooltipFrameView;
        // The tooltip is hidden but still takes up its layout space.
        tooltipFrame.setVisibility(View.INVISIBLE);
        tooltipFrame.setBackgroundResource(R.drawable.tooltip_bg);
        Context tooltipContext = tooltipFrame.getContext();
        // Wrap the context in the style unless it already carries it
        Context tooltipThemed = !(tooltipContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) tooltipContext).theme != R.style.TooltipText
                ? new AnkoContextThemeWrapper(tooltipContext, R.style.TooltipText) : tooltipContext;
        AppCompatTextView tooltip = new AppCompatTextView(tooltipThemed);
        tooltip.setId(R.id.tooltip);
        // 22dp of padding on all four sides, converted to pixels for the current density.
        int tooltipPadding = DimensionsKt.dip(tooltip.getContext(), 22);
        tooltip.setPadding(tooltipPadding, tooltipPadding, tooltipPadding, tooltipPadding);
        tooltipFrame.addView(tooltip);
        FrameLayout.LayoutParams tooltipParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tooltipParams.gravity = Gravity.CENTER;
        tooltip.setLayoutParams(tooltipParams);
        this.tooltipView = tooltip;
        // Views are added first and given RelativeLayout params afterwards; setLayoutParams
        // replaces the default params that addView assigned.
        root.addView(tooltipFrameView);
        // ui is cast to AnkoContextImpl whichever branch ran above, so a ViewGroup ui must also be one, or
        // this throws.
        AnkoContextImpl uiImpl = (AnkoContextImpl) ui;
        // The width is chosen by the same Utils.isTabletUserInterface test used for the
        // toolbar below.
        int tooltipWidth = Utils.isTabletUserInterface(uiImpl.ctx) ? WRAP_CONTENT : MATCH_PARENT;
        RelativeLayout.LayoutParams tooltipFrameParams = new RelativeLayout.LayoutParams(tooltipWidth, WRAP_CONTENT);
        // 24dp on the left and right keeps the full-width phone tooltip off the screen edges.
        CustomLayoutPropertiesKt.setHorizontalMargin(tooltipFrameParams, DimensionsKt.dip(root.getContext(), 24));
        tooltipFrameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (Utils.isTabletUserInterface(uiImpl.ctx)) {
            // The negative margin pulls the tooltip 14 down over the frame. R.id.frame
            // is added later, which works because RelativeLayout resolves ids at layout time.
            tooltipFrameParams.addRule(RelativeLayout.ABOVE, R.id.frame);
            tooltipFrameParams.bottomMargin = -DimensionsKt.dip(root.getContext(), 14);
        } else {
            // On phones, 16dp top and bottom margins together with the BELOW rule place the
            // tooltip 16dp under the toolbar.
            CustomLayoutPropertiesKt.setVerticalMargin(tooltipFrameParams, DimensionsKt.dip(root.getContext(), 16));
            // The tooltip anchors to the toolbar only in this branch, where the
            // toolbar is shown.
            tooltipFrameParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        }
        tooltipFrameView.setLayoutParams(tooltipFrameParams);

        // The frame holds the connect button and is centered in the root.
        View frameView = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getFRAME_LAYOUT().invoke(root.getContext());
        _FrameLayout frame = (_FrameLayout) frameView;
        frame.setId(R.id.frame);
        int frameTopPadding;
        // Phone layouts whose SubscriptionState.enabled value is true get 84dp top padding, which
        // pushes the button down; a null or false value gives 0, because areEqual compares against
        // Boolean true.
        if (!Utils.isTabletUserInterface(uiImpl.ctx) && Intrinsics.areEqual((Boolean) SubscriptionState.enabled.getValue(), Boolean.valueOf(true))) {
            frameTopPadding = DimensionsKt.dip(frame.getContext(), 84);
        } else {
            frameTopPadding = 0;
        }
        CustomViewPropertiesKt.setTopPadding(frame, frameTopPadding);

        View connectView = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW().invoke(frame.getContext());
        ImageView connect = (ImageView) connectView;
        // The touch circle is set in pixels: center (150dp, 138dp) with a 72dp radius, inside the
        // 300x300dp image view, and TouchRadiusFilter tests presses against it.
        int centerX = DimensionsKt.dip(connect.getContext(), 150);
        int centerY = DimensionsKt.dip(connect.getContext(), 138);
        int radius = DimensionsKt.dip(connect.getContext(), 72);
        TouchRadiusFilter touchFilter = new TouchRadiusFilter(radius, centerX, centerY);
        connect.setOnTouchListener(new TouchListener(touchFilter));
        // Clicks go from ClickActionListener to ConnectAction and then to the Presenter's
        // onConnectClick.
        ConnectAction connectAction = new ConnectAction(ui, this);
        connect.setOnClickListener(new ClickActionListener(connectAction));
        connect.setId(R.id.connect);
        connect.setScaleType(ImageView.ScaleType.CENTER);
        // The button starts disabled and shows the spinner image; SpinnerLoader loads the real
        // selector in the background, and SpinnerUpdate later swaps it in and enables the button.
        connect.setEnabled(false);
        AsyncKt.doAsync(connect, null, new SpinnerLoader(connect));
        connect.setImageResource(R.drawable.spinner);
        frame.addView(connectView);
        // 300x300dp is the square the touch circle's center and radius are measured within.
        int connectWidth = DimensionsKt.dip(frame.getContext(), 300);
        int connectHeight = DimensionsKt.dip(frame.getContext(), 300);
        connect.setLayoutParams(new FrameLayout.LayoutParams(connectWidth, connectHeight));
        // Keeping this reference is what lets setSpinning reach the button after creation.
        this.connectButton = connect;
        root.addView(frameView);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameView.setLayoutParams(frameParams);

        // The no-ads button exists only when SubscriptionState reports enabled; it then sits 54dp
        // wide at the right edge, centered vertically.
        if (SubscriptionState.INSTANCE.isEnabled()) {
            View noAdsView = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_VIEW().invoke(root.getContext());
            ImageView noAds = (ImageView) noAdsView;
            noAds.setId(R.id.no_ads);
            NoAdsAction noAdsAction = new NoAdsAction(ui, this);
            noAds.setOnClickListener(new ClickActionListener(noAdsAction));
            noAds.setImageResource(R.drawable.btn_no_ads_selector);
            root.addView(noAdsView);
            int noAdsWidth = DimensionsKt.dip(root.getContext(), 54);
            RelativeLayout.LayoutParams noAdsParams = new RelativeLayout.LayoutParams(noAdsWidth, WRAP_CONTENT);
            noAdsParams.addRule(RelativeLayout.CENTER_VERTICAL);
            noAdsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            noAdsView.setLayoutParams(noAdsParams);
        }

        Context fastestContext = root.getContext();
        // The same style check as for the tooltip, here with ServerSelectionButton; the button
        // takes appcompat's buttonStyle attribute as its default style.
        Context fastestThemed = !(fastestContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) fastestContext).theme != R.style.ServerSelectionButton
                ? new AnkoContextThemeWrapper(fastestContext, R.style.ServerSelectionButton) : fastestContext;
        AppCompatButton fastest = new AppCompatButton(fastestThemed, null, androidx.appcompat.R.attr.buttonStyle);
        FastestAction fastestAction = new FastestAction(ui, this);
        fastest.setOnClickListener(new ClickActionListener(fastestAction));
        fastest.setText(R.string.fastest_server);
        CustomViewPropertiesKt.setRightPadding(fastest, DimensionsKt.dip(fastest.getContext(), 8));
        CustomViewPropertiesKt.setLeftPadding(fastest, DimensionsKt.dip(fastest.getContext(), 0));
        fastest.setBackgroundResource(R.drawable.btn_fastest_selector);
        // The text color is a color state list resolved against ui's context and shared with the
        // all-servers button.
        fastest.setTextColor(AppCompatResources.getColorStateList(uiImpl.ctx, R.color.servers_button));
        root.addView(fastest);
        RelativeLayout.LayoutParams fastestParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // The button spans from the left edge to the spacer.
        fastestParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        fastestParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        fastestParams.addRule(RelativeLayout.LEFT_OF, R.id.space);
        fastest.setLayoutParams(fastestParams);

        // An invisible spacer at bottom center splits the two server buttons; it must keep
        // R.id.space, because both buttons place themselves against that id.
        View space = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW().invoke(root.getContext());
        space.setId(R.id.space);
        root.addView(space);
        Resources resources = root.getContext().getResources();
        // 74.5dp converted by hand, with the int cast truncating: at density 3, 74.5 * 3 = 223.5
        // becomes 223 px.
        int spaceWidth = (int) (resources.getDisplayMetrics().density * 74.5F);
        RelativeLayout.LayoutParams spaceParams = new RelativeLayout.LayoutParams(spaceWidth, WRAP_CONTENT);
        spaceParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        spaceParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        space.setLayoutParams(spaceParams);

        Context allServersContext = root.getContext();
        // The same ServerSelectionButton style check as for the fastest button.
        Context allServersThemed = !(allServersContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) allServersContext).theme != R.style.ServerSelectionButton
                ? new AnkoContextThemeWrapper(allServersContext, R.style.ServerSelectionButton) : allServersContext;
        AppCompatButton allServers = new AppCompatButton(allServersThemed, null, androidx.appcompat.R.attr.buttonStyle);
        AllServersAction allServersAction = new AllServersAction(ui, this);
        allServers.setOnClickListener(new ClickActionListener(allServersAction));
        allServers.setText(R.string.all_servers);
        CustomViewPropertiesKt.setLeftPadding(allServers, DimensionsKt.dip(allServers.getContext(), 5));
        CustomViewPropertiesKt.setRightPadding(allServers, DimensionsKt.dip(allServers.getContext(), 0));
        // Left padding is set twice, and this later 8dp call wins, so the button ends with 8dp
        // left and 0 right.
        CustomViewPropertiesKt.setLeftPadding(allServers, DimensionsKt.dip(allServers.getContext(), 8));
        allServers.setBackgroundResource(R.drawable.btn_all_selector);
        allServers.setTextColor(AppCompatResources.getColorStateList(uiImpl.ctx, R.color.servers_button));
        root.addView(allServers);
        RelativeLayout.LayoutParams allServersParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        allServersParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        allServersParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The button spans from the spacer to the right edge.
        allServersParams.addRule(RelativeLayout.RIGHT_OF, R.id.space);
        allServers.setLayoutParams(allServersParams);

        // The favorite button shares the spacer's bottom-center spot; at 90dp wide against the
        // spacer's 74.5dp, it overlaps each server button by (90 - 74.5) / 2 = 7.75dp.
        View favoriteView = $$Anko$Factories$Sdk25View.INSTANCE.getIMAGE_BUTTON().invoke(root.getContext());
        ImageButton favorite = (ImageButton) favoriteView;
        FavoriteAction favoriteAction = new FavoriteAction(ui, this);
        favorite.setOnClickListener(new ClickActionListener(favoriteAction));
        favorite.setId(R.id.favorite);
        favorite.setImageResource(R.drawable.btn_favorite_selector);
        // Resource 0 clears the button's default background, leaving only the selector image.
        favorite.setBackgroundResource(0);
        root.addView(favoriteView);
        int favoriteWidth = DimensionsKt.dip(root.getContext(), 90);
        int favoriteHeight = DimensionsKt.dip(root.getContext(), 73);
        RelativeLayout.LayoutParams favoriteParams = new RelativeLayout.LayoutParams(favoriteWidth, favoriteHeight);
        favoriteParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        favoriteParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        favoriteView.setLayoutParams(favoriteParams);

        Context hintContext = root.getContext();
        // The same style check once more, with ChooseServer for the hint text.
        Context hintThemed = !(hintContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) hintContext).theme != R.style.ChooseServer
                ? new AnkoContextThemeWrapper(hintContext, R.style.ChooseServer) : hintContext;
        AppCompatTextView hint = new AppCompatTextView(hintThemed);
        hint.setText(R.string.choose_server_type);
        hint.setId(R.id.hint);
        root.addView(hint);
        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        hintParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The hint sits centered 20dp above the favorite button, so it depends on R.id.favorite
        // staying on that button.
        hintParams.addRule(RelativeLayout.ABOVE, R.id.favorite);
        hintParams.bottomMargin = DimensionsKt.dip(root.getContext(), 20);
        hint.setLayoutParams(hintParams);
        this.hintView = hint;

        View toolbarView = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR().invoke(root.getContext());
        _Toolbar toolbar = (_Toolbar) toolbarView;
        toolbar.setId(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.toolbar_background);
        toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
        // The shadow and the tooltip anchor follow the same Utils.isTabletUserInterface test.
        toolbar.setVisibility(Utils.isTabletUserInterface(uiImpl.ctx) ? View.GONE : View.VISIBLE);
        // Taps on the navigation icon go straight to NavigationAction, without the
        // ClickActionListener wrapper.
        toolbar.setNavigationOnClickListener(new NavigationAction(ui, this));
        Context titleContext = toolbar.getContext();
        // Same style check with the condition written the other way round: the context is reused
        // only if it already carries ToolbarTitle.
        Context titleThemed = titleContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) titleContext).theme == R.style.ToolbarTitle ? titleContext
                : new AnkoContextThemeWrapper(titleContext, R.style.ToolbarTitle);
        TextView title = new AppCompatTextView(titleThemed);
        title.setText(R.string.connection_title);
        toolbar.addView(title);
        // The toolbar and shadow are added after the other children, so they come later in drawing
        // order where they overlap them.
        root.addView(toolbarView);
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Pinned to the left, right and top edges, the toolbar runs across the top.
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        toolbarView.setLayoutParams(toolbarParams);

        // A full-width 3dp shadow strip under the toolbar, hidden along with the toolbar on
        // tablets.
        View shadow = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW().invoke(root.getContext());
        Sdk25PropertiesKt.setBackgroundResource(shadow, R.drawable.toolbar_shadow);
        shadow.setVisibility(!Utils.isTabletUserInterface(uiImpl.ctx) ? View.VISIBLE : View.GONE);
        root.addView(shadow);
        int shadowHeight = DimensionsKt.dip(root.getContext(), 3);
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(MATCH_PARENT, shadowHeight);
        shadowParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        shadow.setLayoutParams(shadowParams);

        // Attach the finished root to ui: directly when ui is a ViewGroup, otherwise through
        // AnkoContext.addView with null params, because the root already has its own.
        if (inViewGroup) {
            ((ViewGroup) ui).addView(rootView);
        } else {
            ui.addView(rootView, null);
        }
        return rootView;
    }

    /**
     * Marks the connect button as activated and, when spinning, starts the animation inside its
     * drawable; passing false only clears the activated state, and nothing here stops a running
     * animation.
     */
    public void setSpinning(boolean spinning) {
        Drawable drawable;
        ImageView imageView = this.connectButton;
        if (imageView != null) {
            // setActivated runs first, so a state-list drawable's current child already matches
            // the activated state when it is read below.
            imageView.setActivated(spinning);
            if (spinning) {
                drawable = imageView.getDrawable();
                AnimationDrawable animationDrawable = null;
                if (drawable != null) {
                    // A layered drawable is searched for the layer with id state; any other
                    // drawable is tested as it is.
                    if (drawable instanceof LayerDrawable) {
                        drawable = ((LayerDrawable) drawable).findDrawableByLayerId(R.id.state);
                    }
                    // Only a DrawableContainer, such as a state-list selector, is followed to its
                    // current child; anything else ends with no animation.
                    if (!(drawable instanceof DrawableContainer)) {
                        drawable = null;
                    }
                    drawable = (DrawableContainer) drawable;
                    if (drawable != null) {
                        drawable = drawable.getCurrent();
                    } else {
                        drawable = null;
                    }
                    // Only an AnimationDrawable child can be started; any other child leaves
                    // animationDrawable null.
                    if (!(drawable instanceof AnimationDrawable)) {
                        drawable = null;
                    }
                    animationDrawable = (AnimationDrawable) drawable;
                }
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }
        }
    }
}
