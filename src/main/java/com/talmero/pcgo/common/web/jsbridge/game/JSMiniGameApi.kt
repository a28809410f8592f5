/*
 * Static handlers for web-game JavaScript calls. Each receives a JsCallbackTarget, logs its
 * arguments and answers through sendResult with code 0 and an empty message. notEnughCoins instead
 * opens a page and sends no reply. The values come from AppProxy.getApi() and AppInfo. Most
 * replies are JSONObject strings, and getDeviceID returns the raw device ID string.
 */
package com.talmero.pcgo.common.web.jsbridge.game

import com.dalvenix.core.util.DontProguardClass
import app.config3.AppInfo
import app.jsbridge.JsCallbackTarget
import log.Logger
import org.json.JSONException
import org.json.JSONObject
import proxy.AppProxy

/**
 * @description: 游戏功能API
 */
@DontProguardClass
object JSMiniGameApi {

    private const val TAG = "JSMiniGameApi"

    /**
     * 获取用户信息
     */
    @JvmStatic
    fun getCurrentPlayerInfo(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "getCurrentPlayerInfo aArgList:${methodHandler.getArgs()}", 77, "_JSMiniGameApi.kt")
        var dataJson: JSONObject? = null
        try {
            val uid = AppProxy.getApi().userId

            dataJson = JSONObject()
            // Here uid is sent as a string, while initData puts the same value as a JSON number.
            dataJson.put("uid", uid.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        methodHandler.sendResult(0, "", dataJson.toString())
    }

    /**
     * 获取设备id
     */
    @JvmStatic
    fun getDeviceID(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "getDeviceID aArgList:${methodHandler.getArgs()}", 92, "_JSMiniGameApi.kt")
        // The device ID is the whole result string, not wrapped in JSON.
        methodHandler.sendResult(0, "", AppProxy.getApi().cpID)
    }

    /**
     * 获取时间戳（本地当前时间）
     */
    @JvmStatic
    fun getServerTimeStamp(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "getServerTimeStamp aArgList:${methodHandler.getArgs()}", 55, "_JSMiniGameApi.kt")

        var dataJson: JSONObject? = null
        try {
            // Read from the local clock, not from a server; sent as a decimal string of
            // milliseconds.
            val serverTime = System.currentTimeMillis()
            dataJson = JSONObject()
            dataJson.put("time", serverTime.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        methodHandler.sendResult(0, "", dataJson.toString())
    }

    /**
     * 初始化数据
     */
    @JvmStatic
    fun initData(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "initData aArgList:${methodHandler.getArgs()}", 25, "_JSMiniGameApi.kt")

        var dataJson: JSONObject? = null
        try {
            val uid: Long = AppProxy.getApi().userId
            val token: String? = AppProxy.getApi().token
            // The saved language as a BCP 47 tag, for example "en-US"; empty when no language is
            // saved.
            val lang: String = AppProxy.getApi().saveLanguage?.toLanguageTag() ?: ""
            // The country part of the system locale, for example "US" from en-US; empty when the
            // locale is null.
            val countryCode: String = AppProxy.getApi().systemLanguage?.country ?: ""
            val deviceId: String = AppProxy.getApi().cpID
            val isSimulator: Boolean = AppInfo.isEmulator()
            dataJson = JSONObject()
            // org.json's put with a null value removes the key, so a null token leaves "key" out
            // of the reply.
            dataJson.put("key", token)
            dataJson.put("version", AppInfo.getVersion())
            dataJson.put("uid", uid)
            dataJson.put("lang", lang)
            dataJson.put("device_id", deviceId)
            dataJson.put("isEmulator", isSimulator)
            dataJson.put("country_code", countryCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        methodHandler.sendResult(0, "", dataJson.toString())
    }

    /**
     * 钻石不足
     */
    @JvmStatic
    fun notEnughCoins(methodHandler: JsCallbackTarget) {
        Logger.info(TAG, "notEnughCoins aArgList:${methodHandler.getArgs()}", 70, "_JSMiniGameApi.kt")
        // Sends no result back, so the JavaScript caller gets no reply from this call.
        AppProxy.getApi().openPage(28)
    }
}
