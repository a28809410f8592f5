/*
 * Relays WebView chrome events to a WebViewChromeClientStub, passing the web view taken from the
 * layout. The layout and its inner web view are held by weak references, so callbacks that need
 * the view do nothing once it has been collected. For full-screen video, onShowCustomView asks the
 * stub to enter full screen and keeps the CustomViewCallback only on success, and onHideCustomView
 * fires it after the stub exits. JavaScript prompts are answered with the stub's native call
 * result, and file chooser requests go to the layout's chrome listener.
 */
package webview

import android.annotation.TargetApi
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.talmero.view.AbsWebViewLayout
import java.lang.ref.WeakReference

class WebChromeClientImpl(webLayout: ViewGroup, stub: WebViewChromeClientStub) : WebChromeClient() {
    private val webViewRef: WeakReference<ViewGroup?>
    private val webLayoutRef: WeakReference<ViewGroup?>
    private val stub: WebViewChromeClientStub
    private var customViewCallback: CustomViewCallback? = null

    init {
        // If the layout is not an AbsWebViewLayout, this reference stays empty and all
        // view-dependent callbacks become no-ops.
        webViewRef = WeakReference(if (webLayout is AbsWebViewLayout<*, *, *, *>) webLayout.getWebView() else null)
        webLayoutRef = WeakReference(webLayout)
        this.stub = stub
    }

    override fun getVideoLoadingProgressView(): View? {
        val viewGroup = webViewRef.get()
        return if (viewGroup == null) null else stub.createLoadingView(viewGroup)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // A null level becomes 0; the stub matches this number against MessageLevel ordinals.
        val messageLevel: Int = if(consoleMessage.messageLevel() == null) 0 else consoleMessage.messageLevel().ordinal
        return stub.logConsoleMessage(messageLevel, consoleMessage.message())
    }

    override fun onHideCustomView() {
        val viewGroup = webViewRef.get()
        // The stored callback fires only if the stub really left full screen; it is not cleared
        // afterwards.
        if (viewGroup != null && stub.handleHideCustomView(viewGroup) && customViewCallback != null) {
            customViewCallback!!.onCustomViewHidden()
        }
    }

    override fun onJsPrompt(webView: WebView, url: String, message: String, defaultValue: String, jsPromptResult: JsPromptResult): Boolean {
        // Every prompt is confirmed with the native result, and returning true tells the WebView
        // that no default dialog is needed.
        jsPromptResult.confirm(stub.callNativeScript(webView, message))
        return true
    }

    override fun onProgressChanged(webView: WebView?, progress: Int) {
        super.onProgressChanged(webView, progress)
        val viewGroup = webViewRef.get()
        if (viewGroup != null) {
            stub.onProgressChanged(viewGroup, progress)
        }
    }

    override fun onReceivedTitle(webView: WebView, title: String?) {
        stub.onReceivedTitle(webView, title ?:"")
    }

    override fun onShowCustomView(view: View, customViewCallback: CustomViewCallback) {
        val viewGroup = webViewRef.get()
        if (viewGroup != null) {
            if (stub.onShowCustomView(view, viewGroup)) {
                this.customViewCallback = customViewCallback
            } else {
                // If the stub refuses (already full screen, or no activity), the WebView is told
                // at once that the view was hidden; if the web view was collected, neither branch
                // runs.
                customViewCallback.onCustomViewHidden()
            }
        }
    }

    @RequiresApi(api = 21)
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        val viewGroup = webLayoutRef.get()
        // Returns false when the layout is gone, is not an AbsWebViewLayout, or has no chrome
        // listener, so the WebView treats the chooser as not handled.
        if (viewGroup != null && viewGroup is AbsWebViewLayout<*, *, *, *>) {
            val mWebViewChromeClientListener = viewGroup.getStateStub().chromeListener
            if (mWebViewChromeClientListener != null) {
                mWebViewChromeClientListener.setFilePathCallback(filePathCallback)
                mWebViewChromeClientListener.onShowFileChooser(filePathCallback, fileChooserParams)
                return true
            }
        }
        return false
    }

    @TargetApi(14)
    override fun onShowCustomView(view: View, requestedOrientation: Int, customViewCallback: CustomViewCallback) {
        // The requested orientation is ignored; entering full screen always switches to landscape.
        onShowCustomView(view, customViewCallback)
    }

    companion object
}
