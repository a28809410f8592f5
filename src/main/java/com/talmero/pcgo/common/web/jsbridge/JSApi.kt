/*
 * Connects a web page to native app features. Each public handler takes a JsCallbackTarget, reads
 * named arguments from its ParamList, and then does one of three things: forwards them to
 * AppProxy.api(), posts an event through AppProxy.postEvent, or replies to the page. Replies go
 * either to the page's callbackId through JsBridge.dispatchToView, or through sendResult on the
 * target. Some handlers share config strings: keys carrying the "_fromH5" suffix, the one-shot
 * "dy_has_ad_reward" flag and "dy_h5_will_restore_url". The reward ad flow spans two calls:
 * showRewardAd starts a screen with request code 1000, and that screen's result must reach
 * rewardAdResult.
 */
package com.talmero.pcgo.common.web.jsbridge

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import app.jsbridge.JsCallbackTarget
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.googlead.GoodAdDialogTransparentActivity
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.util.DontProguardClass
import web.component.ComponentHost
import app.config3.AppInfo
import app.config3.AppLogger
import jsbridge.JsBridge
import jsbridge.JsExecutor
import jsbridge.ParamList
import jsbridge.ReflectMethod
import jsbridge.VisibleFlag
import log.Logger
import app.prefs.LoginService
import org.json.JSONException
import org.json.JSONObject
import payevent.GoodsDeliverResultEvent
import pay.PayResultEvent
import pay.PaySuccessEvent2
import payevent.RechargeSuccessEvent
import proxy.AppProxy
import proxy.PushService
import json.FriendBeanJsonCodec
import util.StringUtils
import app.util2.BrowserUtil
import app.util2.QueueNotifyHelper
import app.util2.ThreadUtil
import app.util2.WeChatUtil
import webevent.GoogleRechargeEvent
import webevent.ShowTopTipsEvent
import webview.WebViewDelegate
import pelbevio.nano.StoreExt

/**
 * The object holds no mutable fields, only the TAG constant. Each handler reads its inputs afresh
 * from the target and from AppProxy, so a handler's outcome depends only on its arguments and on
 * app state such as config strings written by other handlers.
 */
@DontProguardClass
object JSApi {
    private const val TAG = "JSApi"

    @JvmStatic
    fun buyGoods(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "buyGoods argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 266, "_JSApi.kt")
        val goodsInfo = methodHandler.getArgs().getString("goods_info")
        val buyNum = methodHandler.getArgs().getInt("buy_num")
        val toUserId = methodHandler.getArgs().getLong("to_userid")
        if (TextUtils.isEmpty(goodsInfo)) {
            Logger.error(TAG, "buyGoods goodsInfo is null", 271, "_JSApi.kt")
            return
        }
        // A missing order_source becomes an empty string, so orderGoods never receives null for
        // it.
        val orderSource = methodHandler.getArgs().getString("order_source") ?: ""
        try {
            val goods = FriendBeanJsonCodec.fromJson(goodsInfo, StoreExt.Goods::class.java)
            if (goods == null) {
                Logger.error(TAG, "buyGoods goods is null", 278, "_JSApi.kt")
                return
            }
            // The order type defaults to 5. A "from" argument overrides it only when present and
            // non-zero: from=0 or no key both give 5, while from=3 gives 3. showGoodsPayDialog and
            // showGooglePayDialog use the same rule.
            var orderType = 5
            if (methodHandler.getArgs().has("from") && methodHandler.getArgs().getInt("from") != 0) {
                orderType = methodHandler.getArgs().getInt("from")
            }
            AppProxy.api().orderGoods(goods.supportPayCoin, goodsInfo, buyNum, toUserId, orderType, orderSource)
        } catch (e: Exception) {
            ToastUtils.show(R.string.buy_goods_error)
            Logger.error(TAG, "buyGoods error=", e, 288, "_JSApi.kt")
        }
    }

    /**
     * Passes the four share fields through unchecked; a missing key reaches
     * showShareDialogOfActivities as whatever getString returns for it.
     */
    @JvmStatic
    fun shareToChatDialog(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "shareToChatDialog argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 129, "_JSApi.kt")
        val name = methodHandler.getArgs().getString("name")
        val desc = methodHandler.getArgs().getString("desc")
        val shareIconUrl = methodHandler.getArgs().getString("share_icon_url")
        val deepLink = methodHandler.getArgs().getString("deep_link")
        AppProxy.api().showShareDialogOfActivities(name, desc, shareIconUrl, deepLink)
    }

