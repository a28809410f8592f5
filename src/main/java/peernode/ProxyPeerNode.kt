/*
 * Represents one named remote peer behind an AcrossBinder so local code can call that peer's
 * interfaces. getService hands out one dynamic proxy per interface class, and each proxy routes
 * its calls through ServiceInvokeHandler to the binder. invokeMethod forwards an already-built
 * MethodInvoker straight to intentMethod. isResumed and getProcessName first check that the binder
 * is alive, then fall back to false or this process's own name when it is dead or a
 * RemoteException occurs. Lookups of other peers are delegated to PeerNodeUtil.
 */
package peernode

import android.os.RemoteException
import androidx.collection.ArrayMap
import app.config3.AppInfo
import app.config3.AppLogger
import com.talmero.hybrid.peernode.MethodInvoker
import peer.PeerNodeUtil
import peernode2.PeerNode
import java.lang.reflect.Proxy
import log.Logger
import ipc.AcrossBinder

/**
 * 对端对象的上层代理对象
 * 功能： 远程调用
 */
internal class ProxyPeerNode(
    private val peerName: String,
    private val across: AcrossBinder,
) : PeerNode {

    /**
     * Caches one proxy per interface class and is read and written only inside synchronized(this).
     */
    private val proxyCache = ArrayMap<Class<*>, Any?>()

    override fun peer(peerName: String): PeerNode? {
        return PeerNodeUtil.findNode(peerName)
    }

    override fun <T> getService(clazz: Class<T>): T {
        // This is a double-checked lookup. The first read happens under the lock, and on a miss
        // the second lock re-checks before creating a proxy, so two threads racing on the same
        // class share one proxy.
        var result = synchronized(this) { proxyCache[clazz] }
        if (result == null) {
            synchronized(this) {
                result = proxyCache[clazz] ?: Proxy.newProxyInstance(
                    clazz.classLoader, arrayOf<Class<*>>(clazz),
                    ServiceInvokeHandler(peerName, clazz.name, across)
                )
                proxyCache[clazz] = result
            }
        }
        return result as T
    }

    override fun invokeMethod(
        name: String,
        interfaceClassName: String,
        methodInvoker: MethodInvoker,
    ): String? {
        // A call that targets this node's own peerName is reported and rejected with null.
        if (name == peerName){
            AppLogger.reportError( "不应该调用自身")
            return null
        }
        return across.intentMethod(name, interfaceClassName, methodInvoker)
    }

    override fun isResumed(): Boolean {
        val binder = across.asBinder()
        //远程binder不存在或者已经阵亡，则直接返回false即可
        if (binder == null || !binder.isBinderAlive) {
            return false
        }

        return try {
            across.isResume()
        } catch (e: RemoteException) {
            Logger.error(TAG, "isResume, ipc error", e, 49, "_ProxyPeerNode.kt")
            // An IPC failure here also asks PeerNodeUtil to unbind this node under its peerName,
            // whereas getProcessName only logs.
            PeerNodeUtil.unbindNode(peerName,this)
            false
        }
    }

    override fun getProcessName(): String {
        val binder = across.asBinder()
        //远程binder不存在或者已经阵亡，则直接返回本进程名即可
        if (binder == null || !binder.isBinderAlive) {
            return AppInfo.sProcessName
        }
        try {
            return across.getProcessName()
        } catch (e: RemoteException) {
            Logger.error(TAG, "getProcessName, ipc error", e, 65, "_ProxyPeerNode.kt")
        }
        return AppInfo.sProcessName
    }

    companion object {
        private const val TAG = "PeerNodeUtilProxyPeerNode"
    }
}
