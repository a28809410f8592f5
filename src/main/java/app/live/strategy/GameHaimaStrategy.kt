/*
 * Always joins the channel on room entry and on each chair change, without any checks.
 */
package app.live.strategy

import live.LiveManager

class GameHaimaStrategy(liveManager: LiveManager) : LiveSceneStrategy(liveManager) {

    override fun getStrategyName() = "LiveGameHaimaStrategy"

    override fun onEnterRoomCallback() {
        joinRoom()
    }

    override fun onChairChangeCallback() {
        joinRoom()
    }
}
