package webcomponent

import component.WebViewComponent
import jssupport.JsSupportCallback
import webview.WebViewDelegate

/**
 * The components of one web view, by class, with the page's JS support callback; they are
 * released with the web view.
 */
class WebViewComponentManager(val webViewDelegate: WebViewDelegate<*, *, *, *>?) {
    private val components = LinkedHashMap<Class<*>, WebViewComponent>()
    var jsSupportCallback: JsSupportCallback? = null

    fun <T : WebViewComponent> getComponent(klass: Class<T>): T? = components[klass]?.let { klass.cast(it) }

    fun release() {
        components.values.forEach { it.release() }
        components.clear()
    }
}
