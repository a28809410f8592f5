/*
 * Static entry points: one forwards a JSON result to the page's onCallback handler, the other adds
 * classes under the jsBridgeClient name.
 */
package jsbridge;

import android.view.View;

import org.json.JSONObject;

import jsapi.GameReport;

public class JsBridge {
	public static void dispatchToView(final View aWebView, final String aCallbackId, final JSONObject data){
		JsExecutor.callbackToJs(aWebView, aCallbackId, data);
	}
	public static void registerClasses(Class<?>... classes) {
		GameReport.getRegistry().register("jsBridgeClient", classes);
	}
}
