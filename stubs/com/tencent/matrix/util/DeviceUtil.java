/*
 * Stand-in for the Tencent Matrix APM SDK (com.tencent.matrix), which the Maven repository does not
 * serve. Only the members the app's APM code (app.apm, app.trace, app.janky) calls, written from those callers.
 */
package com.tencent.matrix.util;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtil {
    /** Adds the device's model, API level and cpu count to json and returns it. */
    public static JSONObject getDeviceInfo(JSONObject json, Context context) {
        try {
            json.put("model", Build.MODEL);
            json.put("api", Build.VERSION.SDK_INT);
            json.put("cpu_app", Runtime.getRuntime().availableProcessors());
            json.put("mem_free", Runtime.getRuntime().freeMemory() / 1024);
        } catch (JSONException e) {
            MatrixLog.e("Matrix.DeviceUtil", "[JSONException for stack, error: %s", e);
        }
        return json;
    }
}
