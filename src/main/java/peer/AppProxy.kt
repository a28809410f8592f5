package peer

/**
 * The node this process answers through, once the start has bound it (attach).
 */
object AppProxy {
    @Volatile
    var node: PeerNodeRegistry? = null
        private set

    @JvmStatic
    fun attach(node: PeerNodeRegistry) {
        this.node = node
    }
}
