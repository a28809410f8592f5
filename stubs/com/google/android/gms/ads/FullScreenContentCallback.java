/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads; not usable from the
 * registry here). Only the members the app calls. No ad ever loads: every load answers "no fill"
 * through the caller's own failure callback.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
