package common;

import android.content.Context;
import android.os.Build;

import app.util.NetworkUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters that every insight event carries (device, network, user, the config's extra
 * params). getParams returns a copy, taken when it is called.
 */
public class CommonParams {
    private static final CommonParams INSTANCE = new CommonParams();

    private final Map<String, Object> params = new LinkedHashMap<>();
    private Context context;

    public static CommonParams getInstance() {
        return INSTANCE;
    }

    public synchronized void init(InsightConfig config) {
        this.context = config.getContext();
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        refresh();
    }

    /** Reads the network type again (after a connectivity change). */
    public synchronized void refresh() {
        if (context != null) {
            params.put("network", NetworkUtils.getNetworkType(context));
        }
    }

    public synchronized void setExtraParams(Map<String, Object> extraParams) {
        if (extraParams != null) {
            params.putAll(extraParams);
        }
    }

    public synchronized void setDeviceIds(String uuid, String androidId, String imei) {
        params.put("uuid", uuid);
        params.put("android_id", androidId);
        params.put("imei", imei);
    }

    public synchronized void setUserId(String userId) {
        params.put("user_id", userId);
    }

    public synchronized Map<String, Object> getParams() {
        return new HashMap<>(params);
    }
}
