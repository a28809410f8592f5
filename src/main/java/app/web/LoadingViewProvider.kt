/*
 * Holds process-wide WebView helpers: a cached check that a WebView can be created, a per-process
 * configuration store, a loading view and the app's user-agent string. The singleton keeps two
 * pieces of state, the availability flag and the view factory, and both can be set from outside.
 * setWebViewCallback must run before getLoadingView for the factory's view to be used.
 */
package app.web

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.sonic.DnsCallback
import app.sonic.SonicWebHelper
import display.DensityUtil
import storage.KeyValueStore
import process.ProcessNameHelper
import app.webview.ViewFactory
import com.dalvenix.core.app.BaseApp
import ui.helper.ToastUtils
import log.Logger

object LoadingViewProvider {
    private var mWebViewCommunicationCallback: ViewFactory? = null

    /**
     * Null means the check has not run yet. Once set, the cached value is returned without
     * building a WebView.
     */
    private var webViewAvailable: Boolean? = null
    fun isNougatOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    fun isWebViewAvailable(context: Context): Boolean {
        if (null != webViewAvailable) {
            return true == webViewAvailable
        }
        try {
            // The WebView is built only as a probe and destroyed at once.
            val webView = WebView(context)
            webView.destroy()
            webViewAvailable = true
            Logger.info("WebUtil", "webview exist!")
            return true
        } catch (e: Exception) {
            val message = e.message
            // If the exception has no message, false is returned but nothing is cached, so the
            // next call probes again.
            if (null != message) {
                ToastUtils.showText("webview not found!")
                Logger.error("WebUtil", "webview not found,or has been disabled:$message")
                webViewAvailable = false
            }
            return false
        }
    }

    fun getConfiguration(): KeyValueStore {
        var processName: String = ProcessNameHelper.getProcessName(BaseApp.gContext)
        val index = processName.indexOf(":")
        // Drops the sub-process suffix, e.g. "com.app:web" becomes "com.app". All processes then
        // share the "com.app.configuration" store.
        if (index >= 0) processName = processName.substring(0, index)
        return KeyValueStore.getInstance(
            BaseApp.gContext,
            "$processName.configuration"
        )
    }

    fun createLoadingLayout(context: Context): FrameLayout {
        val frameLayout = FrameLayout(context)
        val progressBar = ProgressBar(context)
        val lp =
            FrameLayout.LayoutParams(DensityUtil.dp2px(context, 50f), DensityUtil.dp2px(context, 50f))
        lp.gravity = Gravity.CENTER
        progressBar.layoutParams = lp
        frameLayout.addView(progressBar)
        return frameLayout
    }

    fun getLoadingView(context: Context): View {
        var webView: View? = null
        if (mWebViewCommunicationCallback != null) webView =
            mWebViewCommunicationCallback?.createView(context)
        // This covers both cases: no factory was registered, or the factory returned null.
        if (null == webView) {
            Logger.warn("WebUtil", "getLoadingView mWebViewCommunicationCallback==null")
            webView = createLoadingLayout(context)
        }
        return webView
    }

    fun getUserAgent(appName: String): String {
        val systemUA = WebSettings.getDefaultUserAgent(BaseApp.gContext)
        // The result has the form "<system UA> <app UA> APP/<appName>".
        return ("$systemUA " + UserAgentHelper.getAppUserAgent()) + " APP/" + appName
    }

    fun setDnsCallback(appName: String, dnsCallback: DnsCallback?) {
        SonicWebHelper.configure(appName, dnsCallback)
    }

    fun setWebViewAvailable(available: Boolean) {
        this.webViewAvailable = available
    }

    fun setWebViewCallback(callback: ViewFactory?) {
        mWebViewCommunicationCallback = callback
    }

    /** Whether web pages show a loading view while they load (createLoadingView). */
    private var loadingEnabled = false

    fun setEnabled(enabled: Boolean) {
        loadingEnabled = enabled
    }

    /** The same as setEnabled (the web dialog's name). */
    fun setLoading(enabled: Boolean) = setEnabled(enabled)

    /** This object (the forms callers reach it by: LoadingViewProvider.instance / mInstance). */
    val instance: LoadingViewProvider
        get() = this
    val mInstance: LoadingViewProvider
        get() = this

    /** The loading view for a page that starts loading, null when loading views are off. */
    fun createLoadingView(context: Context): View? = if (loadingEnabled) getLoadingView(context) else null
}
