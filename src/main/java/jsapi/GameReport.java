package jsapi;

import android.view.View;

import app.config3.AppLogger;
import app.jsbridge.JsCallbackEvent;
import app.jsbridge.JsCallbackSession;
import app.jsbridge.JsCallbackTarget;
import jsbridge.ApiRegistry;
import jsbridge.JsRequest;
import jsbridge.MethodTable;
import jsbridge.ReflectMethod;
import log.Logger;

/**
 * Entry of the JS bridge: a page calls native code with a JSON text {clz, method, args} (sent
 * through the js prompt, see webview.WebViewChromeClientStub). The method is looked up among the
 * public static methods registered under clz (jsbridge.ApiRegistry) taking one JsCallbackTarget,
 * run with a JsCallbackSession for the page, and answered to JS with an empty success unless the
 * method took over the answer (setAuto(false) / sendResult).
 */
public class GameReport {
    private static final String TAG = "JsBridge";
    private static final ApiRegistry registry = new ApiRegistry();

    public static ApiRegistry getRegistry() {
        return registry;
    }

    /**
     * Returns the method's return value as text, or "" when it returns nothing or the call
     * cannot be made.
     */
    public static String callNative(View webView, String message) {
        JsRequest request = new JsRequest(message);
        MethodTable table = registry.get(request.getClassName());
        if (table == null) {
            Logger.warn(TAG, "callNative, no class " + request.getClassName() + " for " + message, 40, "_GameReport.java");
            return "";
        }
        try {
            ReflectMethod method = table.findMethod(request.getMethodName(), JsCallbackTarget.class);
            if (method == null) {
                Logger.warn(TAG, "callNative, no method " + request.getClassName() + "." + request.getMethodName(), 46, "_GameReport.java");
                return "";
            }
            JsCallbackSession session = new JsCallbackSession(webView, request.getMethodName(), request.getParams());
            Object result = method.invoke(session);
            session.respondIfAuto();
            return result == null ? "" : result.toString();
        } catch (Exception e) {
            Logger.error(TAG, "callNative " + request.getMethodName() + " failed: " + e, 55, "_GameReport.java");
            return "";
        }
    }

    /**
     * Answers the JS method methodName of the web page on screen with code, msg and data (JSON
     * text): the web view layout that hears the event calls it (see AbsWebViewLayout).
     */
    public static void callbackJs(String methodName, int code, String msg, String data) {
        AppLogger.postCallback(new JsCallbackEvent(methodName, code, msg, data));
    }

    /** The form native screens use to answer a JS method: same as callbackJs. */
    public static void report(String methodName, int code, String msg, String data) {
        callbackJs(methodName, code, msg, data);
    }
}
