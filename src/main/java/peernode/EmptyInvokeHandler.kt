/*
 * Answers every call on a proxy with a logged warning and a default value instead of doing any
 * real work.
 */
package peernode

import log.Logger
import app.util3.ReflectDefaults
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class EmptyInvokeHandler : InvocationHandler {
    companion object {
        private const val TAG = "PeerNodeUtilEmptyInvokeHandler"
    }
    
    override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
        Logger.warn(TAG,"调用对象不存在或链接已断开,此处应该判空自己处理,不要调这个 , $method , $args", 19, "_EmptyInvokeHandler.kt")
        // The fallback value depends only on the declared return type; the arguments are only
        // logged.
        return ReflectDefaults.defaultReturnValue(method?.returnType)
    }

}
