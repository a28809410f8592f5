/*
 * Binds a seat's state onto its item view: host flag, online colour, owner icon, mute flag,
 * speaking ripple and nameplate. With a player present, showChairInfo hands off to bindOnlineColor
 * and bindRoomOwnerIcon. Without one, it resets each of those indicators so nothing from an
 * earlier binding stays visible. The room owner and the owner-online state come from the
 * RoomService2 session, not from the seat.
 */
package app.room.chair

import android.view.View
import com.talmero.room.home.chair.userchair.MilaVanItemView
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import log.Logger
import room.RoomService2
import gift.model.SeatState
import pelbevio.nano.RoomExt.Chair
import pelbevio.nano.RoomExt.ScenePlayer

abstract class BaseMilaVanPattern : RoomView {
    companion object {
        val TAG = BaseMilaVanPattern::class.java.simpleName
    }

    open fun showChairInfo(chairItemView: MilaVanItemView, item: SeatState, position: Int) {
        val chair: Chair = item.chair
        val playerState: ScenePlayer? = chair.player
        val chairType: Int = chair.chairType
        // Only chair type 1 shows the host flag.
        val isHostVisible = if (chairType == 1) View.VISIBLE else View.GONE
        chairItemView.mHostFlag?.setIconVisibility(isHostVisible)
        Logger.infoFormat(
            TAG,
            "showChairInfo isHostVisible=%d,position=%d",
            isHostVisible,
            position
        )
        if (playerState != null) {
            bindOnlineColor(chairItemView, item, position)
            bindRoomOwnerIcon(chairItemView, item)
            Logger.info(
                this,
                "itemId = " + chair.id + ", name = " + playerState.name + ", onlineState = " + playerState.onlineState + ", playerId = " + playerState.id
            )
            chairItemView.mBanMicFlag?.setShow(playerState.chairBanSpeak)
            // The ripple shows only when the seat isn't banned, sound is on, and either the chair
            // mic or accompaniment is on. A banned seat never ripples, even with its mic on.
            val showRipple = !playerState.chairBanSpeak && (playerState.soundOnoff) && (playerState.chairSpeakOnoff || playerState.accompanyOnoff)
            chairItemView.mRipple?.setRippleColorBySex(playerState.sex)
            chairItemView.mRipple?.setRippleActive(showRipple)
            chairItemView.mIvNameplate?.setImageUrl(playerState.nameplateUrl)
            chairItemView.mChairGameControlApply?.getView()?.setVisibility(View.VISIBLE)
        } else {
            Logger.info(this, "player is null.")
            chairItemView.mRipple?.setRippleActive(false)
            chairItemView.mBanMicFlag?.setShow(false)
            // An empty seat gets the online look and sex icon 0.
            chairItemView.mHeadImag?.setOnlineState(true)
            chairItemView.mHeadImag?.setSexIcon(0)
            chairItemView.mIvNameplate?.setImageUrl("")
            chairItemView.setRoomOwnerIcon(false)
            chairItemView.mChairGameControlApply?.getView()?.setVisibility(View.GONE)
        }
    }


    /**
     * Position 0 takes its colour from the room session's owner-online flag. Other seats count as
     * online when onlineState is at least 80, so 80 is online and 79 is not. With no player, the
     * colour is left unchanged.
     */
    fun bindOnlineColor(chairItemView: MilaVanItemView, item: SeatState, position: Int) {
        val player = item.chair?.player
        if (player != null) {
            val onlineColor = if (position == 0) {
                val service = ServiceManager.getService(RoomService2::class.java)
                service.roomSession.roomBaseInfo.isOwnerOnline()
            } else {
                player.onlineState >= 80
            }

            chairItemView.setOnlineColor(onlineColor)
        }
    }

    private fun bindRoomOwnerIcon(chairItemView: MilaVanItemView, item: SeatState) {
        // Logs, reports and returns when the chair has no player. showChairInfo only calls this
        // with a player present.
        if (item.chair == null || item.chair.player == null) {
            Logger.error(
                TAG,
                "setRoomOwnerIcon chair or chair.player is null"
            )
            AppLogger.reportError(TAG, "setRoomOwnerIcon chair or chair.player is null")
            return
        }
        val service = ServiceManager.getService(RoomService2::class.java)
        // The icon shows only when the seat's player id equals the room owner's id from the
        // session.
        val hasRoomOwnerIcon = (service.roomSession.roomOwnerInfo.id) == item.chair?.player?.id
        chairItemView.setRoomOwnerIcon(hasRoomOwnerIcon)
    }
}
