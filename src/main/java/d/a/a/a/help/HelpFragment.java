/*
 * Builds the help screen in code with Anko: a relative layout holding a WebView, a toolbar with a
 * menu button and a title, and a thin shadow under the toolbar. The fragment is both the Anko
 * context's owner and the ServerHost, so the navigation listener and the URL choice reach back
 * into it through that owner. The WebView loads either the knowledge base under getServerUrl or a
 * ticket page, which is resolved on a background thread and loaded on the UI thread. The toolbar
 * and shadow are hidden on tablet layouts.
 */
package d.a.a.a.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.host.ToolbarHostFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ellevan.secure.R;


import androidx.appcompat.widget.AppCompatTextView;
import com.ellevan.secure.util.Utils;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.$$Anko$Factories$Sdk25View;
import org.jetbrains.anko.$$Anko$Factories$Sdk25ViewGroup;
import org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7ViewGroup;
import org.jetbrains.anko.appcompat.v7._Toolbar;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.DimensionsKt;
import org.jetbrains.anko.Sdk25PropertiesKt;

public final class HelpFragment extends ToolbarHostFragment implements AnkoLogger, ServerHost {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = requireContext();
        // Passing this makes the fragment the context's owner, which the later ServerHost casts
        // rely on; false keeps the layout from becoming an activity's content view.
        AnkoContext ui = AnkoContext.Companion.create(context, this, false);
        Function1<Context, _RelativeLayout> layoutFactory = $$Anko$Factories$Sdk25ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // The context is cast to AnkoContextImpl further down; this test decides where the
        // layout's context and its final attachment come from.
        boolean uiIsViewGroup = ui instanceof ViewGroup;
        Context layoutContext;
        if (uiIsViewGroup) {
            layoutContext = ((ViewGroup) ui).getContext();
        } else {
            layoutContext = ((AnkoContextImpl) ui).ctx;
        }
        // Each Anko factory maps a Context to a new view; later children use layout.getContext()
        // so they share this context.
        View layoutView = layoutFactory.invoke(layoutContext);
        _RelativeLayout layout = (_RelativeLayout) layoutView;
        // The layout fills the host in both directions.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Function1<Context, WebView> webViewFactory = $$Anko$Factories$Sdk25View.INSTANCE.getWEB_VIEW();
        View webViewView = webViewFactory.invoke(layout.getContext());
        WebView webView = (WebView) webViewView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        AnkoContextImpl uiImpl = (AnkoContextImpl) ui;
        // This fragment's hasServerUrl returns false, so the page comes from the background ticket
        // lookup.
        if (((ServerHost) uiImpl.owner).hasServerUrl()) {
            webView.loadUrl(((ServerHost) uiImpl.owner).getServerUrl() + "/index.php?rp=/knowledgebase");
        } else {
            // doAsync runs SubmitTicketAction off the main thread with the WebView as its
            // receiver; the null argument supplies no exception handler.
            AsyncKt.doAsync(webView, null, new SubmitTicketAction(webView, ui));
        }
        layout.addView(webViewView);
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Refers to the toolbar by id before the toolbar is added; RelativeLayout resolves such
        // rules at layout time, so the order of the addView calls does not matter here.
        webViewParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        // Makes the WebView use the parent top as its anchor when the toolbar is GONE, as it is on
        // tablets.
        webViewParams.alignWithParent = true;
        webViewView.setLayoutParams(webViewParams);

        Function1<Context, _Toolbar> toolbarFactory = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();
        View toolbarView = toolbarFactory.invoke(layout.getContext());
        _Toolbar toolbar = (_Toolbar) toolbarView;
        // This id is the anchor for the BELOW rules on both the WebView and the shadow.
        toolbar.setId(R.id.toolbar);
        toolbar.setBackgroundResource(R.drawable.toolbar_background);
        toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(ui));
        Context toolbarContext = toolbar.getContext();
        // Wrap the context in the title style unless it already uses it
        Context titleContext = !(toolbarContext instanceof AnkoContextThemeWrapper)
                || ((AnkoContextThemeWrapper) toolbarContext).theme != R.style.ToolbarTitle
                ? new AnkoContextThemeWrapper(toolbarContext, R.style.ToolbarTitle) : toolbarContext;
        TextView title = new AppCompatTextView(titleContext);
        title.setText(R.string.help);
        toolbar.addView(title);
        // The toolbar and the shadow test the same condition, so they
        // hide and show together.
        toolbar.setVisibility(Utils.isTabletUserInterface(uiImpl.ctx) ? View.GONE : View.VISIBLE);
        layout.addView(toolbarView);
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The rules align the toolbar to the parent's left, right and top, stretching it
        // across the top.
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        toolbarView.setLayoutParams(toolbarParams);

        Function1<Context, View> viewFactory = $$Anko$Factories$Sdk25View.INSTANCE.getVIEW();
        View shadow = viewFactory.invoke(layout.getContext());
        Sdk25PropertiesKt.setBackgroundResource(shadow, R.drawable.toolbar_shadow);
        shadow.setVisibility(!Utils.isTabletUserInterface(uiImpl.ctx) ? View.VISIBLE : View.GONE);
        layout.addView(shadow);
        // Full width and 3 dp tall; at density 1.5 that is 4 px, because dip truncates 4.5.
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionsKt.dip(layout.getContext(), 3));
        shadowParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        shadow.setLayoutParams(shadowParams);

        if (uiIsViewGroup) {
            ((ViewGroup) ui).addView(layoutView);
        } else {
            // For an AnkoContextImpl this records the layout as the context's single view.
            ui.addView(layoutView, null);
        }
        return (RelativeLayout) layoutView;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onNavigate() {
        openMenu();
    }

    @Override
    public boolean hasServerUrl() {
        return false;
    }

    @Override
    public String getServerUrl() {
        // Reads the active Remote Config value under server_url; onCreateView appends the
        // knowledge base path to it.
        String serverUrl = FirebaseRemoteConfig.getInstance().getString("server_url");
        return serverUrl;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
