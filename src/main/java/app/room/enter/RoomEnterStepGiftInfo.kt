/*
 * Requests the room's ad gift info when the enter flow reaches this step, then calls next2 at once
 * without waiting for the reply. The response handler writes the info into the session's roomer
 * info and posts RoomInfoUpdateEvent. It does this only if the session's room id still matches the
 * room the request was built for.
 */
package app.room.enter

import app.config3.AppLogger
import app.rpc.GiftRequest
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import event.RoomInfoUpdateEvent
import log.Logger
import room.enter.RoomEnterManager
import room.RoomService2 as RoomService
import pelbevio.nano.GiftExt

class RoomEnterStepGiftInfo(manager: RoomEnterManager) : RoomEnterStepBase(manager) {
    override fun onStepEnter() {
        val roomId: Long = getRoomTicket().roomId
        Logger.info("RoomEnterStepGiftInfo", "onStepEnter : $roomId", 25, "_RoomEnterStepGiftInfo.kt")
        val req = GiftExt.GetRoomAdGiftInfoReq()
        req.roomId = roomId
        // The request runs on its own callbacks, and next2 on the following line does not depend
        // on its outcome, so this step never waits for the gift info.
        GiftInfoRequest(roomId, req).execute()
        next2()
    }

    class GiftInfoRequest(val roomId: Long, req: GiftExt.GetRoomAdGiftInfoReq?) :
        GiftRequest.GetRoomAdGiftInfoRequest(req) {
        override fun onResponse(response: GiftExt.GetRoomAdGiftInfoRes, isFromCache: Boolean) {
            super.onResponse(response, isFromCache)
            val currId = ServiceManager.getService(RoomService::class.java).roomSession.getRoomBaseInfo().roomId
            Logger.info(
                "RoomEnterStepGiftInfo",
                "onResponse id :${currId}" + ", : $response",
                33,
                "_RoomEnterStepGiftInfo.kt"
            )
            // Drops the reply if the session has moved to another room since the request was sent,
            // so a late reply for room A cannot overwrite room B's gift info.
            if (currId == roomId) {
                ServiceManager.getService(RoomService::class.java).getRoomSession()
                    .myRoomerInfo.setAdGiftInfo(response.info)
                AppLogger.postCallback(RoomInfoUpdateEvent())
            }
        }

        override fun onFailure(error: DataException, isFromCache: Boolean) {
            super.onFailure(error, isFromCache)
            Logger.info("RoomEnterStepGiftInfo", "onStepEnter : onError : $error ", 47, "_RoomEnterStepGiftInfo.kt")
        }
    }

    override fun onStepExit() {

    }
}
