/*
 * Turns each call on a service proxy into a remote invocation. The method name and every argument,
 * each tagged with its runtime class name, are packed into a MethodInvoker and sent over the
 * AcrossBinder. The string reply is then decoded into the method's return type. Methods annotated
 * with ZipTransmit flag their arguments as zipped, call intentMethodZip and decompress the
 * returned bytes before decoding. invoke wraps all of this so that any Throwable is logged and
 * replaced, like a null result, by the return type's default value.
 */
package peernode

import app.util3.GzipUtil
import app.util3.ReflectDefaults
import com.talmero.hybrid.peernode.MethodInvoker
import com.talmero.hybrid.peernode.serialize.ZipTransmit
import log.Logger
import ipc.AcrossBinder
import codec.ArgValue
import codec.PeerValueCodec
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * 功能：上层业务通过这个handler调用了这个代理对象的方法，最终还是要调用AcrossBinder.intentMethod
 */
internal class ServiceInvokeHandler(
    private val peerName: String,
    val clazzName: String,
    val across: AcrossBinder
) : InvocationHandler {
    companion object {
        private const val TAG = "PeerNodeUtilServiceInvokeHandler"
    }

    fun invokeServiceMethod(
        serviceBinder: AcrossBinder,
        clazzName: String,
        proxy: Any?,
        method: Method?,
        args: Array<out Any?>?
    ): Any? {
        val methodInvoker = MethodInvoker()
        // A null method throws here, which invoke catches.
        methodInvoker.setMethodName(method!!.name)

        val zipAnnotation = method.getAnnotation(ZipTransmit::class.java)

        args?.forEach {
            // The zip flag is set again before each argument, so all arguments of a ZipTransmit
            // method carry it.
            methodInvoker.setNextZip(zipAnnotation != null)
            // A null argument has no runtime class, so it is tagged with NULL's class name
            // instead.
            methodInvoker.addParamValue(
                ArgValue(
                    it?.javaClass?.name ?: NULL::class.java.name,
                    it
                )
            )
        }

        // Left at its initial value when the binder is dead, because no remote call is made in
        // that case.
        var result: String? = ""
        val binder = serviceBinder.asBinder()

        if (binder == null || !binder.isBinderAlive) {
            //binder is dead，这种情况，请重点关注
            Logger.error(
                "PeerNodeUtil","invokeServiceMethod error : service is dead", 76, "_ServiceInvokeHandler.kt"
            )
        } else {
            result = if (zipAnnotation != null) {
                GzipUtil.decompress(serviceBinder.intentMethodZip(peerName, clazzName, methodInvoker))
            } else {
                serviceBinder.intentMethod(peerName, clazzName, methodInvoker)
            }

        }

        // javaObjectType turns primitives into their boxed classes, for example int into Integer,
        // before decoding.
        return PeerValueCodec.decode(result, method.returnType.kotlin.javaObjectType)
    }

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        var result: Any? = null
        try {
            result = invokeServiceMethod(across, clazzName, proxy, method, args)
            Logger.info(TAG,"invoke result is notNull=${result != null}", 35, "_ServiceInvokeHandler.kt")

        } catch (e: Throwable) {
            Logger.error(TAG,"ServiceInvokeHandler error!",e, 37, "_ServiceInvokeHandler.kt")
        }
        // A null decoded value and a caught failure both end up as the return type's default.
        return result ?: ReflectDefaults.defaultReturnValue(method?.returnType)
    }
}
