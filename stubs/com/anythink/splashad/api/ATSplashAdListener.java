/*
 * Stand-in for the AnyThink (TopOn) ads SDK's splash ad callbacks (com.anythink.splashad.api, not
 * on Maven Central).
 */
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdLoaded(boolean isTimeout);

    void onNoAdError(AdError error);

    void onAdShow(ATAdInfo info);

    void onAdClick(ATAdInfo info);

    void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extInfo);

    void onAdLoadTimeout();
}
