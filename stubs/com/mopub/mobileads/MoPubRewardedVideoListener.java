package com.mopub.mobileads;

/**
 * Stand-in for MoPub's rewarded-video listener (not served). The app only extends it and calls
 * nothing on it.
 */
public interface MoPubRewardedVideoListener {
}
