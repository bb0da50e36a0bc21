package com.ellevan.secure;

/**
 * Build constants of the app (the build file that generated them is not part of these sources).
 * Billing and ad unit ids are placeholders: no store or ad network knows them, so purchases stay
 * unpaid and no ad loads.
 */
public final class BuildConfig {
    /** Public key of the billing account; its presence selects the billing branch. */
    public static final String LICENSE_KEY = "placeholder-license-key";
    public static final String SUBSCRIPTION_ID = "subscription";
    public static final String[] PRODUCT_ID_LIST = {"monthly", "semiannually", "annually"};

    public static final String INTERSTITIAL_ID_PRIMARY = "interstitial-primary";
    public static final String INTERSTITIAL_ID_FALLBACK = "interstitial-fallback";
    public static final String AFTER_CONNECT_FULL_SCREEN = "interstitial-after-connect";
    public static final String DISCONNECT_FULL_SCREEN = "interstitial-disconnect";
    public static final String bannerAdUnitId = "banner";
    public static final String secondaryBannerAdUnitId = "banner-secondary";

    /** The product behind the "Disable ads" button; the button shows only while it is set. */
    public static final String extraButtonConfig = SUBSCRIPTION_ID;
}
