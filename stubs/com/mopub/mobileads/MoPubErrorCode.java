package com.mopub.mobileads;

/**
 * Stand-in for MoPub's load error codes (not served). The app only passes them through, and the
 * stand-in never fails a load itself; NO_FILL is what a failed load without an ad reports.
 */
public enum MoPubErrorCode {
    NO_FILL
}
