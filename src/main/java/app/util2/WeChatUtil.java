/*
 * Reports whether the package with the fixed name is installed, and treats a failed lookup as not
 * installed.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

public class WeChatUtil {
    public static boolean isWechatInstalled(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.tencent.mm", 64) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
