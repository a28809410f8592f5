/*
 * Handles calls that web pages make into native code through the JS bridge, reading each call's
 * arguments from the JsCallbackTarget's args. UI setters such as title, back button, refresh,
 * share and background colour do not touch views. Each posts its own event class through
 * AppLogger.postCallback, carrying the page's value, for a listener to apply. Queries for heights
 * and network type build a JSONObject and return it to the calling web view through
 * JsBridge.dispatchToView, under the callbackId the page supplied. Orientation, finishing and
 * opening a browser act on an activity directly.
 */
package com.talmero.web.jsbridge

import log.Logger
import app.util.NetworkUtils
import app.util2.StatusBarUtils
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.Keep
import app.config3.AppLogger
import app.jsbridge.JsCallbackTarget
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import com.dysdk.lib.dyhybrid.R
import com.dalvenix.core.app.BaseApp
import jsbridge.ActiveFlag
import jsbridge.BooleanValue
import jsbridge.CloseDialogEvent
import jsbridge.ClosedFlag
import jsbridge.EnabledFlag
import jsbridge.JsBridge
import jsbridge.LabelHolder
import jsbridge.ReadyFlag
import jsbridge.ResultFlag
import jsbridge.TextHolder
import jsbridge.VisibleFlag
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject
import web.component.ComponentHost

/**
 * Web JS接口类
 */
@Keep
object JSBaseApi {

    private const val TAG = "JSApi"
    /**
     * Argument key read by isShowRefresh, isShowTitle and isShowShare; showSuspendTitle spells the
     * same key out literally.
     */
    private const val KEY_IS_SHOW = "isShow"
    private const val WEB_ORIENTATION_KEY = "orientation"
    private const val BACK_BTN_SHOW = "is_show"
    private const val BACK_COLOR_KEY = "back_color"
    /**
     * Only this orientation code maps to portrait; setScreenOrientation treats every other integer
     * as landscape.
     */
    private const val ORIENTATION_PORTRAIT_VALUE = 0

    /**
     * 设置native webview标题栏
     */
    @JvmStatic
    fun setWebViewTitle(methodHandler: JsCallbackTarget) {
        Logger.i(TAG, "setWebViewTitle argList:" + methodHandler.getArgs(), 88, "_JSBaseApi.kt")
        val title = methodHandler.getArgs().getString("title")
        AppLogger.postCallback(LabelHolder(title))
    }

    /**
     * 判断title是否需要展示
     */
    @JvmStatic
    fun showSuspendTitle(methodHandler: JsCallbackTarget) {
        val aWebView = methodHandler.getView()
        val aArgList = methodHandler.getArgs()
        Logger.d(TAG, "showSuspendTitle aWebView $aWebView aArgList:$aArgList", 219, "_JSBaseApi.kt")
        val isShow = methodHandler.getArgs().getBoolean("isShow")
        Logger.debugFormat(TAG, "showSuspendTitle =%b", arrayOf(isShow), 221, "_JSBaseApi.kt")
        AppLogger.postCallback(ReadyFlag(isShow))
    }

