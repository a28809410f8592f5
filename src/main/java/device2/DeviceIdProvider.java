package device2;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's ids as the app reports them.
 */
public class DeviceIdProvider {
    private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    private String androidId;

    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Settings.Secure.ANDROID_ID, read once; empty when it cannot be read.
     */
    public synchronized String getAndroidId(Context context) {
        if (androidId == null && context != null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            androidId = id == null ? "" : id;
        }
        return androidId == null ? "" : androidId;
    }
}
