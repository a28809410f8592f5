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

    companion object {
        private val nodes = ConcurrentHashMap<String, PeerNodeRegistry>()

        @JvmStatic
        fun getInstance(): PeerNodeRegistry = forProcess(app.config3.AppInfo.mainProcessName ?: "")

        @JvmStatic
        fun forProcess(processName: String): PeerNodeRegistry = nodes[processName] ?: PeerNodeRegistry(processName)

        @JvmStatic
        fun find(processName: String): PeerNodeRegistry? = nodes[processName]
    }
}