    /**
     * 获取当前刘海屏的高度
     */
    @JvmStatic
    fun getSuspendHeight(methodHandler: JsCallbackTarget) {
        val aWebView = methodHandler.getView()
        val aArgList = methodHandler.getArgs()
        Logger.i(TAG, "getSuspendHeight aWebView $aWebView aArgList:$aArgList", 95, "_JSBaseApi.kt")
        val callbackId = methodHandler.getArgs().getString("callbackId")
        var statusHeight = 0
        // Falls back to 0 when StatusBarUtils reports no support, so the page always gets a number
        // under suspendHeight.
        if (StatusBarUtils.isSupported()) {
            statusHeight = StatusBarUtils.getSuspendHeight(BaseApp.getContext())
        }
        Logger.debugFormat(TAG, "getSuspendHeight =%d", arrayOf(statusHeight), 101, "_JSBaseApi.kt")
        val jsonObject = JSONObject()
        try {
            jsonObject.put("suspendHeight", statusHeight)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        JsBridge.dispatchToView(methodHandler.getView(), callbackId, jsonObject)
    }

    /**
     * 获取状态栏高度
     */
    @JvmStatic
    fun getStatusHeight(methodHandler: JsCallbackTarget) {
        val callbackId = methodHandler.getArgs().getString("callbackId")
        // Reads a fixed dimension resource, converted to whole pixels for this device, rather than
        // measuring the window; the result goes back under the same suspendHeight key that
        // getSuspendHeight uses.
        val statusBarHeight = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.status_height)
        Logger.debugFormat(TAG, "getStatusHeight =%d", arrayOf(statusBarHeight), 116, "_JSBaseApi.kt")
        val jsonObject = JSONObject()
        try {
            jsonObject.put("suspendHeight", statusBarHeight)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        JsBridge.dispatchToView(methodHandler.getView(), callbackId, jsonObject)
    }

    /**
     * 屏幕旋转
     */
    @JvmStatic
    fun setScreenOrientation(methodHandler: JsCallbackTarget) {
        Logger.d(TAG, "setScreenOrientation argList=" + methodHandler.getArgs(), 128, "_JSBaseApi.kt")
        // A value of 0 selects portrait; for example 1 or 2 both select landscape.
        var orientation = methodHandler.getArgs().getInt(WEB_ORIENTATION_KEY)
        val toOrientation =
            if (orientation == ORIENTATION_PORTRAIT_VALUE) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Uses the top activity of the app's stack, not the activity holding the calling web view.
        // The request is dropped silently unless that activity is a ComponentHost.
        val activity = BaseApp.gStack.getTopActivity()
        if (activity !is ComponentHost) {
            return
        }
        activity.requestedOrientation = toOrientation
    }

    /**
     * 关闭web对话框
     */
    @JvmStatic
    fun closeWebDialog(methodHandler: JsCallbackTarget) {
        Logger.d(TAG, "closeWebDialog", 148, "_JSBaseApi.kt")
        AppLogger.postCallback(CloseDialogEvent())
    }

    /**
     * 是否展示刷新
     */
    @JvmStatic
    fun isShowRefresh(methodHandler: JsCallbackTarget) {
        val isShow: Boolean = methodHandler.getArgs().getBoolean(KEY_IS_SHOW)
        Logger.i(TAG, "isShowRefresh $isShow", 142, "_JSBaseApi.kt")
        AppLogger.postCallback(ResultFlag(isShow))
    }



    /**
     * 判断title是否需要展示
     */
    @JvmStatic
    fun isShowTitle(methodHandler: JsCallbackTarget) {
        val isShow: Boolean = methodHandler.getArgs().getBoolean(KEY_IS_SHOW)
        AppLogger.postCallback(ActiveFlag(isShow))
    }

    /**
     * 获取标题栏高度
     */
    @JvmStatic
    fun getTitleHeight(methodHandler: JsCallbackTarget) {
        Logger.d(TAG, "getTitleHeight", 163, "_JSBaseApi.kt")
        val callbackId = methodHandler.getArgs().getString("callbackId")

        // Read from the title_height dimension resource and returned to the page under
        // titleHeight.
        val titleHeight = ResourceUtil.getDimension(R.dimen.title_height)
        Logger.debugFormat(TAG, "getTitleHeight =%f", arrayOf(titleHeight), 166, "_JSBaseApi.kt")
        val jsonObject = JSONObject()
        try {
            jsonObject.put("titleHeight", titleHeight)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        JsBridge.dispatchToView(methodHandler.getView(), callbackId, jsonObject)
    }

    /**
     * 修改webview的背景色
     */
    @JvmStatic
    fun setWebBackColor(methodHandler: JsCallbackTarget) {
        Logger.d(TAG, "setWebBackColor", 192, "_JSBaseApi.kt")
        val backColor = methodHandler.getArgs().getString(BACK_COLOR_KEY)
        Logger.debugFormat(TAG, "setWebBackColor backColor =%s", arrayOf(backColor), 194, "_JSBaseApi.kt")
        AppLogger.postCallback(TextHolder(backColor))
    }


    /**
     * 设置是否展示返回按钮
     */
    @JvmStatic
    fun setBackShow(methodHandler: JsCallbackTarget) {
        Logger.d(TAG, "setBackShow", 181, "_JSBaseApi.kt")
        val show = methodHandler.getArgs().getBoolean(BACK_BTN_SHOW)
        Logger.d(TAG, "setBackShow $show", 183, "_JSBaseApi.kt")
        AppLogger.postCallback(BooleanValue(show))
    }

    /**
     * 设置获取分享能力
     */
    @JvmStatic
    fun isShowShare(methodHandler: JsCallbackTarget) {
        val isShow = methodHandler.getArgs().getBoolean(KEY_IS_SHOW)
        Logger.i(TAG, "isShowShare $isShow", 228, "_JSBaseApi.kt")
        AppLogger.postCallback(EnabledFlag(isShow))
    }

    /**
     * 设置获取网络类型
     */
    @JvmStatic
    fun getNetworkType(methodHandler: JsCallbackTarget) {
        val callbackId = methodHandler.getArgs().getString("callbackId")
        val json = JSONObject()
        // The dispatch sits inside the try. If building the JSON fails, the page gets no callback
        // at all, whereas the height queries still dispatch after their catch.
        try {
            json.put("networkType", NetworkUtils.getNetworkType(BaseApp.getContext()))
            JsBridge.dispatchToView(methodHandler.getView(), callbackId, json)
            Logger.debugFormat(TAG, "getNetworkType callback: %s", arrayOf(json), 208, "_JSBaseApi.kt")
        } catch (e: JSONException) {
            Logger.e(TAG, "getNetworkType error: $e", 210, "_JSBaseApi.kt")
        }
    }

    /**
     * 设置右上方展示
     */
    @JvmStatic
    fun isShowRight(methodHandler: JsCallbackTarget) {
        Logger.d(TAG, "isShowRight", 53, "_JSBaseApi.kt")
        val showRight = methodHandler.getArgs().getBoolean("isShowRight")
        Logger.debugFormat(TAG, "isShowRight=%b", arrayOf(showRight), 55, "_JSBaseApi.kt")
        // The page's isShowRight value travels as a ClosedFlag; listeners receive only that flag.
        AppLogger.postCallback(ClosedFlag(showRight))
    }

    /**
     * 注销webview
     */
    @JvmStatic
    fun finishWebView(methodHandler: JsCallbackTarget) {
        Logger.d(TAG, "finishWebView", 42, "_JSBaseApi.kt")
        // Resolves the activity from the calling web view rather than the top of the stack. It
        // skips activities that are already finishing or destroyed, so finish is not requested
        // twice.
        val activity = ActivityUtil2.getActivity(methodHandler.getView())
        if (activity is ComponentHost && !activity.isDestroyed && !activity.isFinishing) {
            Logger.d(TAG, "finishWebView, finish activity", 46, "_JSBaseApi.kt")
            activity.finish()
        }
    }

    /**
     * 根据结果关闭或者后退一步
     */
    @JvmStatic
    fun finishOrGoBack(methodHandler: JsCallbackTarget) {
        Logger.d(TAG, "finishOrGoBack", 61, "_JSBaseApi.kt")
        val isFinish = methodHandler.getArgs().getBoolean("isFinish")
        Logger.debugFormat(TAG, "isGoBack=%b", arrayOf(isFinish), 63, "_JSBaseApi.kt")
        // Only the isFinish flag is posted; whether the page closes or steps back is decided by
        // whoever handles the VisibleFlag.
        AppLogger.postCallback(VisibleFlag(isFinish))
    }

    @JvmStatic
    fun openBrowser(methodHandler: JsCallbackTarget) {
        Logger.d(TAG, "openBrowser aArgList:" + methodHandler.getArgs(), 69, "_JSBaseApi.kt")
        val url = methodHandler.getArgs().getString("url")
        // An empty or missing url ends the call with only a log entry; the page receives no
        // callback either way.
        if (TextUtils.isEmpty(url)) {
            Logger.e(TAG, "openBrowser url is null", 72, "_JSBaseApi.kt")
            return
        }
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        // Only http and https are passed on, in any letter case, so "HTTPS" passes. A javascript:
        // or intent: URL is logged and ignored.
        if (!"http".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
            Logger.e(TAG, "openBrowser unsupported scheme: $scheme", 75, "_JSBaseApi.kt")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // CATEGORY_BROWSABLE limits the match to activities that declare they can be opened from a
        // link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val topActivity = BaseApp.gStack.getTopActivity()
        Logger.d(TAG, "openBrowser activity=$topActivity", 77, "_JSBaseApi.kt")
        if (topActivity == null) {
            // With no top activity, the intent starts from BaseApp's context. Android requires
            // FLAG_ACTIVITY_NEW_TASK when an activity is started from outside an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            BaseApp.getContext().startActivity(intent)
        } else {
            topActivity.startActivity(intent)
        }
    }

}
