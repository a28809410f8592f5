package app.webview

import android.graphics.Bitmap
import android.webkit.RenderProcessGoneDetail

/**
 * Hears the page events of a web view (its WebViewClient, see webview.WebViewFactory): start,
 * finish, errors, navigations, resource requests and a crashed renderer. W is the web view, Req
 * and Resp the engine's resource request and response. Each method does what the web view would
 * do by default until overridden.
 */
abstract class WebViewClientListener<W, Req, Resp> {
    open fun onPageStarted(view: W, url: String?, favicon: Bitmap?) {}

    open fun onPageFinished(view: W, url: String?) {}

    open fun onReceivedError(webView: W, errorCode: Int, description: String?, failingUrl: String?) {}

    /** True cancels the navigation to url. */
    open fun shouldOverrideUrlLoading(view: W, url: String?): Boolean = false

    /** A response for url, or null to let the web view load it. */
    open fun shouldInterceptRequest(webView: W?, url: String?): Resp? = null

    /** A response for the request, or null to let the web view load it. */
    open fun shouldInterceptRequest(webView: W?, request: Req?): Resp? = null

    /** True when the crash of the page's renderer was handled. */
    open fun onRenderProcessGone(view: W?, detail: RenderProcessGoneDetail?): Boolean = false
}
