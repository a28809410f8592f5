/*
 * Stand-in for AppsFlyer's License Verification Library (com.appsflyer:lvl, the Google Play licence
 * check that the AppsFlyer SDK calls; the registry here does not serve it). The SDK asks it to check
 * the app's licence and hands it a listener for the signed answer. The Play licensing service is not
 * here, so every check ends in onLvlFailure, as on a device without Google Play.
 */
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {
    /** The SDK's listener: the signed licence answer, or why there is none. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long timestamp, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Google Play licensing service not available"));
    }
}
