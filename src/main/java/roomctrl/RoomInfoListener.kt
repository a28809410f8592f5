package roomctrl

import app.protocol.result.ContinueResult
import pelbevio.nano.RoomExt

/**
 * Timed refresh of the room info (RoomInfoRefreshController).
 */
interface RoomInfoListener {
    suspend fun fetchRoomInfoForTimer(roomId: Long): ContinueResult<RoomExt.GetRoomInfoForTimerRes>

    /** fetchRoomInfoForTimer under the name the hot-value view model calls. */
    suspend fun getRoomInfoForTimer(roomId: Long): ContinueResult<RoomExt.GetRoomInfoForTimerRes> =
        fetchRoomInfoForTimer(roomId)
}
