package jstype;

import org.json.JSONObject;

/**
 * Stands for a JSON null argument of a JS request, so that the argument still has a class.
 */
public class JsonNull {

    public static boolean isNull(Object value) {
        return value == null || value == JSONObject.NULL;
    }

    @Override
    public String toString() {
        return "null";
    }
}
