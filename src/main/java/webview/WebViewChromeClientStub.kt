/*
 * Shows a WebView's custom full-screen view in a black container on the activity's decor view,
 * sets the window full-screen flag and forces landscape. Leaving full screen removes the
 * container, clears the flag and forces portrait. A non-null customView marks the full-screen
 * state, so a second enter or an exit with nothing shown returns false and changes nothing. The
 * class also maps JavaScript console levels to Logger calls, sends prompt messages to
 * GameReport.callNative and logs page titles, all on behalf of WebChromeClientImpl.
 */
package webview

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.widget.FrameLayout
import app.util2.ActivityUtil2
import com.talmero.view.AbsWebViewLayout
import log.Logger
import jsapi.GameReport

class WebViewChromeClientStub {
    class FullscreenContainer(context: Context) : FrameLayout(context) {
        /**
         * Consumes every touch so taps on the container do not reach views beneath it in the decor
         * view.
         */
        override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
            return true
        }

        init {
            setBackgroundColor(context.resources.getColor(android.R.color.black))
        }
    }

    private var customView: View? = null
    private var fullscreenContainer: FrameLayout? = null
    /**
     * One match-parent params object is reused for the custom view inside the container and for
     * the container inside the decor view.
     */
    private val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    fun createLoadingView(viewGroup: ViewGroup): View = FrameLayout(viewGroup.context).apply { layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }

    fun setFullscreenFlags(visible: Boolean, viewGroup: ViewGroup) {
        // FLAG_FULLSCREEN is the mask: false sets the flag and true clears it. enterFullscreen
        // passes false and exitFullscreen passes true.
        ActivityUtil2.getActivity(viewGroup)?.window?.setFlags(if (!visible) WindowManager.LayoutParams.FLAG_FULLSCREEN else 0, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun enterFullscreen(view: View, viewGroup: ViewGroup): Boolean {
        // Refuses a second custom view while one is shown; the caller then reports it hidden.
        if (customView != null) {
            return false
        }
        ActivityUtil2.getActivity(viewGroup)?.let {
            // Casts the decor view to FrameLayout, so a decor view of another type throws here.
            val decorView = it.window.decorView as FrameLayout
            fullscreenContainer = FullscreenContainer(it)
            fullscreenContainer!!.addView(view, this.layoutParams)
            decorView.addView(fullscreenContainer, this.layoutParams)
            this.customView = view
            setFullscreenFlags(false, viewGroup)
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            return true
        }
        // Without an activity, no state changes and the caller is told it failed.
        return false
    }

    fun exitFullscreen(viewGroup: ViewGroup): Boolean {
        if (customView == null) {
            return false
        }
        ActivityUtil2.getActivity(viewGroup)?.let { activity ->
            setFullscreenFlags(true, viewGroup)
            if (fullscreenContainer != null) {
                val frameLayout = activity.window.decorView as FrameLayout
                // Removing the container also takes the custom view off screen.
                frameLayout.removeView(fullscreenContainer)
                fullscreenContainer = null
            }
            customView = null
            viewGroup.visibility = View.VISIBLE
            // Always ends in portrait, regardless of the orientation before full screen.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return true
        }
        return false
    }

    fun logConsoleMessage(level: Int, message: String): Boolean {
        // level is a MessageLevel ordinal; unknown values are logged at debug, and returning true
        // marks the message as handled.
        when (level) {
            ConsoleMessage.MessageLevel.TIP.ordinal -> Logger.debug("JsConsole", message, 34, "_WebViewChromeClientStub.kt")
            ConsoleMessage.MessageLevel.DEBUG.ordinal -> Logger.debug("JsConsole", message, 35, "_WebViewChromeClientStub.kt")
            ConsoleMessage.MessageLevel.LOG.ordinal -> Logger.info("JsConsole", message, 36, "_WebViewChromeClientStub.kt")
            ConsoleMessage.MessageLevel.WARNING.ordinal -> Logger.warn("JsConsole", message, 37, "_WebViewChromeClientStub.kt")
            ConsoleMessage.MessageLevel.ERROR.ordinal -> Logger.error("JsConsole", message, 38, "_WebViewChromeClientStub.kt")
            else -> Logger.debug("JsConsole", message, 39, "_WebViewChromeClientStub.kt")
        }
        return true
    }

    fun handleHideCustomView(viewGroup: ViewGroup): Boolean {
        Logger.debug("WebViewChromeClientStub", "webdev, onHideCustomView", 90, "_WebViewChromeClientStub.kt")
        return exitFullscreen(viewGroup)
    }

    fun callNativeScript(webView: View, message: String): String {
        return GameReport.callNative(webView, message)
    }

    fun onProgressChanged(viewGroup: ViewGroup, progress: Int) {
        if (viewGroup is AbsWebViewLayout<*, *, *, *>) {
            viewGroup.getStateStub()
        }
    }

    fun onReceivedTitle(view: View, title: String) {
        Logger.debug("WebViewChromeClientStub", "onReceivedTitle:$title", 52, "_WebViewChromeClientStub.kt")
    }

    fun onShowCustomView(view: View, viewGroup: ViewGroup): Boolean {
        Logger.debug("WebViewChromeClientStub", "webdev, onShowCustomView1 view = $view", 65, "_WebViewChromeClientStub.kt")
        return enterFullscreen(view, viewGroup)
    }

    companion object
}
