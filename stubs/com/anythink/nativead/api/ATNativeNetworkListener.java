/*
 * Stand-in for the AnyThink (TopOn) ads SDK's native load callback (com.anythink.nativead.api,
 * not on Maven Central).
 */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError error);
}
