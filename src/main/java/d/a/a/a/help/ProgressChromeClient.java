/*
 * WebChrome client whose progress callback does nothing, so page load progress is ignored.
 */
package d.a.a.a.help;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
    }
}
