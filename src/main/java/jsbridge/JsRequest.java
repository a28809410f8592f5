/*
 * Parses a JSON request string from the page into a target name, a method name and a list of named
 * arguments. Each entry of the optional args object becomes a Param typed by its runtime class.
 * JSON nulls are replaced by a JsonNull instance, and the callbackId entry is wrapped as
 * CallbackId.
 */
package jsbridge;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import jstype.CallbackId;
import jstype.JsonNull;

public class JsRequest {
    public String className;
    public String methodName;
    public JSONObject args;
    public ParamList params = new ParamList();

    public JsRequest(String str) {
        try {
            JSONObject json = new JSONObject(str);
            // json.get throws if clz or method is absent. The exception is caught below, so any
            // field not yet set stays null and params may be empty or partly filled.
            this.className = json.get("clz").toString();
            this.methodName = json.get("method").toString();
            if (json.has("args")) {
                this.args = json.getJSONObject("args");
                Iterator<String> keys = this.args.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key != null) {
                        Object value = this.args.get(key);
                        if (JsonNull.isNull(value)) {
                            // Swapping in a JsonNull object gives the one-argument Param
                            // constructor, which calls getClass, a non-null value.
                            value = new JsonNull();
                        }
                        // the callback id is wrapped so that it can be matched by type
                        Param param = key.equals("callbackId")
                                ? new Param(key, new CallbackId(value.toString()), CallbackId.class)
                                : new Param(key, value);
                        this.params.add(param);
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed input is only logged, and the request object is still built from whatever
            // fields were read.
            e.printStackTrace();
        }
    }

    public ParamList getParams() {
        return this.params;
    }

    public JSONObject getArgs() {
        return this.args;
    }

    public String getClassName() {
        return this.className;
    }

    public String getMethodName() {
        return this.methodName;
    }
}
