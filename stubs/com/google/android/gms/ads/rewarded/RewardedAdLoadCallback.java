/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads; not usable from the
 * registry here). Only the members the app calls. No ad ever loads: every load answers "no fill"
 * through the caller's own failure callback.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
