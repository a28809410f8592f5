/*
 * Contract for calling a named node's interface methods and fetching its registered services.
 */
package peernode2

import android.os.RemoteException
import com.talmero.hybrid.peernode.MethodInvoker

interface PeerService {
    @Throws(RemoteException::class)
    fun invokeMethod(peerName: String, interfaceClassName: String, methodInvoker: MethodInvoker): String?

    fun <T> getService(clazz: Class<T>): T
}
