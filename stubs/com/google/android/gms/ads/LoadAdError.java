/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads; not usable from the
 * registry here). Only the members the app calls. No ad ever loads: every load answers "no fill"
 * through the caller's own failure callback.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** Google's code for "the request succeeded but no ad was returned". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

}
