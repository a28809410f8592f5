/*
 * Base class for live-scene strategies. Each public on* entry point logs with the strategy name
 * and then calls the matching hook that subclasses override. The entry and chair-change hooks are
 * abstract, and the others default to empty. joinRoom and leaveRoom are the shared helpers that
 * change channel membership through the live manager.
 */
package app.live.strategy

import live.LiveManager
import log.Logger

abstract class LiveSceneStrategy(private val liveManager: LiveManager) {

    abstract fun getStrategyName(): String

    fun onChannelPush(bo: Boolean) {
        Logger.info("LiveService", "onChannelPush strategy=${getStrategyName()},open=" + bo, 107, "_BaseSceneStrategy.kt")
        onChannelPushed(bo)
    }

    open fun onChannelPushed(bo: Boolean) {

    }

    open fun onCdnShow(bo: Boolean) {
    }

    fun onEnterRoom() {
        Logger.infoFormat("LiveService", "onEnterRoom strategy=%s", arrayOf<Any>(getStrategyName()), 22, "_BaseSceneStrategy.kt")
        onEnterRoomCallback()
    }

    abstract fun onEnterRoomCallback()

    fun onHalfLeaveRoom() {
        Logger.infoFormat("LiveService", "onHalfLeaveRoom strategy=%s", arrayOf<Any>(getStrategyName()), 57, "_BaseSceneStrategy.kt")

        onHalfLeaveRoomCallback()
    }

    open fun onHalfLeaveRoomCallback() {

    }

    /**
     * Unlike the other entry points, this one calls no hook. It leaves the channel directly,
     * without leaveRoom's engine check, and then reports the room as left.
     */
    fun onLeaveRoom() {
        Logger.info("LiveService", "onLeaveRoom strategy=${getStrategyName()}", 33, "_BaseSceneStrategy.kt")
        liveManager.leaveChannel()
        liveManager.onRoomLeft()
    }

    fun onChairChange() {
        Logger.infoFormat("LiveService", "onChairChange strategy=%s", arrayOf<Any>(getStrategyName()), 45, "_BaseSceneStrategy.kt")
        onChairChangeCallback()
    }

    fun onResumeEnterRoom() {
        Logger.infoFormat("LiveService", "onResumeEnterRoom strategy=%s", arrayOf<Any>(getStrategyName()), 73, "_BaseSceneStrategy.kt")
        onResumeEnterRoomCallback()
    }

    open fun onResumeEnterRoomCallback() {
    }

    abstract fun onChairChangeCallback()

    /**
     * Joins with no checks of its own; any gating is left to the caller.
     */
    fun joinRoom() {
        liveManager.joinChannel()
    }

    fun leaveRoom() {
        if (!liveManager.isInitEngine()) {
            Logger.info("LiveService", "leaveChannel return by unInit", 124, "_BaseSceneStrategy.kt")
            return
        }
        liveManager.leaveChannel()
    }
}
