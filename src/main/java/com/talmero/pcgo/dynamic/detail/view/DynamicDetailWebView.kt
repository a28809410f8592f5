/*
 * Renders a post's HTML body in a WebView and routes every link and image tap it produces to app
 * navigation instead of loading it in place. On construction it enables JavaScript, exposes a
 * DynamicDetailJavaInterface as dynamic_java_interface and installs its own client. bindData loads
 * the HTML, and each time a page finishes the client injects a script that wires every img to call
 * back into that interface. Every navigation the page attempts goes through handleUrl, which picks
 * the router, an external browser or the in-app web page and always cancels the WebView's own
 * load. If the renderer dies, the view detaches from its parent and destroys itself.
 */
package com.talmero.pcgo.dynamic.detail.view

import log.Logger
import app.navigation.RouterHelper
import ugc.view.DetailPostContent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talmero.pcgo.dynamic.javainterface.DynamicDetailJavaInterface
import com.dalvenix.core.app.BaseApp
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.WebExt

class DynamicDetailWebView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : WebView(context, attributeSet, defStyle), DetailPostContent {
    override fun createView(ctx: Context): View {
        return this
    }

    /**
     * Returns early when the post has no content. An empty string loads nothing, so whatever page
     * was shown before stays on screen.
     */
    override fun bindData(detail: WebExt.UgcDetail) {
        val h5Content = detail?.commonModule?.content ?: return
        Logger.d("DynamicDetailWebView", "h5Content =$h5Content")
        if (h5Content.isNotEmpty()) {
            // The HTML is passed inline with an explicit UTF-8 encoding, so non-ASCII text in the
            // post renders correctly.
            loadDataWithBaseURL(null, h5Content, "text/html", "utf-8", "")
        }
    }

    init {
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        val dynamicJavaInterface = DynamicDetailJavaInterface(this)
        // This name must match the window.dynamic_java_interface object that the injected image
        // script calls.
        addJavascriptInterface(dynamicJavaInterface, "dynamic_java_interface")
        setupWebViewClient()
    }

    /**
     * 直接跳转网页
     * @param: webUrl   url链接
     */
    private fun openInAppWeb(webUrl: String) {
        ARouter.getInstance().build("/common/web").withString("url", webUrl).navigation()
    }

    // Hooks every image: a data-href deeplink is opened, otherwise the image list viewer is shown
    private fun injectImageClickListeners() {
        // The script first joins every image src with "@|@", so images a, b and c give
        // "a@|@b@|@c". Each onclick then passes its own index, because let gives every closure its
        // own i. Only images present when this runs get a handler.
        loadUrl("javascript:(function() {" +
                "const objs = document.querySelectorAll('img'); " +
                "let urls = ''; " +
                "for (let i = 0; i < objs.length; i++) {" +
                "if(i==0){urls=objs[i].src; }else{ " +
                "urls=urls+\"@|@\"+objs[i].src; }}" +
                "for (let i = 0; i < objs.length; i++) {" +
                "objs[i].onclick = function() {" +
                "let deeplink = objs[i].getAttribute(\"data-href\");" +
                "if(deeplink){window.dynamic_java_interface.skipDeeplink(deeplink)}else{" +
                "window.dynamic_java_interface.showImageListView(i,objs[i].src,urls); }}}})()",
        )
    }

    private fun openInBrowser(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The activity is started from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // This throws if no app can handle the URI. The caller catches that and falls back to the
        // in-app page.
        BaseApp.getContext().startActivity(intent)
    }

    private fun handleUrl(uri: Uri?): Boolean {
        // A null URI is still reported as handled, so nothing is opened.
        if (uri == null) return true
        // Percent escapes are decoded before the prefix checks, so "%2F" becomes "/".
        val url = Uri.decode(uri.toString())
        Logger.i("DynamicDetailWebView", "overrideUrlLoading url=$url")
        if (!url.isNullOrEmpty()) {
            when {
                url.startsWith("chikii") -> {
                    RouterHelper.jumpRouter(url, null, null)
                }
                url.startsWith("http") || url.startsWith("https") -> {
                    // The host is read from the original URI, not from the decoded string.
                    if ("www.portal.example" == uri.host) {
                        RouterHelper.jumpRouter(url, null, null)
                    } else {
                        // The marker can appear anywhere in the URL to request the external
                        // browser. If no browser opens, the same URL goes to the in-app page.
                        if (url.contains("outChikiiBrowse")) {
                            try {
                                openInBrowser(url)
                            } catch (e: Exception) {
                                Logger.e("DynamicDetailWebView", "jumpToOutBrowser error", e)
                                openInAppWeb(url)
                            }
                        } else {
                            openInAppWeb(url)
                        }
                    }
                }
                else -> {
                    // Any other scheme is handed to the router as is.
                    RouterHelper.jumpRouter(url, null, null)
                }
            }
        }
        // Returning true on every path stops the WebView from ever navigating on its own.
        return true
    }

    private fun setupWebViewClient() {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs on every page finish, including reloads, so handlers are re-attached
                // to the new DOM.
                this@DynamicDetailWebView.injectImageClickListeners()
            }

            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                Logger.i("DynamicDetailWebView", "onRenderProcessGone detail:$detail")
                // The view is detached from its parent before destroy so the layout does not keep
                // a dead WebView. Returning true tells the system the crash was handled, so the
                // app process is not killed.
                val webView = view ?: this@DynamicDetailWebView
                (webView.parent as? ViewGroup)?.removeView(webView)
                webView.destroy()
                return true
            }

            // The deprecated String overload covers older platform versions. Both overloads funnel
            // into handleUrl.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                return handleUrl(Uri.parse(url))
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleUrl(request.url)
            }
        }
    }
}
