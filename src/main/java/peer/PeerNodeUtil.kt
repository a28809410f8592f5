/*
 * Keeps a registry of peer nodes for each peer name, with at most one node per process name when
 * binding goes through bindNode. The map is concurrent, and each list is locked on itself while it
 * is read or changed. findNode returns the last node in the list.
 */
package peer

import log.Logger
import peernode2.PeerNode
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

object PeerNodeUtil :PeerNodeManager {
    private val nodesByPeer = ConcurrentHashMap<String, LinkedList<PeerNode>>()

    override fun findNode(peerName: String): PeerNode? {
        nodesByPeer[peerName]?.let { nodes ->
            return synchronized(nodes) { nodes.peekLast() }
        }
        return null
    }

    override fun unbindNode(peerName: String, node: PeerNode) {
        nodesByPeer[peerName]?.takeIf { nodes ->
            synchronized(nodes) {
                nodes.remove(node)
                Logger.info("PeerNodeUtilPeerNodeData", "unBind : $peerName , ${nodesByPeer.size}, nodeSize : ${nodes.size}", 53, "_PeerNodeData.kt")
            }
            // This return exits unbindNode itself. A list that becomes empty stays in the map.
            return
        }
    }

    fun bindNode(peerName: String, node: PeerNode) {
        val nodes = nodesByPeer.computeIfAbsent(peerName) { LinkedList<PeerNode>() }
        synchronized(nodes) {
            Logger.info("PeerNodeUtilPeerNodeData", "bind : $peerName , ${nodesByPeer.size} , nodeSize : ${nodes.size}", 27, "_PeerNodeData.kt")
            if (nodes.isEmpty()) {
                nodes.add(node)
            } else {
                // A node of the same process replaces the one already bound
                nodes.forEachIndexed { index, it ->
                    if (it.getProcessName() == node.getProcessName()) {
                        // The new node takes the old node's place instead of going to the end, so
                        // findNode returns it only if it was already last.
                        nodes[index] = node
                        // This non-local return leaves bindNode, which skips the add below.
                        return
                    }
                }
                nodes.add(node)
            }
        }
    }
}
