/*
 * A contract for finding and unbinding peer nodes by peer name.
 */
package peer

import peernode2.PeerNode

interface PeerNodeManager {
    fun findNode(peerName: String): PeerNode?
    fun unbindNode(peerName: String, node: PeerNode)
}
