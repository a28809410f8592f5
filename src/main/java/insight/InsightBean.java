/*
 * Holds one event as a name plus a mutable parameter map, and turns it into JSON. buildEvent adds
 * values in this order: a timestamp in seconds, then non-empty common parameters as strings, then
 * the caller's map, which overrides both. Float and Double values that print as whole numbers get
 * a '#' key suffix so that InsightBeanFactory.parse can restore them.
 */
package insight;

import android.text.TextUtils;

import common.CommonParams;
import log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Insight日志系统数据封装
 */
public class InsightBean {
    public String name;
    public Map<String, Object> params;

    public InsightBean(String name) {
        this.params = new HashMap();
        this.name = name;
    }

    public InsightBean(String name, Map<String, Object> map) {
        this.params = map;
        this.name = name;
    }

    public static InsightBean buildEvent(String name, Map<String, Object> params) {
        InsightBean insightModel = InsightBeanFactory.create(name);
        // A provider must be set on TimeSource first. A zero server time falls back to the device
        // clock; either way milliseconds are cut to whole seconds, so 1234567 becomes "1234".
        long serverTime = TimeSource.getInstance().getProvider().getServerTime();
        if (serverTime == 0) {
            serverTime = System.currentTimeMillis();
        }
        insightModel.putParam("timestamp", "" + (serverTime / 1000));
        for (Map.Entry<String, Object> entry : CommonParams.getInstance().getParams().entrySet()) {
            // String.valueOf turns a null value into "null", so only values that print as empty
            // text are skipped.
            String valueOf = String.valueOf(entry.getValue());
            if (!TextUtils.isEmpty(valueOf)) {
                insightModel.putParam(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        insightModel.putParams(params, true);
        return insightModel;
    }

    public String getName() {
        return this.name;
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    public void putParam(String key, String value) {
        this.params.put(key, value);
    }

    public void putParams(Map<String, Object> map, boolean cover) {
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // whole-number floats get a '#' key suffix so that parsing restores them as floats
                if (((value instanceof Float) || (value instanceof Double)) && (value.toString().endsWith(".0") || value.toString().endsWith(".00") || value.toString().endsWith(".000"))) {
                    key = key + "#";
                }
                if (cover) {
                    this.params.put(key, value);
                } else if (!this.params.containsKey(key)) {
                    this.params.put(key, value);
                } else {
                    Logger.warnFormat(this, "value-cover:isCover=%b,key=%s,old-value=%s,new-value=%s,ignore-value=%s", new Object[]{Boolean.valueOf(cover), key, this.params.get(key), this.params.get(key), value}, 93, "_InsightBean.java");
                }
            }
        }
    }

    public String toJson() {
        // Writes the name into params under "key", overwriting any parameter of that name; parse
        // reads the name back from there.
        this.params.put("key", this.name);
        return new JSONObject(this.params).toString();
    }
}
