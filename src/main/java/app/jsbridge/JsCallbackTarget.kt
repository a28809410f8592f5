package app.jsbridge

import android.view.View
import jsbridge.ParamList

/**
 * JS 调用目标抽象，用于统一处理 H5 异步回调。
 */
interface JsCallbackTarget {
    /**
     * view, method and args identify the call that sendResult answers.
     */
    fun getView(): View
    val method: String

    /** The same as method. */
    fun getMethodName(): String = method
    fun getArgs(): ParamList

    /**
     * 发送结果回调。
     */
    fun sendResult(code: Int, msg: String, data: String)

    /**
     * 控制是否自动回传空数据。
     */
    fun setAuto(auto: Boolean)
}
