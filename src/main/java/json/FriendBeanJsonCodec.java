/*
 * Converts between JSON text and objects through one Gson shared by the whole process; the reading
 * methods catch JsonSyntaxException, log it and return null, so callers must check for null.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import log.Logger;

/** JSON to and from objects with one shared Gson; unreadable JSON gives null. */
public final class FriendBeanJsonCodec {
    private static final String TAG = "FriendBeanJsonCodec";
    private static final Gson gson = new Gson();

    private FriendBeanJsonCodec() {
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Only JsonSyntaxException is caught here; any other exception Gson throws passes to
            // the caller.
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            Logger.error(TAG, "fromJson " + clazz.getName(), e);
            return null;
        }
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        // getParameterized builds the full generic type, such as a List of clazz, so each element
        // is built as clazz rather than as a generic map.
        return fromJsonType(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static <K, V> Map<K, V> fromJsonMap(String json, Class<K> keyClass, Class<V> valueClass) {
        return fromJsonType(json, TypeToken.getParameterized(Map.class, keyClass, valueClass).getType());
    }

    private static <T> T fromJsonType(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            Logger.error(TAG, "fromJson " + type, e);
            return null;
        }
    }
}
