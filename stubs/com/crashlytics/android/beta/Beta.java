package com.crashlytics.android.beta;

/**
 * Stand-in for the Crashlytics Beta kit (not served). The app only builds it and hands it to
 * Crashlytics.
 */
public class Beta {
}
