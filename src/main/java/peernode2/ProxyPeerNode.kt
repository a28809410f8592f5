/*
 * Acts as the peer manager when a node's service runs in another process, handing out remote node
 * proxies that all share one `Across` connection.
 */
package peernode2

import android.os.RemoteException
import ipc.AcrossBinder as Across
import log.Logger
import peer.PeerNodeManager
import peernode.ProxyPeerNode as RemotePeerNode

class ProxyPeerNode(val peerName: String, private val across: Across) : PeerNodeManager {
    /**
     * One RemotePeerNode is cached per name and never removed; findNode guards it.
     */
    private val nodes: HashMap<String, PeerNode> = HashMap<String, PeerNode>()
    /**
     * Only closes the named peer on the connection; `node` is not used, and a `RemoteException` is
     * logged instead of thrown.
     */
    override fun unbindNode(peerName: String, node: PeerNode) {
        try {
            across.close(peerName)
        } catch (e: RemoteException) {
            Logger.e("PeerNodeUtil", "unBind fail ", e, 31, "_ProxyPeerNodeCall.kt")
        }
    }

    /**
     * Synchronized so that concurrent lookups create at most one proxy per name.
     */
    @Synchronized
    override fun findNode(peerName: String): PeerNode? {
        var proxy: PeerNode? = nodes[peerName]
        if (proxy == null) {
            proxy = RemotePeerNode(peerName, across)
            nodes[peerName] = proxy
        }
        return proxy
    }
}
