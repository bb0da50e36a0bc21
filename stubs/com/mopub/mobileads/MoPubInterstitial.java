package com.mopub.mobileads;

import android.app.Activity;

/**
 * Stand-in for MoPub's full-screen ad (not served). It loads no ad: load() does nothing and calls no
 * listener, isReady() stays false and show() shows nothing.
 */
public class MoPubInterstitial {

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void load() {
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing is ever loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
    }

    public void destroy() {
    }

    /** The listener MoPub calls about an interstitial's load and display. */
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
