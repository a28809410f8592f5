package app.sonic

import android.webkit.WebView
import com.tencent.sonic.sdk.SonicSessionClient

/**
 * Session client of SonicWebHelper: ties a Sonic session to the WebView that shows its page.
 */
class ImageLoader : SonicSessionClient() {
    var webView: WebView? = null
        private set

    fun bindWebView(webView: WebView) {
        this.webView = webView
    }
}
