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

    /** Returns null for a null or empty result (no call was made, or the remote gave nothing). */
    public static Object decode(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        JsonElement value = json.get("value");
        if (value == null || value.isJsonNull()) {
            return null;
        }
        try {
            return GSON.fromJson(value, Class.forName(json.get("type").getAsString()));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("unknown result type in " + text, e);
        }
    }
}
