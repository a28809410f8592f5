/*
 * Stand-in for the Alibaba UTDID SDK (com.ta.utdid2.device.UTDevice), which gives each install a
 * device id: here a random id made on first use and kept in the app's preferences.
 */
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {
    public static synchronized String getUtdid(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
