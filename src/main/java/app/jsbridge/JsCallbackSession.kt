/*
 * Wraps one JS bridge call so its handler can answer the page through JsExecutor, passing the web
 * view and the method name with each reply. sendResult switches auto-respond off before sending,
 * so a later respondIfAuto sends nothing; if no reply was sent, respondIfAuto sends empty data
 * with code 0 and an empty message. The coroutine scope is created on the first getScope call and
 * runs on the immediate main dispatcher, and its SupervisorJob keeps one failed child from
 * cancelling the others.
 */
package app.jsbridge

import android.view.View
import androidx.core.view.ViewCompat
import kotlinx.coroutines.SupervisorJob
import jsbridge.JsExecutor
import jsbridge.ParamList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class JsCallbackSession(
    private val webView: View,
    override val method: String,
    private val args: ParamList,
) : JsCallbackTarget {

    override fun getView(): View = webView

    override fun getArgs(): ParamList = args

    private val scope = lazy {
        CoroutineScope(
            SupervisorJob().plus(Dispatchers.Main.immediate)
        )
    }

    private var autoRespond = true

    override fun sendResult(code: Int, msg: String, data: String) {
        setAuto(false)
        dispatchResult(code, msg, data)
    }

    override fun setAuto(auto: Boolean) {
        autoRespond = auto
    }

    init {
        // 视图脱离窗口时取消已创建的协程作用域
        if (!ViewCompat.isAttachedToWindow(webView)) {
            if (scope.isInitialized()) {
                getScope().cancel()
            }
        } else {
            webView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Nothing to do
                }

                // The listener removes itself first, so only the first detach cancels, and only a
                // scope that already exists.
                override fun onViewDetachedFromWindow(v: View) {
                    webView.removeOnAttachStateChangeListener(this)
                    if (scope.isInitialized()) {
                        getScope().cancel()
                    }
                }
            })
        }
    }

    fun getScope(): CoroutineScope = scope.value

    fun respondIfAuto() {
        if (autoRespond) {
            dispatchData("")
        }
    }

    fun dispatchResult(code: Int, msg: String, data: String) {
        JsExecutor.sendCallbackResult(
            webView,
            method,
            data,
            code,
            msg
        )
    }

    fun dispatchData(data: String) {
        JsExecutor.sendCallbackResult(
            webView,
            method,
            data,
            0,
            ""
        )
    }
}
