/*
 * Adds lifecycle, process and peer lookup queries to `PeerService`.
 */
package peernode2

interface PeerNode : PeerService {
    fun isResumed(): Boolean
    fun getProcessName(): String
    fun peer(peerName: String): PeerNode?
}
