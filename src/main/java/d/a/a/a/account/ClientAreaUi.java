/*
 * Builds the client-area screen: a RelativeLayout holding a WebView for the account page, a
 * toolbar with a menu button and title, and a thin shadow under the toolbar. The page address is
 * resolved on a background thread through ServerConfigClient.buildUri and then loaded on the UI
 * thread. Toolbar navigation clicks go to the owner's onNavigate. The toolbar and shadow are
 * hidden on a tablet interface, so the WebView moves up to the top.
 */
package d.a.a.a.account;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellevan.secure.R;

import androidx.appcompat.widget.AppCompatTextView;
import com.ellevan.secure.util.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ping.ServerConfigClient;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7ViewGroup;
import org.jetbrains.anko.appcompat.v7._Toolbar;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk25PropertiesKt;

public final class ClientAreaUi implements AnkoComponent<ClientAreaUi.NavigationListener> {
    /**
     * The builder keeps no fields, so one shared instance serves every createView call.
     */
    public static final ClientAreaUi INSTANCE = new ClientAreaUi();

    public interface NavigationListener {
        void onNavigate();
    }

    public View createView(AnkoContext<? extends NavigationListener> ui) {
        Function1<Context, _RelativeLayout> layoutFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // ui is either a ViewGroup or an AnkoContextImpl; the context lookup and the final attach both branch on
        // this.
        boolean isViewGroup = ui instanceof ViewGroup;
        Context context;
        if (isViewGroup) {
            context = ((ViewGroup) ui).getContext();
        } else {
            context = ((AnkoContextImpl) ui).ctx;
        }
        View view = layoutFactory.invoke(context);
        _RelativeLayout layout = (_RelativeLayout) view;
        // The root fills its parent in both directions.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Function1<Context, WebView> webViewFactory = $$Anko$Factories$Sdk25View.INSTANCE.getWEB_VIEW();
        Context webViewContext = layout.getContext();
        View webViewView = webViewFactory.invoke(webViewContext);
        WebView webView = (WebView) webViewView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With its own WebViewClient set, links open inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // Loads the client area page once its address is resolved.
        AsyncKt.doAsync(webView, null, asyncContext -> {
            // Runs on the background thread; when buildUri returns null nothing is loaded and the
            // WebView stays empty.
            Uri uri = ServerConfigClient.INSTANCE.buildUri(((AnkoContextImpl) ui).ctx, "/clientarea.php");
            if (uri != null) {
                AsyncKt.uiThread((AnkoAsyncContext) asyncContext, target -> {
                    // WebView calls must happen on the UI thread, which is why the load goes
                    // through uiThread.
                    webView.loadUrl(uri.toString());
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
        layout.addView(webViewView);
        // WRAP_CONTENT in both directions; the vertical position comes from the rules below.
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BELOW the toolbar. alignWithParent makes the page fall back to the parent's
        // top edge when the toolbar is GONE.
        webViewParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        webViewParams.alignWithParent = true;
        webView.setLayoutParams(webViewParams);

        Function1<Context, _Toolbar> toolbarFactory = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();
        Context toolbarParentContext = layout.getContext();
        View toolbarView = toolbarFactory.invoke(toolbarParentContext);
        _Toolbar toolbar = (_Toolbar) toolbarView;
        // Both BELOW rules point at this id, and RelativeLayout resolves them by id, so the
        // WebView can be added before the toolbar.
        toolbar.setId(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.toolbar_background);
        toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
        // The owner stored in field owner must implement NavigationListener, or this cast throws on click.
        toolbar.setNavigationOnClickListener(clicked -> ((NavigationListener) ((AnkoContextImpl) ui).owner).onNavigate());
        Context toolbarContext = toolbar.getContext();
        // Reuses the toolbar's context when it is already an Anko theme wrapper for ToolbarTitle
        // and wraps it otherwise, so the title TextView is styled by ToolbarTitle either way.
        Context titleContext = !(toolbarContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) toolbarContext).theme != R.style.ToolbarTitle
                ? new AnkoContextThemeWrapper(toolbarContext, R.style.ToolbarTitle) : toolbarContext;
        TextView titleView = new AppCompatTextView(titleContext);
        titleView.setText(R.string.my_profile);
        toolbar.addView(titleView);
        // uiImpl is the same ui viewed as AnkoContextImpl, used for its ctx in both visibility
        // tests.
        AnkoContextImpl uiImpl = (AnkoContextImpl) ui;
        // The shadow uses the same test, so the toolbar and shadow
        // always hide together.
        toolbar.setVisibility(Utils.isTabletUserInterface(uiImpl.ctx) ? View.GONE : View.VISIBLE);
        layout.addView(toolbarView);
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The rules align to the parent's left, right and top, so the toolbar spans the
        // top edge.
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        toolbar.setLayoutParams(toolbarParams);

        Function1<Context, View> viewFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
        Context shadowParentContext = layout.getContext();
        View shadow = viewFactory.invoke(shadowParentContext);
        // The shadow is a plain view drawn only by its background drawable.
        Sdk25PropertiesKt.setBackgroundResource(shadow, R.drawable.toolbar_shadow);
        shadow.setVisibility(Utils.isTabletUserInterface(uiImpl.ctx) ? View.GONE : View.VISIBLE);
        layout.addView(shadow);
        Context layoutContext = layout.getContext();
        // dip converts 3 dp to pixels for the screen density, giving 6 px at density 2.0.
        int shadowHeight = DimensionsKt.dip(layoutContext, 3);
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight);
        // The shadow sits below the toolbar like the WebView, and because it is added later it
        // draws over the WebView's top 3 dp.
        shadowParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        shadow.setLayoutParams(shadowParams);

        // The root is attached to a ViewGroup directly or recorded through AnkoContext.addView,
        // and the RelativeLayout is returned either way.
        if (isViewGroup) {
            ((ViewGroup) ui).addView(view);
        } else {
            ui.addView(view, null);
        }
        return (RelativeLayout) view;
    }
}