    /**
     * Ignores the page's arguments and only triggers the default vibration.
     */
    @JvmStatic
    fun tryVibrator(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "tryVibrator", 216, "_JSApi.kt")
        QueueNotifyHelper.vibrateDefault()
    }

    /**
     * Reads invite_url before invite_content, but passes them to showShareDialog in the order
     * code, content, url.
     */
    @JvmStatic
    fun showChikiiShareDialog(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "showChikiiShareDialog argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 106, "_JSApi.kt")
        val inviteCode = methodHandler.getArgs().getString("invite_code")
        val inviteUrl = methodHandler.getArgs().getString("invite_url")
        val inviteContent = methodHandler.getArgs().getString("invite_content")
        AppProxy.api().showShareDialog(inviteCode, inviteContent, inviteUrl)
    }

    /**
     * Returns silently when no arguments were sent or when file_url is null or empty; only a
     * non-empty URL reaches downloadFile.
     */
    @JvmStatic
    fun downloadFile(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "downloadFile", 198, "_JSApi.kt")
        if (methodHandler.getArgs().size() == 0) {
            return
        }
        val fileUrl = methodHandler.getArgs().getString("file_url")
        if (fileUrl == null || fileUrl.length == 0) {
            return
        }
        AppProxy.api().downloadFile(fileUrl)
    }

    /**
     * Same guard as downloadFile: with no arguments, or with a null or empty img_url, nothing is
     * saved and nothing is logged beyond the entry line.
     */
    @JvmStatic
    fun saveImg(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "saveImg", 185, "_JSApi.kt")
        if (methodHandler.getArgs().size() == 0) {
            return
        }
        val imgUrl = methodHandler.getArgs().getString("img_url")
        if (imgUrl == null || imgUrl.length == 0) {
            return
        }
        AppProxy.api().saveImg(imgUrl)
    }

    /**
     * An empty argument list is dropped here. Otherwise the whole list goes to startReport, which
     * takes the event key and mode from it and sends the remaining entries as the report map.
     */
    @JvmStatic
    fun reportWebEntry(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "reportWebEntry argList=" + methodHandler.getArgs(), 170, "_JSApi.kt")
        if (methodHandler.getArgs().size() == 0) {
            return
        }
        startReport(methodHandler.getArgs())
    }

    /**
     * The key is not checked. If getString yields null for it, Kotlin string concatenation stores
     * the value under "null_fromH5".
     */
    @JvmStatic
    fun saveStringValue(methodHandler: JsCallbackTarget) {
        val key = methodHandler.getArgs().getString("key")
        val value = methodHandler.getArgs().getString("value")
        Logger.infoFormat(TAG, "saveStringValue value=%s", arrayOf<Any?>(value), 224, "_JSApi.kt")
        // Values stored from H5 carry the "_fromH5" suffix to keep them apart from native config keys
        AppProxy.api().setConfigString(key + "_fromH5", value)
    }

    /**
     * Reads back what saveStringValue stored by appending the same "_fromH5" suffix, with an empty
     * string for unknown keys. The value is returned as {"value": ...} to the page's callbackId.
     * Without a callbackId there is nowhere to reply, so the method returns before reading
     * anything.
     */
    @JvmStatic
    fun getStringValue(methodHandler: JsCallbackTarget) {
        val callbackId = methodHandler.getArgs().getString("callbackId")
        if (TextUtils.isEmpty(callbackId)) {
            Logger.info(TAG, "getStringValue callbackId is null", 232, "_JSApi.kt")
            return
        }
        val key = methodHandler.getArgs().getString("key")
        val json = JSONObject()
        val value = AppProxy.api().getConfigString(key + "_fromH5", "")
        try {
            json.put("value", value)
            JsBridge.dispatchToView(methodHandler.getView(), callbackId, json)
            Logger.infoFormat(TAG, "getStringValue callback: %s", arrayOf<Any?>(json), 241, "_JSApi.kt")
        } catch (e: JSONException) {
            Logger.error(TAG, "getStringValue error: " + e, 243, "_JSApi.kt")
        }
    }

    /**
     * Starts the asset query and returns at once; nothing is sent back to the page from here.
     */
    @JvmStatic
    fun queryAssetsMoney(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "queryAssetsMoney", 179, "_JSApi.kt")
        AppProxy.api().queryAssetsMoney()
    }

    /**
     * Builds the page's startup data and dispatches it to callbackId: the token as loginKey,
     * version name and code, the hasWXInstall check, environment, user id and package name.
     */
    @JvmStatic
    fun initPcGoData(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "initPcGoData", 60, "_JSApi.kt")
        Logger.debug(TAG, "initPcGoData aWebView " + methodHandler.getView() + " aArgList:" + methodHandler.getArgs(), 61, "_JSApi.kt")
        val callbackId = methodHandler.getArgs().getString("callbackId")
        // json stays nullable. If a put throws JSONException, the stack trace is printed and
        // whatever json holds at that point, possibly partly filled, is still dispatched.
        var json: JSONObject? = null
        try {
            val userId = AppProxy.api().getUserId()
            val token = AppProxy.api().getToken()
            json = JSONObject()
            json.put("loginKey", token)
            json.put("versionName", AppInfo.getVersionName())
            json.put("versionCode", AppInfo.getVersionCode())
            json.put("hasWXInstall", WeChatUtil.isWechatInstalled(BaseApp.getContext()))
            json.put("appEnv", AppInfo.getEnv())
            json.put("id", userId)
            json.put("packageName", BaseApp.getApplication().getPackageName())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        JsBridge.dispatchToView(methodHandler.getView(), callbackId, json)
    }

    /**
     * A non-empty token means the user is logged in and gets the info dialog for player_id.
     * Without a token, the login screen is opened instead, posted to the UI thread.
     */
    @JvmStatic
    fun showUserInfoDialog(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "showUserInfoDialog argList:" + methodHandler.getArgs(), 297, "_JSApi.kt")
        if (!StringUtils.isEmpty(AppProxy.api().getToken())) {
            val playerId = methodHandler.getArgs().getLong("player_id")
            Logger.info(TAG, "showUserInfoDialog playerId:" + playerId, 303, "_JSApi.kt")
            AppProxy.api().showUserInfoDialog(playerId)
            return
        }
        ThreadUtil.runOnUiThread {
            ServiceManager.getService(LoginService::class.java).gotoLoginActivity()
        }
    }

    /**
     * Re-queries the current user's base info only when a token exists; the result is not returned
     * to the page here.
     */
    @JvmStatic
    fun refreshUserInfo(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "refreshUserInfo aArgList " + methodHandler.getArgs(), 320, "_JSApi.kt")
        if (TextUtils.isEmpty(AppProxy.api().getToken())) {
            Logger.error(TAG, "is not login,dont refresh", 323, "_JSApi.kt")
            return
        }
        val userId = AppProxy.api().getUserId()
        AppProxy.api().queryBaseInfo(userId)
    }

    /**
     * Ignores its arguments and only posts a PaySuccessEvent2 through AppLogger.postCallback.
     */
    @JvmStatic
    fun PaySuccessCallBack(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "PaySuccessCallBack", 50, "_JSApi.kt")
        Logger.debug(TAG, "PaySuccessCallBack aWebView " + methodHandler.getView() + " aArgList:" + methodHandler.getArgs(), 51, "_JSApi.kt")
        AppLogger.postCallback(PaySuccessEvent2())
    }

    /**
     * Forwards the page's log_tag and log_msg to the app logger at info level. logDebug and
     * logError below do the same at their own levels.
     */
    @JvmStatic
    fun logInfo(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "logInfo argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 400, "_JSApi.kt")
        val tag = methodHandler.getArgs().getString("log_tag")
        val msg = methodHandler.getArgs().getString("log_msg")
        val api = AppProxy.api()
        api.logInfo(tag, msg)
    }

    @JvmStatic
    fun logDebug(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "logInfo argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 411, "_JSApi.kt")
        val tag = methodHandler.getArgs().getString("log_tag")
        val msg = methodHandler.getArgs().getString("log_msg")
        val api = AppProxy.api()
        api.logDebug(tag, msg)
    }

    @JvmStatic
    fun logError(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "logInfo argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 422, "_JSApi.kt")
        val tag = methodHandler.getArgs().getString("log_tag")
        val msg = methodHandler.getArgs().getString("log_msg")
        val api = AppProxy.api()
        api.logError(tag, msg)
    }

    /**
     * Without a token the call is a no-op. Otherwise the page's type value is passed unchanged to
     * logout.
     */
    @JvmStatic
    fun logout(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "logout argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 385, "_JSApi.kt")
        if (TextUtils.isEmpty(AppProxy.api().getToken())) {
            Logger.error(TAG, "logout, has no token, return", 388, "_JSApi.kt")
            return
        }
        val type = methodHandler.getArgs().getInt("type")
        AppProxy.api().logout(type)
    }

    /**
     * The callbackId is only checked for presence. The reply itself goes through sendResult with
     * code 0 and a JSON string such as {"roomId": ...}, not through dispatchToView.
     */
    @JvmStatic
    fun getRoomId(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "getRoomId argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 361, "_JSApi.kt")
        if (TextUtils.isEmpty(methodHandler.getArgs().getString("callbackId"))) {
            Logger.error(TAG, "getRoomId callbackId is null", 364, "_JSApi.kt")
            return
        }
        var json: JSONObject? = null
        try {
            val roomId = AppProxy.api().getRoomId()
            Logger.info(TAG, "getRoomId = " + roomId, 370, "_JSApi.kt")
            json = JSONObject()
            json.put("roomId", roomId)
        } catch (e: JSONException) {
            Logger.error(TAG, "getRoomId error", e, 374, "_JSApi.kt")
        }
        methodHandler.sendResult(0, "", json.toString())
    }

    /**
     * The page is answered twice. sendResult carries only the saved language tag, while
     * dispatchToView sends a JSON object with both language and country_code. language comes from
     * the saved language and country_code from the system language; either one missing yields an
     * empty string for its field.
     */
    @JvmStatic
    fun getLanguage(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "getLanguage aArgList=" + methodHandler.getArgs(), 475, "_JSApi.kt")
        val callbackId = methodHandler.getArgs().getString("callbackId")
        var json: JSONObject? = null
        try {
            val saveLanguage = AppProxy.api().getSaveLanguage()
            val languageTag = saveLanguage?.toLanguageTag() ?: ""
            val systemLanguage = AppProxy.api().getSystemLanguage()
            val country = systemLanguage?.getCountry() ?: ""
            json = JSONObject()
            json.put("language", languageTag)
            json.put("country_code", country)
            Logger.info(TAG, "language=" + languageTag, 485, "_JSApi.kt")
            methodHandler.sendResult(0, "", languageTag)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        JsBridge.dispatchToView(methodHandler.getView(), callbackId, json)
    }

    /**
     * Requires web_event_key. The mode picks the reporting call: 0 uses reportValuesEvent, 2 uses
     * reportMapWithCustomCompass, and any other value uses reportMapWithCompass. That includes the
     * fallback 1 from getReportMode.
     */
    private fun startReport(argList: ParamList) {
        Logger.info(TAG, "startReport", 429, "_JSApi.kt")
        val eventId = argList.getString("web_event_key")
        if (TextUtils.isEmpty(eventId)) {
            Logger.error(TAG, "startReport eventId is null", 432, "_JSApi.kt")
            return
        }
        val mode = getReportMode(argList)
        val map = getEntryMap(argList)
        if (mode == 0) {
            AppProxy.api().reportValuesEvent(eventId, map)
        } else if (mode != 2) {
            AppProxy.api().reportMapWithCompass(eventId, map)
        } else {
            AppProxy.api().reportMapWithCustomCompass(eventId, map)
        }
    }

    /**
     * Uses the same three-way mode switch as startReport, with three differences: the event id
     * comes from "id", the mode comes from "mode" with no fallback, and the map is decoded from
     * the "params" JSON string rather than built from the other arguments.
     */
    @JvmStatic
    fun reportData(methodHandler: JsCallbackTarget) {
        val argList = methodHandler.getArgs()
        val eventId = argList.getString("id")
        if (TextUtils.isEmpty(eventId)) {
            Logger.error(TAG, "startReport eventId is null", 674, "_JSApi.kt")
            return
        }
        val mode = argList.getInt("mode")
        val reportMap = FriendBeanJsonCodec.fromJsonMap(argList.getString("params"), String::class.java, String::class.java)
        if (mode == 0) {
            AppProxy.api().reportValuesEvent(eventId, reportMap)
        } else if (mode != 2) {
            AppProxy.api().reportMapWithCompass(eventId, reportMap)
        } else {
            AppProxy.api().reportMapWithCustomCompass(eventId, reportMap)
        }
    }

    /**
     * Walks from AppProxy.peerNode() to the "dyMain" peer and its PushService, then sends cmd_id
     * with "dyWeb". If the router, peer or service is null, the request is dropped without a log.
     */
    @JvmStatic
    fun registerPush(methodHandler: JsCallbackTarget) {
        val argList = methodHandler.getArgs()
        if (argList.size() == 0) {
            Logger.info(TAG, "registerPush argList is null return", 759, "_JSApi.kt")
            return
        }
        val cmdId = argList.getInt("cmd_id")
        val peerRouter = AppProxy.peerNode()
        if (peerRouter != null) {
            val mainPeer = peerRouter.peer("dyMain")
            if (mainPeer != null) {
                val pushService = mainPeer.getService(PushService::class.java)
                if (pushService != null) {
                    pushService.send("dyWeb", cmdId)
                }
            }
        }
    }

    /**
     * Copies every argument except web_event_key and web_report_mode into a string map, skipping
     * entries whose name or stringified value is empty. For example, {web_event_key: e1, page:
     * home, n: 3, x: ""} yields {page=home, n=3}. If a name repeats, the last value wins.
     */
    private fun getEntryMap(argList: ParamList): Map<String, String> {
        val map = HashMap<String, String>()
        for (param in argList.getItems()) {
            val key = param.getName()
            val value = param.getValue().toString()
            if (!TextUtils.isEmpty(key) && "web_event_key" != key && "web_report_mode" != key && !TextUtils.isEmpty(value)) {
                map[key] = value
            }
        }
        return map
    }

    /**
     * When getInt throws for web_report_mode, the warning is logged and 1 is returned, which
     * startReport routes to reportMapWithCompass.
     */
    private fun getReportMode(argList: ParamList): Int {
        return try {
            argList.getInt("web_report_mode")
        } catch (e: Exception) {
            Logger.warn(TAG, "getReportMode error", e, 449, "_JSApi.kt")
            1
        }
    }

    /**
     * Turns the page's isSuccess, gameId and goodsId into a GoodsDeliverResultEvent posted through
     * AppProxy.postEvent. An empty argument list posts nothing.
     */
    @JvmStatic
    fun goodsDeliverResultFromH5(methodHandler: JsCallbackTarget) {
        val argList = methodHandler.getArgs()
        if (argList.size() == 0) {
            Logger.warn(TAG, "goodsDeliverResultFromH5 return, cause argList.size() == 0", 640, "_JSApi.kt")
            return
        }
        Logger.info(TAG, "goodsDeliverResultFromH5 argList=" + argList, 644, "_JSApi.kt")
        val isSuccess = argList.getBoolean("isSuccess")
        val gameId = argList.getLong("gameId")
        val goodsId = argList.getLong("goodsId")
        AppProxy.postEvent(GoodsDeliverResultEvent(isSuccess, gameId, goodsId))
    }

    /**
     * Mirrors goodsDeliverResultFromH5 but posts a PayResultEvent built from the same three
     * fields.
     */
    @JvmStatic
    fun payResultFromH5(methodHandler: JsCallbackTarget) {
        val argList = methodHandler.getArgs()
        if (argList.size() == 0) {
            Logger.warn(TAG, "payResultFromH5 return, cause argList.size() == 0", 625, "_JSApi.kt")
            return
        }
        Logger.info(TAG, "payResultFromH5 argList=" + argList, 629, "_JSApi.kt")
        val isSuccess = argList.getBoolean("isSuccess")
        val gameId = argList.getLong("gameId")
        val goodsId = argList.getLong("goodsId")
        AppProxy.postEvent(PayResultEvent(isSuccess, gameId, goodsId))
    }

    /**
     * Posts the visibility, text and background colour unchanged as a ShowTopTipsEvent; the colour
     * string is not checked here.
     */
    @JvmStatic
    fun showTopTips(methodHandler: JsCallbackTarget) {
        Logger.debug(TAG, "showTopTips webView " + methodHandler.getView(), 250, "_JSApi.kt")
        val isShow = methodHandler.getArgs().getBoolean("isShow")
        val tips = methodHandler.getArgs().getString("tips")
        val bgColor = methodHandler.getArgs().getString("bgColor")
        AppProxy.postEvent(ShowTopTipsEvent(isShow, tips, bgColor))
        Logger.infoFormat(TAG, "showTopTips isShow: %b, tips: %s, bgColor: %s", arrayOf<Any?>(isShow, tips, bgColor), 255, "_JSApi.kt")
    }

    /**
     * Unlike the handlers, this takes an activity result instead of a JsCallbackTarget. Only
     * RESULT_OK is handled, and a missing Intent counts as no reward. The page is told only when
     * the reward flag is true: its nativeEvent function is called with eventName "finishedAd" and
     * params holding userEarnedReward.
     */
    @JvmStatic
    fun rewardAdResult(webViewDelegate: WebViewDelegate<ViewGroup, Any, Any, Any>?, requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.info(TAG, "onActivityResult requestCode " + requestCode + "  resultCode " + resultCode, 522, "_JSApi.kt")
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 1000 is the request code used when starting the reward ad screen in showRewardAd
        if (requestCode == 1000) {
            val userEarnedReward = data?.getBooleanExtra("google_ad_result", false) ?: false
            Logger.info(TAG, "onActivityResult REQUEST_GOOGLE_AD_CODE userEarnedReward " + userEarnedReward, 529, "_JSApi.kt")
            if (userEarnedReward) {
                val paramsStr = ReflectMethod.argsToString(mapOf("userEarnedReward" to userEarnedReward))
                Logger.debug(TAG, "onActivityResult paramsStr " + paramsStr, 536, "_JSApi.kt")
                JsExecutor.callJs(webViewDelegate, "nativeEvent", mapOf("eventName" to "finishedAd", "params" to paramsStr))
            }
        }
    }

    /**
     * Switches the target's auto flag off, then opens GoodAdDialogTransparentActivity on the UI
     * thread with the calling method name in js_method_name. The screen starts only when the
     * view's context is an Activity, because startActivityForResult needs one. Request code 1000
     * must match the check in rewardAdResult.
     */
    @JvmStatic
    fun showRewardAd(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "showRewardAd aWebView " + methodHandler.getView() + " aArgList=" + methodHandler.getArgs(), 500, "_JSApi.kt")
        methodHandler.setAuto(false)
        ThreadUtil.runOnUiThread {
            val context = methodHandler.getView().getContext()
            if (context == null) {
                return@runOnUiThread
            }
            val intent = Intent(context, GoodAdDialogTransparentActivity::class.java)
            if (context is Activity) {
                intent.putExtra("js_method_name", methodHandler.getMethodName())
                context.startActivityForResult(intent, 1000)
            }
        }
    }

    /**
     * Hands the whole argument list to a GoogleRechargeEvent without reading any field here.
     */
    @JvmStatic
    fun googleRecharge(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "googleRecharge argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 92, "_JSApi.kt")
        Logger.debug(TAG, "googleRecharge aWebView " + methodHandler.getView() + " aArgList:" + methodHandler.getArgs(), 93, "_JSApi.kt")
        AppProxy.postEvent(GoogleRechargeEvent(methodHandler.getArgs()))
    }

    /**
     * Most purchase fields are read with getInt or getBoolean. gameGoodPurposeType and receiver
     * arrive as strings and are parsed with StringUtils.parseLong.
     */
    @JvmStatic
    fun showGoodsPayDialog(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "showGoodsPayDialog aWebView " + methodHandler.getView() + " aArgList=" + methodHandler.getArgs(), 581, "_JSApi.kt")
        val argList = methodHandler.getArgs()
        val goodsId = argList.getInt("goodsId")
        val goodsPrice = argList.getInt("goodsPrice")
        val buyCount = argList.getInt("buyCount")
        var orderType = 5
        if (argList.has("from") && argList.getInt("from") != 0) {
            orderType = argList.getInt("from")
        }
        val buyType = argList.getInt("buyType")
        val thirdPaymentKind = argList.getInt("thirdPaymentKind")
        val vipType = argList.getInt("vipType")
        val isSubscribe = argList.getBoolean("isSubscribe")
        val vipLevelSubType = argList.getInt("vipLevelSubType")
        // toInt keeps only the low 32 bits of the parsed Long, so a value above Int.MAX_VALUE
        // would wrap to a negative number.
        val gameGoodPurposeType = StringUtils.parseLong(argList.getString("gameGoodPurposeType")).toInt()
        val receiver = StringUtils.parseLong(argList.getString("receiver"))
        val orderSource = argList.getString("order_source") ?: ""
        // The auto flag is switched off before the dialog is requested.
        methodHandler.setAuto(false)
        AppProxy.api().showGoodsPayDialog(goodsId, goodsPrice, buyCount, orderType, buyType, thirdPaymentKind, vipType, isSubscribe, vipLevelSubType, gameGoodPurposeType, receiver, orderSource)
    }

    /**
     * Follows the order type rule of buyGoods. couponId and gameGoodPurposeType are parsed from
     * strings as Long and narrowed to Int. Unlike showGoodsPayDialog, this handler leaves the auto
     * flag untouched.
     */
    @JvmStatic
    fun showGooglePayDialog(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "showGooglePayDialog aWebView " + methodHandler.getView() + " aArgList=" + methodHandler.getArgs(), 550, "_JSApi.kt")
        val argList = methodHandler.getArgs()
        val goodsId = argList.getInt("goodsId")
        val goodsPrice = argList.getInt("goodsPrice")
        val buyCount = argList.getInt("buyCount")
        val isGemDeduction = argList.getBoolean("isGemDeduction")
        var orderType = 5
        if (argList.has("from") && argList.getInt("from") != 0) {
            orderType = argList.getInt("from")
        }
        val couponId = StringUtils.parseLong(argList.getString("couponId")).toInt()
        val gameGoodPurposeType = StringUtils.parseLong(argList.getString("gameGoodPurposeType")).toInt()
        val orderSource = argList.getString("order_source") ?: ""
        AppProxy.api().showGooglePayDialog(goodsId, goodsPrice, buyCount, orderType, isGemDeduction, couponId, gameGoodPurposeType, orderSource)
    }

    /**
     * Any "from" argument is ignored, and the order type passed is always 5. order_source becomes
     * empty when absent.
     */
    @JvmStatic
    fun showRechargeDialog(methodHandler: JsCallbackTarget) {
        val argList = methodHandler.getArgs()
        if (argList.size() == 0) {
            Logger.info(TAG, "registerPush argList is null return", 773, "_JSApi.kt")
            return
        }
        val rechargeType = argList.getInt("recharge_type")
        val orderSource = argList.getString("order_source") ?: ""
        AppProxy.api().showRechargeDialog(rechargeType, 5, orderSource)
    }

    /**
     * Passes img_url and game_id through without checks.
     */
    @JvmStatic
    fun showShareGameImgDialog(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "showShareGameImgDialog argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 146, "_JSApi.kt")
        val imgUrl = methodHandler.getArgs().getString("img_url")
        val gameId = methodHandler.getArgs().getInt("game_id")
        AppProxy.api().showShareGameImgDialog(imgUrl, gameId)
    }

    /**
     * Every string argument defaults to empty, so the dialog never receives null. The call order
     * is imgUrl, shareType, deeplink, fbLink, extras, which differs from the read order.
     */
    @JvmStatic
    fun showShareImageDialog(methodHandler: JsCallbackTarget) {
        val args = methodHandler.getArgs()
        val imgUrl = args.getString("imgUrl") ?: ""
        val deeplink = args.getString("deeplink") ?: ""
        val fbLink = args.getString("fbLink") ?: ""
        val shareType = args.getInt("shareType")
        val extras = args.getString("shareExtras") ?: ""
        Logger.info(TAG, "showShareImageDialog args=" + args, 163, "_JSApi.kt")
        AppProxy.api().showShareImageDialog(imgUrl, shareType, deeplink, fbLink, extras)
    }

    /**
     * Acts only when the web view's context implements ComponentHost; otherwise the call does
     * nothing. visible=true shows the named component and hands it all arguments, while false
     * hides it.
     */
    @JvmStatic
    fun changeComponentVisible(methodHandler: JsCallbackTarget) {
        val context = methodHandler.getView().getContext()
        if (context is ComponentHost) {
            val visible = methodHandler.getArgs().getBoolean("visible")
            val name = methodHandler.getArgs().getString("componentName")
            val componentHost = context as ComponentHost
            if (visible) {
                componentHost.showComponent(name, methodHandler.getArgs())
            } else {
                componentHost.hideComponent(name)
            }
        }
    }

    /**
     * Posts the page's isSuccess flag as a RechargeSuccessEvent; a missing flag is read as
     * whatever getBoolean returns.
     */
    @JvmStatic
    fun rechargeSuccess(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "rechargeSuccess", 83, "_JSApi.kt")
        Logger.debug(TAG, "rechargeSuccess aWebView " + methodHandler.getView() + " aArgList:" + methodHandler.getArgs(), 84, "_JSApi.kt")
        val isSuccess = methodHandler.getArgs().getBoolean("isSuccess")
        Logger.infoFormat(TAG, "rechargeSuccess=%b", arrayOf<Any?>(isSuccess), 86, "_JSApi.kt")
        AppProxy.postEvent(RechargeSuccessEvent(isSuccess))
    }

    /**
     * Passes deeplink to jumpInternalRoute, empty when absent, without checking it.
     */
    @JvmStatic
    fun jumpInternalRoute(methodHandler: JsCallbackTarget) {
        val aArgList = methodHandler.getArgs()
        Logger.info(TAG, "jumpInternalRoute aArgList:" + aArgList, 811, "_JSApi.kt")
        val deeplink = aArgList.getString("deeplink") ?: ""
        AppProxy.api().jumpInternalRoute(deeplink)
    }

    /**
     * Wraps the base info JSON under userInfo and dispatches it to callbackId. On JSONException
     * the error is logged and whatever json holds is still dispatched.
     */
    @JvmStatic
    fun getUserInfo(methodHandler: JsCallbackTarget) {
        Logger.infoFormat(TAG, "getUserInfo argList=%s", arrayOf<Any?>(methodHandler.getArgs()), 338, "_JSApi.kt")
        val callbackId = methodHandler.getArgs().getString("callbackId")
        if (TextUtils.isEmpty(callbackId)) {
            Logger.error(TAG, "getUserInfo callbackId is null", 341, "_JSApi.kt")
            return
        }
        var json: JSONObject? = null
        try {
            val baseInfoJson = AppProxy.api().getBaseInfoJson()
            Logger.infoFormat(TAG, "getUserInfo =%s", arrayOf<Any?>(baseInfoJson), 347, "_JSApi.kt")
            json = JSONObject()
            json.put("userInfo", baseInfoJson)
        } catch (e: JSONException) {
            Logger.error(TAG, "getUserInfo error", e, 351, "_JSApi.kt")
        }
        JsBridge.dispatchToView(methodHandler.getView(), callbackId, json)
    }

    /**
     * VisibleFlag(true) is posted before the game is started. playGame then receives "from",
     * defaulting to "unknow", and the cloud_game_data string.
     */
    @JvmStatic
    fun playGame(methodHandler: JsCallbackTarget) {
        val argList = methodHandler.getArgs()
        if (argList.size() == 0) {
            Logger.warn(TAG, "playGame return, cause argList.size() == 0", 655, "_JSApi.kt")
            return
        }
        Logger.info(TAG, "playGame argList=" + argList, 658, "_JSApi.kt")
        AppProxy.postEvent(VisibleFlag(true))
        val from = argList.getString("from") ?: "unknow"
        val data = argList.getString("cloud_game_data")
        AppProxy.api().playGame(from, data)
    }

    /**
     * Replies through sendResult with {"reward": value}, where value is the flag as read before
     * clearing: for example "1" on the first call after a reward and "" on the next. A
     * JSONException from put propagates to the caller.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun readAdsRewardedStateOnce(methodHandler: JsCallbackTarget) {
        val reward = AppProxy.api().getConfigString("dy_has_ad_reward", "")
        // The reward flag is read only once: clear it after it has been seen as set
        if (reward == "1") {
            AppProxy.api().setConfigString("dy_has_ad_reward", "")
        }
        Logger.info(TAG, "readAdsRewardedStateOnce reward:" + reward, 825, "_JSApi.kt")
        val json = JSONObject()
        json.put("reward", reward)
        methodHandler.sendResult(0, "", json.toString())
    }

    /**
     * The formatted price is looked up by goodsID alone, with an empty second argument. It is
     * returned as value beside the echoed goodsID, productID, basePlan and hasTrial.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun getGoogleFmtPrice(methodHandler: JsCallbackTarget) {
        val aArgList = methodHandler.getArgs()
        Logger.info(TAG, "getGoogleFmtPrice aArgList:" + aArgList, 854, "_JSApi.kt")
        val productId = aArgList.getString("productID")
        val basePlan = aArgList.getString("basePlan")
        val goodsId = aArgList.getString("goodsID")
        val hasTrial = aArgList.getBoolean("hasTrial")
        val api = AppProxy.api()
        val goodsJson = api.getGoogleFmtPrice(goodsId, "", hasTrial)
        val json = JSONObject()
        json.put("goodsID", goodsId)
        json.put("productID", productId)
        json.put("basePlan", basePlan)
        json.put("hasTrial", hasTrial)
        json.put("value", goodsJson)
        methodHandler.sendResult(0, "", json.toString())
    }

    /**
     * Stores url under dy_h5_will_restore_url when it is non-empty. A missing or empty url clears
     * the stored value rather than keeping the previous one.
     */
    @JvmStatic
    fun setWillRestorePage(methodHandler: JsCallbackTarget) {
        val aArgList = methodHandler.getArgs()
        Logger.info(TAG, "setWillRestorePage aArgList:" + aArgList, 836, "_JSApi.kt")
        val url = aArgList.getString("url")
        if (url != null) {
            if (url.length != 0) {
                AppProxy.api().setConfigString("dy_h5_will_restore_url", url)
                return
            }
        }
        AppProxy.api().setConfigString("dy_h5_will_restore_url", "")
    }

    /**
     * An empty url is rejected with a log. Otherwise the URL is opened with BrowserUtil.openUrl
     * only when canJumpGoogle returns false; when it returns true, nothing further happens here.
     */
    @JvmStatic
    fun openGoogleOrSystemBrowser(methodHandler: JsCallbackTarget) {
        val aArgList = methodHandler.getArgs()
        Logger.info(TAG, "openGoogleOrSystemBrowser aArgList:" + aArgList, 784, "_JSApi.kt")
        val url = aArgList.getString("url") ?: ""
        if (TextUtils.isEmpty(url)) {
            Logger.error(TAG, "openGoogleOrSystemBrowser url is null", 787, "_JSApi.kt")
            return
        }
        val canJumpGoogle = BrowserUtil.canJumpGoogle(url)
        Logger.info(TAG, "canJumpGoogle =" + canJumpGoogle, 791, "_JSApi.kt")
        if (!canJumpGoogle) {
            BrowserUtil.openUrl(url)
        }
    }

    /**
     * isSubscribe is read with getInt rather than getBoolean and passed on with price as ints.
     * skuId and orderId default to empty.
     */
    @JvmStatic
    fun reportAFOnPaySuccess(methodHandler: JsCallbackTarget) {
        val aArgList = methodHandler.getArgs()
        Logger.info(TAG, "reportAFOnPaySuccess aArgList:" + aArgList, 800, "_JSApi.kt")
        val skuId = aArgList.getString("skuId") ?: ""
        val orderId = aArgList.getString("orderId") ?: ""
        val aPrice = aArgList.getInt("price")
        val aIsSubscribe = aArgList.getInt("isSubscribe")
        AppProxy.api().reportAFOnPaySuccess(skuId, orderId, aPrice, aIsSubscribe)
    }

    /**
     * Logs the arguments before the empty check. The call passes targetId, title, desc, icon,
     * link, an order different from the read order.
     */
    @JvmStatic
    fun sendCardLinkToChat(methodHandler: JsCallbackTarget) {
        val argList = methodHandler.getArgs()
        Logger.info(TAG, "sendCardLinkToChat argList=" + argList, 692, "_JSApi.kt")
        if (argList.size() == 0) {
            Logger.warn(TAG, "sendCardLinkToChat return, cause argList.size() == 0", 694, "_JSApi.kt")
            return
        }
        val targetId = argList.getLong("targetId")
        val link = argList.getString("link")
        val icon = argList.getString("icon")
        val title = argList.getString("title")
        val desc = argList.getString("desc")
        AppProxy.api().sendCardLinkToChat(targetId, title, desc, icon, link)
    }

    /**
     * Has no empty-list check, so the target id, group flag and chat name go straight to
     * openImChat.
     */
    @JvmStatic
    fun openImChat(methodHandler: JsCallbackTarget) {
        val argList = methodHandler.getArgs()
        Logger.info(TAG, "openImChat argList=" + argList, 713, "_JSApi.kt")
        val targetId = argList.getLong("targetId")
        val isGroup = argList.getBoolean("isGroup")
        val chatName = argList.getString("chatName")
        AppProxy.api().openImChat(targetId, isGroup, chatName)
    }

    /**
     * An empty argument list is dropped. Otherwise isAdd and goodsId are passed on unchanged.
     */
    @JvmStatic
    fun optStoreWishlist(methodHandler: JsCallbackTarget) {
        val argList = methodHandler.getArgs()
        if (argList.size() == 0) {
            Logger.warn(TAG, "optStoreWishlist return, cause argList.size() == 0", 727, "_JSApi.kt")
            return
        }
        Logger.info(TAG, "optStoreWishlist argList=" + argList, 730, "_JSApi.kt")
        val isAdd = argList.getBoolean("isAdd")
        val goodsId = argList.getInt("goodsId")
        AppProxy.api().optStoreWishlist(isAdd, goodsId)
    }

    /**
     * An empty argument list is dropped. Otherwise communityId, gameInfoId, isSetGame and answer
     * are passed on unchanged.
     */
    @JvmStatic
    fun optCommunityWishlist(methodHandler: JsCallbackTarget) {
        val argList = methodHandler.getArgs()
        if (argList.size() == 0) {
            Logger.warn(TAG, "optCommunityWishlist return, cause argList.size() == 0", 743, "_JSApi.kt")
            return
        }
        Logger.info(TAG, "optCommunityWishlist argList=" + argList, 746, "_JSApi.kt")
        val communityId = argList.getInt("communityId")
        val gameInfoId = argList.getInt("gameInfoId")
        val isSetGame = argList.getBoolean("isSetGame")
        val answer = argList.getInt("answer")
        AppProxy.api().optCommunityWishlist(communityId, gameInfoId, isSetGame, answer)
    }

    /**
     * Unlike showRewardAd and showGoodsPayDialog, this switches the auto flag off after requesting
     * the dialog rather than before.
     */
    @JvmStatic
    fun showDailySignDialog(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "showDailySignDialog", 847, "_JSApi.kt")
        AppProxy.api().showDailySignDialog()
        methodHandler.setAuto(false)
    }
}
