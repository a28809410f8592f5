/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, play-services-ads; not usable from the
 * registry here). Only the members the app calls. No ad ever loads: every load answers "no fill"
 * through the caller's own failure callback.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
