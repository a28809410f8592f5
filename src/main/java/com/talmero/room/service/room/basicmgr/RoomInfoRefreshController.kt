/*
 * Does two room-info jobs. Pushed room-notice events are written into the session's room base info
 * on the main thread. A suspending fetch returns the room info used for timer refreshes for a
 * given room id. The nested request class only adds logging on top of the base request's response
 * and failure handling, and its result is returned through awaitResponse.
 */
package com.talmero.room.service.room.basicmgr

import org.greenrobot.eventbus.Subscribe
import com.dalvenix.core.data.exception.DataException
import log.Logger
import app.protocol.result.ContinueResult
import org.greenrobot.eventbus.ThreadMode
import app.rpc.RoomRequest2
import roomctrl.RoomInfoListener
import pelbevio.nano.RoomExt

class RoomInfoRefreshController : BaseRoomCtrl(), RoomInfoListener {

    /**
     * EventBus delivers this on the main thread, before lower-priority subscribers of the same
     * event.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    fun onRoomNoticeUpdate(roomNotice: RoomExt.LivingRoomNotice) {
        mRoomSession.roomBaseInfo.updateRoomNotice(roomNotice)
    }
    override suspend fun fetchRoomInfoForTimer(
        roomId: Long
    ): ContinueResult<RoomExt.GetRoomInfoForTimerRes> {
        Logger.info(
            "RefreshRoomInfoCtrl",
            "getRoomInfoForTimer roomId=$roomId",
            22,
            "_RoomInfoRefreshCtrl.kt"
        )
        val req = RoomExt.GetRoomInfoForTimerReq()
        req.roomId = roomId
        // Suspends until the request answers or fails, then returns the outcome wrapped in a
        // ContinueResult.
        return RoomInfoForTimerRequest(req).awaitResponse()
    }

    class RoomInfoForTimerRequest(req: RoomExt.GetRoomInfoForTimerReq) :
        RoomRequest2.GetRoomInfoForTimerRequest(req) {
        override fun onResponse(response: RoomExt.GetRoomInfoForTimerRes?, fromCache: Boolean) {
            // The base handling runs first, and logging comes after it.
            super.onResponse(response, fromCache)
            Logger.info(
                "RefreshRoomInfoCtrl",
                "getRoomInfoForTimer onResponse response=$response",
                28,
                "_RoomInfoRefreshCtrl.kt"
            )
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.info(
                "RefreshRoomInfoCtrl",
                "getRoomInfoForTimer onError dataException=$error",
                33,
                "_RoomInfoRefreshCtrl.kt"
            )
        }
    }
}
