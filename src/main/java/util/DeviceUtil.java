package util;

import android.os.Build;

/**
 * A one-line description of the device, for logs.
 */
public class DeviceUtil {
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ", API "
            + Build.VERSION.SDK_INT + ")";
    }

    /** Number of cores the runtime may use. */
    public static int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
