/*
 * Gives a WebView an accessibility delegate whose every hook does nothing, but only when the user
 * agent contains Chrome/43. installOn reads the user agent once into the companion, then attaches
 * a new delegate to each matching WebView.
 */
package app.webview.accessibility

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView

internal class WebAccessibilityDelegate : View.AccessibilityDelegate() {

    override fun addExtraDataToAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo,
        extraDataKey: String,
        arguments: Bundle?
    ) {
    }

    /**
     * Returning true reports the event as fully populated, so nothing further is added for the
     * host.
     */
    override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
        return true
    }

    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
    }

    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
    }

    /**
     * Returning true reports every action as performed while nothing is done.
     */
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return true
    }

    override fun sendAccessibilityEvent(host: View, eventType: Int) {
    }

    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
    }

    companion object {
        /**
         * Shared by all WebViews; an empty string means the user agent has not been read yet.
         */
        private var userAgent = ""

        @JvmStatic
        fun installOn(webView: WebView) {
            // Only the first WebView passed in is read; later calls reuse its user agent, even for
            // a different WebView.
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = webView.settings.userAgentString
            }
            // Chrome/43 内核时换上不处理无障碍事件的代理
            if (userAgent.contains("Chrome/43")) {
                webView.setAccessibilityDelegate(WebAccessibilityDelegate())
            }
        }
    }
}
