/*
 * Always joins the channel on room entry and on each chair change, with no state checks.
 */
package app.live.strategy

import live.LiveManager

//游戏直播-上麦嘉宾
class GameOnChairStrategy(liveManager: LiveManager) : LiveSceneStrategy(liveManager) {

    override fun getStrategyName() = "LiveGameOnChairStrategy"

    override fun onEnterRoomCallback() {
        joinRoom()
    }

    override fun onChairChangeCallback() {
        joinRoom()
    }
}
