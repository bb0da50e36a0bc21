package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for MoPub's banner view (not served). It is an empty FrameLayout that loads no ad:
 * loadAd() does nothing and calls no listener.
 */
public class MoPubView extends FrameLayout {

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }

    /** The listener MoPub calls about a banner's load. */
    public interface BannerAdListener {
        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
    }
}
