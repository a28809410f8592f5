package peer

import java.util.concurrent.ConcurrentHashMap

/**
 * A process's node in the app's peer registry: bind() enters it under its process name, so other
 * parts can find the node of a process. getInstance() is the main process's node.
 */
class PeerNodeRegistry(val processName: String) {
    @Volatile
    var isBound = false
        private set

    fun bind() {
        isBound = true
        nodes[processName] = this
    }

    /**
     * The node of another peer: "dyMain" is the main process's node; any other name is a process
     * name. Null while that node is not bound.
     */
    fun peer(name: String): PeerNodeRegistry? =
        find(if (name == MAIN_PEER) app.config3.AppInfo.mainProcessName ?: "" else name)

    /** A service of this node; the app's services run in the process they are asked from. */
    fun <T> getService(api: Class<T>): T? = com.dalvenix.core.service.ServiceManager.getService(api)

    companion object {
        const val MAIN_PEER = "dyMain"

        private val nodes = ConcurrentHashMap<String, PeerNodeRegistry>()

        @JvmStatic
        fun getInstance(): PeerNodeRegistry = forProcess(app.config3.AppInfo.mainProcessName ?: "")

        @JvmStatic
        fun forProcess(processName: String): PeerNodeRegistry = nodes[processName] ?: PeerNodeRegistry(processName)

        @JvmStatic
        fun find(processName: String): PeerNodeRegistry? = nodes[processName]
    }
}
