package com.mopub.mobileads;

/**
 * Stand-in for MoPub's empty banner listener (not served), which listeners extend to override only
 * what they need.
 */
public class DefaultBannerAdListener implements MoPubView.BannerAdListener {

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
    }
}
