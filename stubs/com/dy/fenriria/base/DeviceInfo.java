/*
 * Stand-in for the cloud-game streaming SDK's DeviceInfo (com.dy.fenriria.base), which the Maven
 * repository does not serve. Only the member the feedback upload calls: the SDK version it tags
 * the device id with. The real SDK is not linked, so it answers with the Android API level the
 * stream would run on.
 */
package com.dy.fenriria.base;

import android.os.Build;

public class DeviceInfo {
    public static String getSdkVersion() {
        return "_" + Build.VERSION.SDK_INT;
    }
}
