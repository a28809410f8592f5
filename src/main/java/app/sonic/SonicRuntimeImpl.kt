/*
 * Supplies the Sonic SDK with app-side services. It builds the user agent from appName and reads
 * and writes cookies through the WebView CookieManager. It also wraps responses as
 * WebResourceResponse, posts delayed tasks through ThreadUtil, shows toasts and routes SDK logs
 * into Logger. SonicWebHelper.init creates it, sets its app name and hands it to SonicEngine, so
 * the user agent reflects the name configured at that moment. Every URL counts as Sonic-eligible
 * and the network is always reported as valid. Direct IP lookups read hostIpMap by host.
 */
package app.sonic

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import app.util2.ThreadUtil
import com.tencent.sonic.sdk.SonicRuntime
import com.tencent.sonic.sdk.SonicSessionClient
import log.Logger
import ui.helper.ToastUtils
import app.web.LoadingViewProvider
import java.io.File
import java.io.InputStream

/**
 * 极速模式sdk对接类
 */
 class SonicRuntimeImpl(context: Context) : SonicRuntime(context) {

    /**
     * Set by setAppName and passed to LoadingViewProvider.getUserAgent on every call.
     */
    private var appName: String = ""

    private var hostIpMap: MutableMap<String, String> = LinkedHashMap()

    fun setDnsCallback(dnsCallback: DnsCallback?) {
    }

    override fun getCurrentUserAccount(): String {
        // Every session shares this one fixed account value.
        return "sonic"
    }

    override fun getUserAgent(): String {
        return LoadingViewProvider.getUserAgent(appName)
    }

    fun setAppName(appName: String) {
        this.appName = appName
    }

    override fun getSonicCacheDir(): File {
        return super.getSonicCacheDir()
    }

    override fun isSonicUrl(url: String): Boolean {
        return true
    }

    override fun createWebResourceResponse(
        mimeType: String,
        encoding: String,
        data: InputStream,
        headers: MutableMap<String, String>
    ): Any {
        // The headers are set after construction because the three-argument constructor accepts
        // none.
        return WebResourceResponse(mimeType, encoding, data).apply {
            setResponseHeaders(headers)
        }
    }

    override fun notifyError(client: SonicSessionClient, url: String, errorCode: Int) {
        Logger.error(TAG, "notifyError url:${url} errorCode:$errorCode", 103, "_SonicRuntimeImpl.kt")
    }

    override fun isNetworkValid(): Boolean {
        return true
    }

    override fun getHostDirectAddress(url: String): String? {
        // A URL without a host is looked up under an empty key.
        val host = Uri.parse(url).host ?: ""
        val ip = hostIpMap[host]
        if (!ip.isNullOrEmpty()) {
            return ip
        }
        // A null result tells the caller that no direct address is known for this host.
        Logger.debug(TAG, "getHostDirectAddress host:$host ip:null", 153, "_SonicRuntimeImpl.kt")
        return null
    }

    override fun postTaskToThread(task: Runnable, delayMillis: Long) {
        ThreadUtil.postDelayed(task, delayMillis)
    }

    override fun setCookie(url: String, cookies: List<String>?): Boolean {
        // The cast lets isNullOrEmpty run on the nullable list. The method returns true only when
        // the URL is non-empty and at least one cookie is present; each cookie is then set on the
        // same URL one at a time.
        @Suppress("UNCHECKED_CAST")
        if (!TextUtils.isEmpty(url) && !(cookies as Collection<String>?).isNullOrEmpty()) {
            val cookieManager = CookieManager.getInstance()
            for (cookie in cookies!!) {
                cookieManager.setCookie(url, cookie)
            }
            return true
        }
        return false
    }

    override fun getCookie(url: String): String {
        return try {
            // A null CookieManager, a null cookie string or any thrown exception all come back as
            // an empty string, and only the exception is logged.
            CookieManager.getInstance()?.getCookie(url) ?: ""
        } catch (e: Exception) {
            Logger.warn(TAG, "getCookie error", e, 72, "_SonicRuntimeImpl.kt")
            ""
        }
    }

    override fun showToast(text: CharSequence, duration: Int) {
        ToastUtils.showTextWithDuration(text, duration)
    }

    override fun log(tag: String, level: Int, message: String) {
        // Only INFO and ERROR keep their own level; every other level, WARN included, is logged as
        // debug.
        when (level) {
            Log.INFO -> Logger.info(tag, message, 80, "_SonicRuntimeImpl.kt")
            Log.ERROR -> Logger.error(tag, message, 79, "_SonicRuntimeImpl.kt")
            else -> Logger.debug(tag, message, 81, "_SonicRuntimeImpl.kt")
        }
    }

    companion object {
        private const val TAG = "SonicRuntimeImpl"
    }
}
