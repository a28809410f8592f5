/*
 * Wraps one Sonic session for a single page URL. configure must set appName and dnsCallback before
 * the first init, because init copies them into a SonicRuntimeImpl only when the engine is first
 * created. createSession starts the engine on demand, opens a session with local server support
 * and binds an ImageLoader client to it. bindWebView creates that session if none exists yet,
 * attaches the WebView and signals clientReady. requestResource and notifyPageFinished forward
 * through the session's client and do nothing once destroy has cleared the session.
 */
package app.sonic

import android.webkit.WebView
import com.dalvenix.core.app.BaseApp
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConfig
import log.Logger
import app.web.LoadingViewProvider

/**用于处理WebView，极速模式相关的处理逻辑
 *
 */
class SonicWebHelper constructor(private val url: String) {
    /**
     * This stays null if engine session creation fails.
     */
    private var session: SonicSession? = null
    /**
     * The client is bound to the session; bindWebView checks it to decide whether a session still
     * has to be created.
     */
    private var sessionClient: ImageLoader? = null

    /**
     * 创建session
     */
    fun createSession() {
        Logger.info(TAG, "createSession", 52, "_SonicWebHelper.kt")
        // The engine is set up only once per process; later sessions reuse it.
        if (!SonicEngine.isGetInstanceAllowed()) {
            init()
        }
        session = SonicEngine.getInstance().createSession(
            url, SonicSessionConfig.Builder().apply {
                setSupportLocalServer(true)
                setSessionMode(1)
            }.build()
        )
        // 有可能会创建失败
        if (session != null) {
            sessionClient = ImageLoader()
            sessionClient?.let { session?.bindClient(it) }
        }
    }

    fun notifyPageFinished(url: String) {
        session?.sessionClient?.pageFinish(url)
    }

    /**
     * 清除session
     */
    fun destroy() {
        Logger.info(TAG, "destroy", 85, "_SonicWebHelper.kt")
        session?.destroy()
        session = null
        sessionClient = null
    }

    /**
     * client与webview绑定，通知sdk页面可以加载了
     */
    fun bindWebView(webView: Any) {
        Logger.info(TAG, "bindWebView", 65, "_SonicWebHelper.kt")
        if (webView !is WebView) {
            return
        }
        if (sessionClient == null) {
            // If session creation fails, sessionClient stays null and the WebView is not bound.
            createSession()
        }
        sessionClient?.apply {
            bindWebView(webView)
            clientReady()
        }
    }

    /**
     * 分发resource申请流程
     */
    fun requestResource(resourceUrl: String): Any? {
        Logger.info(TAG, "requestResource url:$resourceUrl", 76, "_SonicWebHelper.kt")
        // This returns null when no session exists, for example after destroy or a failed
        // creation.
        return session?.sessionClient?.requestResource(resourceUrl)
    }

    companion object {
        private const val TAG = "SonicWebHelper"
        private const val SP_KEY_SONIC_ENABLE = "web_sonic_open"

        fun init() {
            Logger.info(TAG, "init appName:$appName", 30, "_SonicWebHelper.kt")
            // Repeated calls are no-ops once the engine exists.
            if (SonicEngine.isGetInstanceAllowed()) {
                return
            }
            SonicEngine.createInstance(
                SonicRuntimeImpl(BaseApp.gContext).also {
                    it.setAppName(appName)
                    it.setDnsCallback(dnsCallback)
                }, SonicConfig.Builder().build()
            )
        }

        /**
         * 是否打开极速优化
         */
        fun isSonicEnabled(): Boolean {
            // The feature stays off when the configuration lacks this key.
            return LoadingViewProvider.getConfiguration().getBoolean(SP_KEY_SONIC_ENABLE, false)
        }

        /**
         * 初始化配置
         */
        fun configure(appName: String, dnsCallback: DnsCallback?) {
            // These values affect only an engine created by a later init.
            this.appName = appName
            this.dnsCallback = dnsCallback
        }

        var appName: String = ""
        var dnsCallback: DnsCallback? = null
    }
}
