/*
 * Declares the room entry points: entering a room by id, by ticket, by game id or into the
 * caller's own room, optionally sitting or lining up. It also covers queries about which room
 * activity is on screen, the room setting dialogs, live game checks and leaving. Entry methods
 * take an optional listener that receives a Boolean.
 */
package app.room3

import com.talmero.room.api.session.RoomTicket
import app.game.entry.GameEntry

interface RoomModuleService {
    fun enterRoom(roomId: Long, enterRoomListener: ((Boolean) -> Unit)? = null)
    fun enterRoom(ticket: RoomTicket, enterRoomListener: ((Boolean) -> Unit)? = null)
    /**
     * Unlike the enterRoom overload above, the ticket here may be null.
     */
    fun enterRoomRequestOnly(ticket: RoomTicket?, enterRoomListener: ((Boolean) -> Unit)? = null)
    fun enterRoomAndSit(roomId: Long, enterRoomListener: ((Boolean) -> Unit)? = null)
    fun isInSelfRoomActivity(): Boolean
    fun isInRoomActivity(): Boolean
    fun isRoomActivityTop(): Boolean
    fun isRoomActivityTopCreated(): Boolean
    fun enterMyRoomNoOpenRoomActivity(enterRoomListener: ((Boolean) -> Unit)? = null)
    fun enterRoomByGameId(gameId: Int)
    /**
     * communityId defaults to 0 and the listener to null, so callers may pass only from.
     */
    fun enterMyRoom(
        from: Int,
        communityId: Int = 0,
        enterRoomListener: ((Boolean) -> Unit)? = null
    )

    /**
     * 在房间执行排麦，并进入我的房间
     * */
    fun enterMyRoomAndLineup(gameTicket: GameEntry, enterRoomListener: ((Boolean) -> Unit)?)
    fun showRoomAssignControlDialog()
    fun showLandscapeRoomSettingDialog()
    /** Opens the room announcement (notice) editor on the foreground screen. */
    fun showNoticeDialog()
    fun isInLiveGameRoomActivity(): Boolean
    fun isSelfLiveGameRoomPlaying(gameId: Long): Boolean
    fun isSelfLiveGameRoomMaster(): Boolean
    fun leaveRoom()
    fun halfLeaveRoom()
    fun onlyLeaveRoom()
    fun showRoomGiftAd(giftId: Long)
}
