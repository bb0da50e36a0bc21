/*
 * Adds no members to MoPub's rewarded video listener; implementers take its callbacks unchanged.
 */
package app.ping;

import com.mopub.mobileads.MoPubRewardedVideoListener;

public interface RewardedVideoListener extends MoPubRewardedVideoListener {
}
