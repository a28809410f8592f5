package room

import app.protocol.result.ContinueResult
import pelbevio.nano.WebExt

/**
 * Room settings (RoomSettingCtrl): whether a non-paying user may not start a game in the room, and
 * the games the room can be set to.
 */
interface IRoomSettingCtrl {
    fun isNoPayStartForbidden(): Boolean

    suspend fun queryRoomSettingGame(req: WebExt.GetRoomSetGameReq): ContinueResult<WebExt.GetRoomSetGameRes>

    /** The game picker's name for queryRoomSettingGame. */
    suspend fun getRoomSetGame(req: WebExt.GetRoomSetGameReq): ContinueResult<WebExt.GetRoomSetGameRes> =
        queryRoomSettingGame(req)
}
