/*
 * Supplies one device id for the shared instance. The first getDeviceId call asks
 * UTDevice.getUtdid, and if that returns empty it derives an id from build properties instead. The
 * result is cached, and later calls return it without using their context.
 */
package device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ta.utdid2.device.UTDevice;

import java.util.UUID;

public class DeviceIdentity {
    private static String TAG = "ZygoteDevice";
    private static volatile DeviceIdentity instance = null;
    private String cachedId = "";
    private String deviceId = "";

    /**
     * Double-checked locking on a volatile field, so concurrent first calls still create a single
     * instance.
     */
    public static DeviceIdentity getInstance() {
        if (instance == null) {
            synchronized (DeviceIdentity.class) {
                if (instance == null) {
                    instance = new DeviceIdentity();
                }
            }
        }
        return instance;
    }

    private String loadDeviceId(Context context) {
        // Fast path without the lock; the second check inside the lock stops two racing first
        // calls from both computing the id.
        if (!TextUtils.isEmpty(this.deviceId)) {
            return this.deviceId;
        }
        synchronized (DeviceIdentity.class) {
            if (!TextUtils.isEmpty(this.deviceId)) {
                return this.deviceId;
            }
            String did = UTDevice.getUtdid(context);
            if (TextUtils.isEmpty(did)) {
                if (TextUtils.isEmpty(did)) {
                    did = buildHandyId();
                    Log.i(TAG, "use handy deviceId");
                } else {
                    Log.i(TAG, "use system deviceId");
                }
            }
            this.deviceId = did;
            return this.deviceId;
        }
    }

    public String getDeviceId(Context context) {
        return loadDeviceId(context);
    }

    /** Builds a device id from build properties and, when readable, the serial number. */
    public String buildHandyId() {
        // Seven digits, each a build property's length mod 10, are appended to "35"; a BOARD of
        // length 12 contributes 2.
        String m = ((((((("35" + (Build.BOARD.length() % 10)) + (Build.BRAND.length() % 10)) + (Build.CPU_ABI.length() % 10)) + (Build.DEVICE.length() % 10)) + (Build.MANUFACTURER.length() % 10)) + (Build.MODEL.length() % 10)) + (Build.PRODUCT.length() % 10));
        try {
            // The prefix string's hash becomes the high 64 bits and the serial's hash, read by
            // reflection, the low bits; both int hashes are sign-extended to long, so the same
            // properties always yield the same id.
            return new UUID(m.hashCode(), Build.class.getField("SERIAL").get(null).toString().hashCode()).toString();
        } catch (Exception e) {
            // If the SERIAL field is missing or its value is null, the low bits come from a fixed
            // constant instead.
            return new UUID(m.hashCode(), -905839116).toString();
        }
    }
}
