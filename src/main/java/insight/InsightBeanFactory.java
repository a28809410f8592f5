/*
 * Creates InsightBean instances, either empty or wrapping a given map, and rebuilds one from the
 * JSON that InsightBean.toJson makes.
 */
package insight;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Insight日志系统工厂类
 */
public class InsightBeanFactory {
    public static InsightBean create(String name) {
        return new InsightBean(name);
    }

    public static InsightBean createWithParams(String name, Map<String, Object> map) {
        return new InsightBean(name, map);
    }

    public static InsightBean parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            Map<String, Object> map = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                // Reverses the '#' marker: the text before the first '#' becomes the key and a
                // numeric value becomes a Float, so "score#":3.0 comes back as score = 3.0f.
                if (key.contains("#")) {
                    key = key.split("#")[0];
                    if (value instanceof Number) {
                        value = Float.valueOf(((Number) value).floatValue());
                    }
                }
                map.put(key, value);
            }
            // The name comes from the "key" entry, which is then dropped from params; malformed
            // JSON yields null instead of a bean.
            String name = (String) map.get("key");
            map.remove("key");
            return createWithParams(name, map);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
