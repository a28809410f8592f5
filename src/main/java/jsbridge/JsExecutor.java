/*
 * Builds JavaScript call strings, runs them in a web view on the UI thread, and matches the page's
 * replies to pending Java callbacks. Every outgoing call ends in executeJs, which resolves the
 * target object to a WebViewDelegate. callWithCallback stores a soft reference to the callback
 * keyed by the script name, and handleCallback removes it by the reply's event field. A reply
 * therefore reaches its callback at most once, and a callback that has already been collected is
 * skipped.
 */
package jsbridge;

import app.config3.AppLogger;
import callback.JsCallback;
import app.util2.ThreadUtil;
import log.Logger;
import webview.WebViewDelegate;
import webview.WebViewHolder;
import json.FriendBeanJsonCodec;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.collection.ArrayMap;

import com.talmero.web.jsbridge.type.JSCallbackOption;
import com.dysdk.lib.dyhybrid.R;

import java.lang.ref.SoftReference;
import java.util.Map;

import org.json.JSONObject;

public class JsExecutor {
	/**
	 * 所有的JS 请求的callback结果
	 */
	public static Map<String, SoftReference<JsCallback>> callbacks = new ArrayMap<>();

	/**
	 * 统一的 Native 回调到 JS 接口
	 * js 代码 ApiBridge.webviewCallback(callback) 拿到
	 */
	public static void sendCallbackResult(Object aWebView, String aCallbackId, String data, int errorCode, String msg) {
		// errorCode follows the same rule that handleCallback applies to replies: 0 means success.
		JSCallbackOption option = new JSCallbackOption();
		option.code = errorCode;
		option.data = data;
		option.msg = msg;
		option.event = aCallbackId;
		JsExecutor.executeJs(aWebView, "ApiBridge.webviewCallback(" + FriendBeanJsonCodec.toJson(option) + ")");
	}

	public static void callWithCallback(Object aWebView, String aJS, JsCallback aCallback, Object... aParams) {
		// A null callback or script stores nothing, which is how callJs runs without leaving a
		// pending entry.
		if (aCallback != null && aJS != null) {
			callbacks.put(aJS, new SoftReference<>(aCallback));
		}
		// Example: aJS "foo" with params ("a", 1) runs foo("a",1).
		executeJs(aWebView, ReflectMethod.formatCall(aJS, aParams));
	}

	public static void callJs(Object aWebView, String aJS, Object... aParams) {
		callWithCallback(aWebView, aJS, null, aParams);
	}

	/**
	 * Runs the script on the main thread; returns silently when no usable web view is found.
	 */
	public static void executeJs(Object aWebView, String aJS) {
		// An empty script is dropped the same way as a null target.
		if (aWebView == null || TextUtils.isEmpty(aJS)) {
			return;
		}
		Logger.info("JSExecutor", "callJSOnMainThread aWebView:" + aWebView + " aJS:" + aJS, 61, "_JSExecutor.java");
		WebViewDelegate webViewDelegate;
		if (aWebView instanceof WebViewDelegate) {
			webViewDelegate = (WebViewDelegate) aWebView;
		} else if (aWebView instanceof ViewGroup) {
			// A ViewGroup may carry its delegate as a view tag under R.id.d. A WebView that has no
			// tag is wrapped in a new holder on each call.
			webViewDelegate = (WebViewDelegate) ((ViewGroup) aWebView).getTag(R.id.d);
			if (webViewDelegate == null) {
				if (aWebView instanceof WebView) {
					//wrap WebView
					webViewDelegate = new WebViewHolder();
					((WebViewHolder) webViewDelegate).bind((WebView) aWebView);
				} else {
					Logger.info("JSExecutor", "delegate is null and aWebView instanceof WebView, return!", 74,
							"_JSExecutor.java");
					return;
				}
			}
		} else {
			AppLogger.reportError("callJSOnMainThread aWebView must be IWebViewDelegate or ViewGroup");
			return;
		}
		// Copied to a final local so the lambda can capture it.
		final WebViewDelegate dispatchA = webViewDelegate;

		// Only the evaluation is handed to the UI thread; the delegate is resolved on the calling
		// thread.
		ThreadUtil.runOnUiThread(() -> evaluate(dispatchA, aJS));
	}

	public static void callbackToJs(Object aWebView, String aCallbackId, Object... aParams) {
		// Example: id "42" with the param {"a":1} yields ApiBridge.onCallback(42,{"a":1}). With no
		// params the comma is left out.
		String argString = ReflectMethod.argsToString(aParams);
		StringBuilder sb = new StringBuilder();
		sb.append("ApiBridge");
		sb.append(".");
		sb.append("onCallback");
		sb.append("(");
		sb.append(callbackIdLiteral(aCallbackId));
		if (argString.length() > 0) {
			sb.append(",");
			sb.append(argString);
		}
		sb.append(')');
		executeJs(aWebView, sb.toString());
	}

	/**
	 * A numeric id is trimmed and written as a bare number, e.g. " 7 " becomes 7. Any other id
	 * becomes a quoted JS string, and null becomes the literal null.
	 */
	private static String callbackIdLiteral(String aCallbackId) {
		if (aCallbackId == null) {
			return "null";
		}
		try {
			return String.valueOf(Long.parseLong(aCallbackId.trim()));
		} catch (NumberFormatException e) {
			return JSONObject.quote(aCallbackId);
		}
	}

	public static void evaluate(WebViewDelegate webViewDelegate, String aJS) {
		webViewDelegate.evaluateJs(aJS, null);
	}

	public static void handleCallback(JSONObject callbackByJS) {
		// option.event must equal the key used in callWithCallback, which is the JS function name.
		JSCallbackOption option = FriendBeanJsonCodec.fromJson(callbackByJS.toString(), JSCallbackOption.class);
		if (option == null) {
			Logger.debug("JSExecutor", "onCallbackByJS, option is null, skip", 38, "_JSExecutor.java");
			return;
		}
		// Removing the entry before invoking means a duplicate reply finds nothing and is skipped.
		SoftReference<JsCallback> reference = JsExecutor.callbacks.remove(option.event);
		JsCallback callback = null;
		if (reference != null) {
			callback = reference.get();
		}
		if (callback == null) {
			Logger.debug("JSExecutor", "onCallbackByJS, callback is null, skip", 47, "_JSExecutor.java");
			return;
		}
		// Code 0 passes data to onSuccess; any other code goes to onError along with its message.
		if (option.code == 0) {
			callback.onSuccess(option.data);
		} else {
			callback.onError(option.code, option.msg);
		}
	}
}
