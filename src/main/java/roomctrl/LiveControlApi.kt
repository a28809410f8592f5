package roomctrl

import app.protocol.result.ContinueResult
import app.room2.RequestStatusTimeInfo
import callback.ResultCallback
import pelbevio.nano.RoomExt

/**
 * Control of the live game (RoomLiveControlController): ask for control, give it back, the owner
 * giving it to a user or taking it back, and the times of the pending requests.
 */
interface LiveControlApi {
    fun sendLiveControlApply(callback: ResultCallback<RoomExt.SendControlRequestRsp>?)

    fun returnLiveControl()

    /** The same as returnLiveControl (the name the game and room callers use). */
    fun returnControl() = returnLiveControl()

    fun getControlHelper(): RequestStatusTimeInfo

    suspend fun takeBackLiveControl(userIds: LongArray): ContinueResult<RoomExt.TakeBackControlRes>

    suspend fun giveLiveControl(userId: Long, isAssistant: Boolean): ContinueResult<RoomExt.GiveControlRes>

    /** The names the owner's assign-control dialog calls them by. */
    suspend fun giveControl(userId: Long, isAssistant: Boolean) = giveLiveControl(userId, isAssistant)

    suspend fun takeBackControl(userIds: LongArray) = takeBackLiveControl(userIds)
}
