package com.mopub.mobileads;

import android.content.Context;

/**
 * Stand-in for MoPub's conversion tracker (not served). There is no ad network to report to, so the
 * app-open report is dropped.
 */
public class MoPubConversionTracker {

    public MoPubConversionTracker(Context context) {
    }

    public void reportAppOpen() {
    }
}
