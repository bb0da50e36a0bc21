package com.mopub.mobileads;

/**
 * Stand-in for MoPub's empty interstitial listener (not served), which listeners extend to override
 * only what they need.
 */
public class DefaultInterstitialAdListener implements MoPubInterstitial.InterstitialAdListener {

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
    }
}
