package callback;

/**
 * Answer of a JS function called from native code with a callback (see jsbridge.JsExecutor):
 * code 0 gives onSuccess with the data, any other code gives onError.
 */
public interface JsCallback {
    void onSuccess(String data);

    void onError(int code, String msg);
}
