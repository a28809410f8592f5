/*
 * Stand-in for the AnyThink (TopOn) ads SDK's entry point (com.anythink.core.api, not on Maven
 * Central). The real one shows Google's UMP consent form and keeps the user's GDPR data level.
 * Here no consent form can be shown: the dialog call reports back at once, and the data level is
 * the one last set (by default UNKNOWN, which the app treats as a non-GDPR user).
 */
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;

public class ATSDK {
    public static final int PERSONALIZED = 0;
    public static final int NONPERSONALIZED = 1;
    public static final int UNKNOWN = 2;

    private static int sDataLevel = UNKNOWN;
    private static ATDebuggerConfig sDebuggerConfig;

    public static int getGDPRDataLevel(Context context) {
        return sDataLevel;
    }

    public static void setGDPRUploadDataLevel(Context context, int level) {
        sDataLevel = level;
    }

    public static void showGDPRConsentDialog(Activity activity, ATGDPRConsentDismissListener listener) {
        if (listener != null) {
            listener.onDismiss(new ATGDPRConsentDismissListener.ConsentDismissInfo());
        }
    }

    public static void setDebuggerConfig(Context context, String deviceId, ATDebuggerConfig config) {
        sDebuggerConfig = config;
    }
}
