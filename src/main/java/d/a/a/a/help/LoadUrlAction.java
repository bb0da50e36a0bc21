/*
 * UI-thread step of the help page load: loads the resolved ticket address into the WebView held by
 * its SubmitTicketAction.
 */
package d.a.a.a.help;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

public final class LoadUrlAction extends Lambda implements Function1 {
    public final SubmitTicketAction parent;
    public final Uri uri;

    @Override
    public Object invoke(Object it) {
        this.parent.webView.loadUrl(this.uri.toString());
        return Unit.INSTANCE;
    }

    public LoadUrlAction(SubmitTicketAction parent, AnkoAsyncContext scope, Uri uri) {
        // Arity 1: invoke receives the argument passed by uiThread and uses the parent's WebView
        // instead.
        super(1);
        this.parent = parent;
        this.uri = uri;
    }
}
