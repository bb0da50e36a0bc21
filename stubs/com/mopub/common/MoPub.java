package com.mopub.common;

import android.app.Activity;

/**
 * Stand-in for the MoPub SDK's lifecycle entry points (com.mopub.common.MoPub), which no registry serves.
 * The stand-in loads no ads, so it has nothing to start, pause or release: each hook does nothing.
 */
public final class MoPub {

    private MoPub() {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onBackPressed(Activity activity) {
    }
}
