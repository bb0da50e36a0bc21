/*
 * Background half of the help page load: builds the ticket page address from the server
 * configuration and, if one is found, hands it to the UI thread so the WebView can load it.
 */
package d.a.a.a.help;

import android.net.Uri;
import android.webkit.WebView;

import app.ping.ServerConfigClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko.AnkoContext;

/**
 * Resolves the ticket page against the server configuration and then loads it through AsyncKt.uiThread with
 * the given scope.
 */
public final class SubmitTicketAction extends Lambda implements Function1 {
    public final WebView webView;
    public final AnkoContext ui;

    @Override
    public Object invoke(Object it) {
        AnkoAsyncContext scope = (AnkoAsyncContext) it;
        // Runs on doAsync's worker thread, which keeps this lookup off the main thread.
        Uri uri = ServerConfigClient.instance.resolveUri(((AnkoContextImpl) this.ui).ctx, "/submitticket.php");
        if (uri != null) {
            // uiThread runs the load on the main thread, where the WebView must be used; a null
            // uri loads nothing.
            AsyncKt.uiThread(scope, new LoadUrlAction(this, scope, uri));
        }
        return Unit.INSTANCE;
    }

    public SubmitTicketAction(WebView webView, AnkoContext ui) {
        super(1);
        this.webView = webView;
        this.ui = ui;
    }
}
