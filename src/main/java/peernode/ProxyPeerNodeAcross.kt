/*
 * Implements the binder side that serves calls arriving from another process for a local PeerNode.
 * intentMethod finds the target through peerNode.peer and calls its invokeMethod synchronously,
 * returning the string reply. intentMethodZip does the same but gzips the reply. A
 * DeadObjectException triggers close, which unbinds peerNode under that peer name through
 * PeerNodeUtil. Any other RemoteException is only reported and yields null.
 */
package peernode

import android.os.DeadObjectException
import android.os.RemoteException
import app.config3.AppInfo
import app.config3.AppLogger
import com.talmero.hybrid.peernode.MethodInvoker
import log.Logger
import peer.PeerNodeUtil
import peernode2.PeerNode
import ipc.AcrossBinder
import app.util3.GzipUtil

internal class ProxyPeerNodeAcross(
    private val peerNode: PeerNode
) : AcrossBinder.Stub() {

    override fun isResume(): Boolean {
        return peerNode.isResumed()
    }

    override fun getProcessName(): String {
        // Always reports this process's name, not anything taken from peerNode.
        return AppInfo.sProcessName
    }

    //同步阻塞调用,若两个进程互相调用,容易发生死锁
    override fun intentMethod(
        peerName: String,
        interfaceClassName: String,
        methodInvoker: MethodInvoker,
    ): String? {
        // The result is null when peerNode.peer finds no node by that name. DeadObjectException
        // must be caught before RemoteException, since it is a subclass of it.
        return try {
            //这个peer也可能会执行阻塞的操作，所以这个也不要放在主线程
            peerNode.peer(peerName)?.invokeMethod(peerName, interfaceClassName, methodInvoker)
        } catch (e: DeadObjectException) {
            //远程进程死了，要做一些事情来释放一下监听啊什么
            AppLogger.reportError(
                TAG,
                "intentMethod : ipc error : $e"
            )
            // Releases the binding for the failed peerName so the dead process is not kept around.
            close(peerName)
            null
        } catch (e: RemoteException) {
            AppLogger.reportError(TAG,"intentMethod : ipc error : $e")
            null
        }
    }

    //这个也不要放在主线程
    override fun close(peerName: String): Boolean {
        Logger.debug(TAG,"close : $peerName", 73, "_ProxyPeerNodeAcross.kt")
        //不管是主动调用还是被动调用，都需要进行资源释放
        PeerNodeUtil.unbindNode(peerName,peerNode)
        // Returns true regardless of what unbindNode did.
        return true
    }


    override fun intentMethodZip(
        peerName: String,
        interfaceClassName: String,
        methodInvoker: MethodInvoker,
    ): ByteArray? {
        try {
            //这个peer也可能会执行阻塞的操作，所以这个也不要放在主线程
            val result = peerNode.peer(peerName)?.invokeMethod(peerName, interfaceClassName,
                methodInvoker)
            // A null reply stays null and is not compressed.
            return if (result != null) GzipUtil.compress(result) else null
        } catch (e: DeadObjectException) {
            //远程进程死了，要做一些事情来释放一下监听啊什么
            AppLogger.reportError(TAG, "intentMethodZip : ipc error : $e")
            close(peerName)
            // Unlike the RemoteException branch, a dead remote also unbinds before returning null.
            return null
        } catch (e: RemoteException) {
            AppLogger.reportError(TAG, "intentMethodZip : ipc error : $e")
            return null
        }
    }

    companion object{
        private const val TAG = "PeerNodeUtilProxyPeerNodeAcross"
    }

}
