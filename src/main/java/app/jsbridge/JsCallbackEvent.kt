/*
 * Holds one JS callback reply: the method name, the result code, the message and the data.
 */
package app.jsbridge

/**
 * JS 客户端回调事件，包含方法名、结果码、消息与数据
 */
data class JsCallbackEvent(
    val methodName: String,
    val code: Int,
    val msg: String,
    val data: String
) {
    override fun toString(): String = "JSClientCallbackEvent(methodName=$methodName, code=$code, msg=$msg, data=$data)"
}
