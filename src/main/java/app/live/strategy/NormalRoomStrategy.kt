/*
 * Always joins the channel on room entry and on each chair change, without checks.
 */
package app.live.strategy

import live.LiveManager

//普通房
class NormalRoomStrategy(liveManager: LiveManager) : LiveSceneStrategy(liveManager) {

    override fun getStrategyName() = "NormalRoomStrategy"

    override fun onEnterRoomCallback() {
        joinRoom()
    }

    override fun onChairChangeCallback() {
        joinRoom()
    }
}
