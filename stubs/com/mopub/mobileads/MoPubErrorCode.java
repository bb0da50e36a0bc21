package com.mopub.mobileads;

/**
 * Stand-in for MoPub's load error codes (not served). The app only passes them through, and the
 * stand-in never fails a load, so no code is needed.
 */
public enum MoPubErrorCode {
}
