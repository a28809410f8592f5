/*
 * Connects a web page to the app through a JavaScript bridge registered as LingxianAndroid on each
 * onStart, after the base observer applies URL flags. The bridge's closeGame and pay calls are
 * reposted through ThreadUtil, then close the page through OptListener or open the shop page. Each
 * onResume calls the page's updateCoin function. needLoadJsIfc matches a URL host against a
 * configured domain list.
 */
package com.talmero.pcgo.common.web.jsifc.lingxian

import log.Logger
import language.LanguageInitializer
import proxy.AppProxy
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import app.util2.ThreadUtil
import com.talmero.pcgo.common.web.jsifc.XWebViewBaseJsIfc.OptListener
import com.talmero.pcgo.common.web.jsifc.XWebViewBaseObserver

class XWebViewLingxianJsIfc(optListener: OptListener):XWebViewBaseObserver(optListener) {
    companion object{
        private const val TAG = "WebThirdGameHelper"

        /**
         * Computed on every read, so language changes are picked up. For example, "in" and "id"
         * both give "id-ID", and an unlisted language such as "fr" gives "en-US".
         */
        val thirdGameLanguage: String
            get() {
                val languageOrDefault = LanguageInitializer.getLanguageOrDefault()
                val thirdGameLanguage: String = when (languageOrDefault) {
                    "th" -> {
                        "th-TH"
                    }
                    "vi" -> {
                        "vi-VN"
                    }
                    "zh" -> {
                        "zh-TW"
                    }
                    "in", "id" -> {
                        "id-ID"
                    }
                    "pt" -> {
                        "pt-PT"
                    }
                    else -> {
                        "en-US"
                    }
                }
                Logger.d(TAG, "getThirdGameLanguage languageOrDefault:$languageOrDefault, thirdGameLanguage:$thirdGameLanguage")
                return thirdGameLanguage
            }

        /**
         * Joins params in map iteration order as key=value pairs, inserted as given. The pairs
         * follow & when url already has ?, and ? otherwise. For example, a?x=1 with {lang=th-TH}
         * gives a?x=1&lang=th-TH, and an empty map returns url unchanged.
         */
        fun appendParams(url: String, params: MutableMap<String, String>):String {
            val urlSB = StringBuffer()
            for (key in params.keys) {
                urlSB.append("$key=${params[key]}&")
            }
            var tempParam = urlSB.toString()
            if (tempParam.isNotEmpty()) {
                // Drops the trailing & left by the loop.
                tempParam = tempParam.substring(0, tempParam.length - 1)
            }
            val newUrl = url + if (tempParam.isNotEmpty()) {
                if (url.indexOf("?") >= 0) {
                    "&$tempParam"
                } else {
                    "?$tempParam"
                }
            } else {
                ""
            }
            Logger.d(TAG, "appendUrl newUrl:$newUrl")
            return newUrl
        }
    }

    fun refreshCoin() {
        val webView = optListener.getWebView()
        if (null != webView) {
            Logger.d(TAG, "updateCoin")
            // A javascript: URL runs the script in the currently loaded page.
            webView.loadUrl("javascript:updateCoin()")
        } else {
            Logger.w(TAG, "updateCoin error, cause webView == null")
        }
    }

    class LingxianJsBridge(val closeGameListener: () -> Unit) {

        private  fun runCloseGame( lingxianJsBridge: LingxianJsBridge){
            Logger.d(TAG, "closeGame")
            lingxianJsBridge.closeGameListener.invoke()
        }

        private  fun runPay(){
            Logger.d(TAG, "pay")
            AppProxy.getIndexApi().gotoShopPage(28, 10)
        }
        /**
         * JavascriptInterface methods are called on a WebView background thread, so the work is
         * posted through ThreadUtil instead of running here.
         */
        @JavascriptInterface
        fun closeGame() {
            val lingxianJsBridge = this
            ThreadUtil.post {
                runCloseGame(lingxianJsBridge)
            }

        }

        @JavascriptInterface
        fun pay() {
            ThreadUtil.post {
                runPay()
            }

        }
    }

    override fun needLoadJsIfc(url:String): Boolean {
        val lingxianDomain = AppProxy.getConfig().getString("lingxian_domain", "")
        Logger.d(TAG, "needLoadJsIfc lingxianDomain:$lingxianDomain")
        // A blank domain setting matches every URL; otherwise, a URL without a host never matches.
        if (lingxianDomain.isNullOrBlank()) return true
        val host = Uri.parse(url).host?.lowercase() ?: return false
        for (domainItem in lingxianDomain.split(";")) {
            if (!domainItem.isNullOrBlank()) {
                val domain = domainItem.trim().lowercase()
                // Matches the domain itself or any subdomain. With "example.com", "a.example.com"
                // matches but "badexample.com" does not.
                if (host == domain || host.endsWith(".$domain")) {
                    return true
                }
            }
        }
        return false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Logger.d(TAG, "onResume")
        refreshCoin()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val webView = optListener.getWebView()
        webView?.also { mWebView ->
            mWebView.removeJavascriptInterface("LingxianAndroid")
            mWebView.addJavascriptInterface(LingxianJsBridge{ optListener.onClose() }, "LingxianAndroid")
        }
    }

}
