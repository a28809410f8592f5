/*
 * Routes an incoming intent's "url" extra to one of two web activities, then closes itself.
 * onCreate turns on the loading view, reads the url and passes it to navigateTo. navigateTo asks
 * checkIsSubUrl to choose between XWebViewSubActivity and XWebViewMainActivity. That choice
 * depends on a dynamic config string that holds an "open" switch and a "black_urls" list.
 */
package com.talmero.pcgo.common.web.jsbridge.xweb

import log.Logger
import json.FriendBeanJsonCodec
import app.config.AppComponent
import android.content.Intent
import android.os.Bundle
import com.google.gson.JsonObject
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.SupportActivity
import app.web.LoadingViewProvider
import ui.helper.ToastUtils
import web.report.WebReport

class WebRouteActivity: SupportActivity() {
    companion object {
        private const val TAG = "WebRouteActivity_"
    }

    // True when an http(s) url is to be opened in the sub-process web activity.
    fun checkIsSubUrl(url: String?): Boolean {
        if(url.isNullOrEmpty()) {
            return false
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // The config value is read on every call, so a config change takes effect on the next
            // navigation without a restart.
            val subUrlConfigString = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getString("web_sub_url_keys")
            return try {
                // A null parse result gives false. A missing "open" field makes asBoolean throw,
                // and the catch below turns that into false as well.
                val jObj = FriendBeanJsonCodec.fromJson(subUrlConfigString, JsonObject::class.java) ?: return false
                val enabled = jObj.get("open").asBoolean
                if(!enabled) {
                    return false
                }
                val blackUrls = jObj.getAsJsonArray("black_urls")

                val count = blackUrls?.size() ?: 0

                if(count > 0) {
                    for(i in 0 until count) {
                        val blackUrl = blackUrls!!.get(i).asString
                        if(url.contains(blackUrl)) {
                            return false
                        }
                    }
                }

                // The main_process_open=1 marker can appear anywhere in the url, including its
                // query, to force the main-process activity.
                if(url.contains("main_process_open=1")) {
                    return false
                }
                true
            } catch (e: Exception) {
                Logger.error(TAG, "checkIsSubUrl error", e, 109, "_WebRouteActivity.kt")
                false
            }
        }
        return false
    }

    fun navigateTo(url: String) {
        // This check runs before the empty test, which is harmless because an empty url makes
        // checkIsSubUrl return false.
        var needSub = checkIsSubUrl(url)
        Logger.info(TAG, "navigation url $url , needSub : $needSub", 44, "_WebRouteActivity.kt")
        if(url.isEmpty()) {
            Logger.info(TAG, "navigation url is empty", 64, "_WebRouteActivity.kt")
            ToastUtils.showText("url is empty")
            return
        }
        // The flag passed is true when the page opens in the main-process activity.
        WebReport.instance.reportWebStart(!needSub)
        // Intent(intent) copies the intent this activity received, so the url extra and any other
        // extras travel with it; only the target class changes.
        val intent = Intent(intent).apply {
            setClass(this@WebRouteActivity, (if (needSub) XWebViewSubActivity::class.java else XWebViewMainActivity::class.java))
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoadingViewProvider.mInstance.setEnabled(true)
        val url = intent.getStringExtra("url") ?: ""
        navigateTo(url)
        // finish runs even when the url was empty and nothing was started, so this routing
        // activity never stays on screen.
        finish()
    }
}
