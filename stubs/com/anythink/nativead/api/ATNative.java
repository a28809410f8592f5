/*
 * Stand-in for the AnyThink (TopOn) ads SDK's native ad loader (com.anythink.nativead.api, not on
 * Maven Central). No ad network can be reached here: every request answers "no fill" through the
 * listener, and there is never an ad to take, so the app's no-ad paths run.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        if (listener != null) {
            listener.onNativeAdLoadFail(AdError.noFill());
        }
    }

    /** The next loaded ad of this placement; none is ever loaded here. */
    public NativeAd getNativeAd(String scenarioId) {
        return null;
    }

    /** Records that the user entered an ad scenario (analytics only in the SDK). */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}
