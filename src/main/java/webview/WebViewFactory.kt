/*
 * Creates one system WebView for the layout, wraps it in a WebViewHolder and installs the clients
 * that route page events back to the layout. createWebViewDelegate binds the view and must run
 * before initWebViewClient, initWebChromeClient or resetWebView, because those three reach the
 * view through the same holder. ClientImpl reads layout.stateStub and its clientListener again on
 * every event. A stub or listener set after the clients therefore still takes effect, and a null
 * one only skips its part of the callback.
 */
package webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.WebViewClientListener
import com.dysdk.lib.dyhybrid.R
import com.talmero.view.AbsWebViewLayout
import log.Logger

/**
 * Builds the web view of one AbsWebViewLayout (a system WebView behind a WebViewHolder) and its
 * clients: the WebViewClient passes page events to the layout (loading view, error view, Sonic
 * cache) and to its WebViewClientListener; the chrome client (WebChromeClientImpl) carries the JS
 * bridge's prompt calls, file choosing and full screen video.
 */
class WebViewFactory(private val layout: AbsWebViewLayout<*, *, *, *>) {
    /**
     * One holder lasts for the factory's life. Each createWebViewDelegate call binds a new WebView
     * into it, and the client setters act on whichever view was bound last.
     */
    private val holder = WebViewHolder()

    fun createWebViewDelegate(): WebViewDelegate<*, *, *, *> {
        holder.bind(WebView(layout.context))
        return holder
    }

    fun initWebViewClient() {
        holder.setWebViewClient(ClientImpl())
    }

    fun initWebChromeClient() {
        holder.webView.webChromeClient = WebChromeClientImpl(layout, WebViewChromeClientStub())
    }

    /** Stops the page, forgets its history and sets fresh clients. */
    fun resetWebView() {
        holder.stopLoading()
        holder.clearHistory()
        // Builds new client instances instead of reusing the old ones, and the chrome client gets
        // a fresh WebViewChromeClientStub each time.
        initWebViewClient()
        initWebChromeClient()
    }

    fun startLoading() {
        layout.addLoadingView(R.string.web_loading)
    }

    /**
     * Null when the layout has no state stub or the stub has no client listener; each callback
     * below then uses the plain WebViewClient answer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun listener(): WebViewClientListener<ViewGroup, Any, Any>? =
        layout.stateStub?.clientListener as WebViewClientListener<ViewGroup, Any, Any>?

    private inner class ClientImpl : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            listener()?.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // Without a state stub the method returns here, so the loading view is not hidden and
            // the listener is not told of the finish either.
            val state = layout.stateStub ?: return
            state.hideLoading()
            if (url != null) {
                state.sonicSession?.notifyPageFinished(url)
            }
            listener()?.onPageFinished(view, url)
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            Logger.info(TAG, "onReceivedError $errorCode $description $failingUrl", 73, "_WebViewFactory.kt")
            layout.stateStub?.showError()
            listener()?.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only a failed page counts; failed images or scripts of a shown page do not.
            if (request.isForMainFrame) {
                // Sends the main-frame failure through the older overload, so both callback paths
                // log, show the error view and notify the listener the same way.
                @Suppress("DEPRECATION")
                onReceivedError(view, error.errorCode, error.description?.toString(), request.url.toString())
            }
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
            listener()?.shouldOverrideUrlLoading(view, url) ?: false

        // False lets the WebView load the URL itself; a navigation is taken over only when the
        // listener answers true.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            listener()?.shouldOverrideUrlLoading(view, request.url.toString()) ?: false

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val listener = listener()
            // Tries the listener's request-object hook, then its URL hook, then the sonicSession's
            // resource for the URL; the first non-null answer wins.
            val response = listener?.shouldInterceptRequest(view as ViewGroup, request as Any)
                ?: listener?.shouldInterceptRequest(view, request.url.toString())
                ?: layout.stateStub?.sonicSession?.requestResource(request.url.toString())
            // Anything that is not a WebResourceResponse becomes null, which makes the WebView
            // fetch the resource itself as usual.
            return response as? WebResourceResponse
        }

        override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail?): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
            return listener()?.onRenderProcessGone(view, detail) ?: false
        }
    }

    companion object {
        private const val TAG = "WebViewFactory"
    }
}
