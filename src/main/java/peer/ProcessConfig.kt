package peer

import app.config3.AppInfo

/**
 * The process this code runs in: its name and its node in the peer registry.
 */
object ProcessConfig {
    val processName: String
        get() = AppInfo.sProcessName ?: ""

    @JvmStatic
    fun getCurrent(): PeerNodeRegistry = PeerNodeRegistry.forProcess(processName)
}
