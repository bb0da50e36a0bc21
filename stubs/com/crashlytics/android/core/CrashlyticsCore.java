package com.crashlytics.android.core;

/**
 * Stand-in for the Crashlytics crash-report kit (not served). The app only builds it and hands it to
 * Crashlytics, which drops reports.
 */
public class CrashlyticsCore {

    /** The app passes a start-up delay of 1 second, no listener and false (enabled). */
    public CrashlyticsCore(float delay, Object listener, boolean disabled) {
    }
}
