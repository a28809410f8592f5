/*
 * Stand-in for Xiaomi's GetApps install-referrer API (com.miui.referrer.api, which the AppsFlyer SDK's classes
 * name; the registry here does not serve it): the listener told when the connection to the store is set up or lost.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
