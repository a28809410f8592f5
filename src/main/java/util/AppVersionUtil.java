/*
 * Returns the versionName of the calling app's own installed package, or an empty string.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version of an app package.
 */
public class AppVersionUtil {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null, which also gives "".
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
