/*
 * Receives the result of a live room status query for one roomId and passes non-null data to
 * LiveItemView.updateRoomStatus. A null result is dropped, and an error is only logged with the
 * roomId, code and message.
 */
package app.live

import log.Logger
import callback.ResultCallback
import com.talmero.pcgo.common.liveitem.LiveItemView
import pelbevio.nano.RoomExt

internal class RoomStatusCallback(
    private val roomId: Long,
    private val liveItemView: LiveItemView
) : ResultCallback<RoomExt.LiveRoomExtendData?> {

    override fun onSuccess(liveRoomExtendData: RoomExt.LiveRoomExtendData?) {
        if (liveRoomExtendData == null) {
            return
        }
        liveItemView.updateRoomStatus(liveRoomExtendData)
    }

    override fun onError(code: Int, msg: String?) {
        Logger.error(
            "LiveItemView",
            "onNetDisconnect queryLiveRoomStatus roomId: $roomId, onError code:$code msg:$msg"
        )
    }
}
