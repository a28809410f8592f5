package codec;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * String form of a peer-node call result: {"type": class name, "value": the value as JSON}.
 */
public final class PeerValueCodec {
    private static final Gson GSON = new Gson();

    private PeerValueCodec() {
    }

    public static String encode(String type, Object value) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("value", GSON.toJsonTree(value));
        return json.toString();
    }

    /**
     * Returns null for a null or empty result (no call was made, or the remote gave nothing). The
     * named type must be the called method's return type or a subtype of it.
     */
    public static Object decode(String text, Class<?> returnType) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        JsonElement value = json.get("value");
        if (value == null || value.isJsonNull()) {
            return null;
        }
        try {
            Class<?> type = Class.forName(json.get("type").getAsString(), false, PeerValueCodec.class.getClassLoader());
            if (!returnType.isAssignableFrom(type)) {
                throw new IllegalArgumentException("result type is not a " + returnType.getName() + " in " + text);
            }
            return GSON.fromJson(value, type);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("unknown result type in " + text, e);
        }
    }
}
