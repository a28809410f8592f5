/*
 * View contract the room presenter drives: it switches between exclusive live, game, start-game
 * and room views, shows end, ad, activity and animation UI, and handles tabs, rotation and
 * closing.
 */
package app.room.condition

import pelbevio.nano.ActivityExt.GetRoomGiftLotteryRes
import pelbevio.nano.Common.RoomGiftLotteryMsg
import pelbevio.nano.RoomExt.LeaveRoomRes
import pelbevio.nano.RoomExt.RoomTabConfig

interface RoomView {
    fun openLiveViewExclusive(removeExclusive: Boolean)

    fun openGameViewExclusive()

    fun openStartGameViewExclusive(removeExclusive: Boolean)

    fun openRoomViewExclusive(removeExclusive: Boolean)

    fun startSnapshot()

    /**
     * Receives the user id that just took game control; the presenter calls it only for another
     * user's change.
     */
    fun showGameControlChangeAnimation(currentControlUserId: Long)

    fun checkMinorsTips()

    fun openLiveEndView(response: LeaveRoomRes)

    fun setTabList(tabList: Array<RoomTabConfig>?)

    fun showAdView(scenarioId: String, nativeAd: Any)

    fun tryRotateScreen(landscape: Boolean)

    fun createCompassBean()

    fun showActivities(activitiesInfo: GetRoomGiftLotteryRes)

    fun showActivitiesEnter(isShow: Boolean, enterInfo: RoomGiftLotteryMsg?)

    fun closeActivity()
}
