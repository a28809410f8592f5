/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads; not usable from the
 * registry here). Only the members the app calls. No ad ever loads: every load answers "no fill"
 * through the caller's own failure callback.
 */
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    private final long latencyMillis;

    public AdapterResponseInfo(long latencyMillis) {
        this.latencyMillis = latencyMillis;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }
}
