/*
 * Retries a banner ad after it fails: each onBannerFailed call schedules a reload of the failing
 * banner 3000 ms later on the message queue of the view held here.
 */
package d.a.a.a.dialog;

import com.mopub.mobileads.DefaultBannerAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.concurrent.TimeUnit;

public final class BannerErrorListener extends DefaultBannerAdListener {

    public final MoPubView view;

    public BannerErrorListener(MoPubView view) {
        this.view = view;
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // Try loading the banner again after a short delay
        view.postDelayed(new DelayedAction(new ReloadAdAction(banner)),
          TimeUnit.SECONDS.toMillis(3));
    }
}
