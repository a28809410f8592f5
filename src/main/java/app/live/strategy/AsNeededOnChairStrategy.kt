/*
 * On room entry or a chair change, this strategy joins the channel only when the live manager's
 * shouldJoinChannel check passes. It also follows channel pushes directly.
 */
package app.live.strategy

import live.LiveManager
import log.Logger

class AsNeededOnChairStrategy(private val liveManager: LiveManager) :
    LiveSceneStrategy(liveManager) {

    override fun getStrategyName() = "LiveAsNeededOnChairStrategy"

    override fun onEnterRoomCallback() {
        joinAsNeeded()
    }

    override fun onChairChangeCallback() {
        joinAsNeeded()
    }

    fun joinAsNeeded() {
        val asNeeded = liveManager.shouldJoinChannel()
        Logger.info("LiveService", "joinAsNeeded : $asNeeded", 40, "_LiveAsNeededOnChairStrategy.kt")
        if (asNeeded) {
            joinRoom()
        }
    }

    override fun onChannelPushed(bo: Boolean) {
        super.onChannelPushed(bo)
        // Unlike room entry, a pushed true joins without the shouldJoinChannel check, and a false
        // leaves.
        if (bo) {
            joinRoom()
        } else {
            leaveRoom()
        }
    }

}
