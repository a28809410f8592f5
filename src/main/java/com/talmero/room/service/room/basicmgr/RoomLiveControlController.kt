/*
 * Handles the live control operations a user can trigger: applying for control, returning it,
 * giving it to a user and taking it back. Each operation builds a request message and runs a
 * nested request subclass. The callback-style calls use execute(), and the suspending ones return
 * awaitResponse(). On a successful return or take-back, controllerUid is updated in the session's
 * extended room data and a ControlChangeEvent with the old and new uid is posted. The nested
 * classes keep a reference to the controller to reuse its log tag and, for take-back, its session
 * update.
 */
package com.talmero.room.service.room.basicmgr

import android.text.TextUtils
import callback.ResultCallback
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import app.room2.RequestStatusTimeInfo
import log.Logger
import app.protocol.result.ContinueResult
import app.rpc.RoomRequest2
import roomctrl.ControlChangeEvent
import roomctrl.LiveControlApi
import room.RoomService2
import pelbevio.nano.RoomExt

class RoomLiveControlController : BaseRoomCtrl(), LiveControlApi {

    private val tag = "RoomLiveControlCtrl"
    /**
     * A single instance per controller, handed out unchanged by getControlHelper.
     */
    private val controlHelper = RequestStatusTimeInfo()

    override fun sendLiveControlApply(callback: ResultCallback<RoomExt.SendControlRequestRsp>?) {
        Logger.info(tag, "sendLiveControlApply", 29, "_RoomLiveControlCtrl.kt")
        val req = RoomExt.SendControlRequestReq()
        // The request forwards the server result to the optional callback as onSuccess or onError.
        SendLiveControlRequest(req, this, callback).execute()
    }

    override fun returnLiveControl() {
        Logger.info(tag, "returnLiveControlApply", 48, "_RoomLiveControlCtrl.kt")
        val req = RoomExt.ReturnControlReq()
        // No callback is taken; the outcome shows only through the session update and event, or a
        // toast on failure.
        ReturnLiveControlRequest(req, this).execute()
    }

    override fun getControlHelper(): RequestStatusTimeInfo {
        return controlHelper
    }

    override suspend fun takeBackLiveControl(
        userIds: LongArray
    ): ContinueResult<RoomExt.TakeBackControlRes> {
        val req = RoomExt.TakeBackControlReq()
        req.userIds = userIds
        Logger.info(tag, "takeBackLiveControl req: $req", 118, "_RoomLiveControlCtrl.kt")
        // The ids also go to the request object, so its response handler can prune the controllers
        // map.
        return TakeBackLiveControlRequest(req, this, userIds).awaitResponse()
    }

    /**
     * Runs only after a successful take-back response. It picks the new controller, removes the
     * taken-back users from the controllers map, and then logs and posts the change.
     */
    private fun updateControllerAfterTakeBack(userIds: LongArray) {
        val selfId = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.getId()
        val roomBase = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getExtendData()
        // Captured before any change so the event can report the previous controller; 0 without
        // extended data.
        val oldUid = roomBase?.controllerUid ?: 0L
        if (roomBase != null) {
            // The controller in position 1 keeps control; without one, control goes back to the current user
            roomBase.controllerUid = roomBase.controllers?.get(1)?.userId ?: selfId
        }
        // Example: controllers {1: A, 2: B, 3: C} and userIds [A, C]. Before the loop
        // controllerUid becomes A. The loop then gives position 1 to the current user and sets
        // controllerUid to it, removes position 3 and keeps B, ending with {1: self, 2: B}.
        roomBase?.controllers?.let {
            val iterator = it.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (!userIds.contains(entry.value.userId))  continue
                val position = entry.key
                // Only position 1 survives a match, reassigned to the current user. Other matched
                // positions are removed through the iterator, which is how a map can be changed
                // during this traversal.
                if (position == null || position != 1) {
                    iterator.remove()
                    continue
                }
                entry.value?.userId = selfId
                roomBase?.controllerUid = selfId
            }
        }
        // The logged and posted new uid falls back to the current user's id when there is no
        // extended room data.
        Logger.infoFormat(
            tag,
            "handleControlBackRes success masterUid=%d, olderControlUid=%d",
            arrayOf(roomBase?.controllerUid ?: selfId, oldUid),
            202,
            "_RoomLiveControlCtrl.kt"
        )
        AppLogger.postCallback(
            ControlChangeEvent(
                oldUid,
                roomBase?.controllerUid ?: selfId,
                "",
                false
            )
        )
    }

    override suspend fun giveLiveControl(
        userId: Long,
        isAssistant: Boolean
    ): ContinueResult<RoomExt.GiveControlRes> {
        Logger.info(
            tag,
            "giveLiveControl userId: $userId isAssistant: $isAssistant",
            135,
            "_RoomLiveControlCtrl.kt"
        )
        val req = RoomExt.GiveControlReq()
        req.userId = userId
        req.isAssistant = isAssistant
        // isAssistant is only sent to the server. A success is logged but changes nothing in the
        // session here.
        return GiveLiveControlRequest(req, this).awaitResponse()
    }

    class SendLiveControlRequest(
        req: RoomExt.SendControlRequestReq,
        private val controller: RoomLiveControlController,
        private val callback: ResultCallback<RoomExt.SendControlRequestRsp>?
    ) :
        RoomRequest2.SendControlRequestRequest(req) {
        override fun onResponse(
            response: RoomExt.SendControlRequestRsp?,
            fromCache: Boolean
        ) {
            super.onResponse(response, fromCache)
            Logger.info(controller.tag, "sendLiveControlApply success", 35, "_RoomLiveControlCtrl.kt")
            callback?.onSuccess(response)
        }

        override fun onFailure(
            error: DataException,
            fromCache: Boolean
        ) {
            super.onFailure(error, fromCache)
            Logger.error(
                controller.tag,
                "sendLiveControlApply error code:" + error.code + " msg" + error.message,
                41,
                "_RoomLiveControlCtrl.kt"
            )
            // The caller receives the server's error code and message as they are.
            callback?.onError(error.code, error.message)
        }
    }

    class ReturnLiveControlRequest(
        req: RoomExt.ReturnControlReq,
        private val controller: RoomLiveControlController
    ) :
        RoomRequest2.ReturnControlRequest(req) {
        override fun onResponse(response: RoomExt.ReturnControlRsp?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            // After a successful return, control goes back to the current user locally; there is
            // no wait for a later push.
            val userId = ServiceManager.getService(RoomService2::class.java).roomSession.myRoomerInfo.getId()
            val roomBaseInfo = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getExtendData()
            val oldId = roomBaseInfo?.controllerUid ?: 0L
            roomBaseInfo?.controllerUid = userId
            Logger.infoFormat(
                controller.tag,
                "returnLiveControlApply success masterUid=%d, olderControlUid=%d",
                arrayOf(userId, oldId),
                58,
                "_RoomLiveControlCtrl.kt"
            )
            AppLogger.postCallback(
                ControlChangeEvent(
                    oldId,
                    userId,
                    "",
                    false
                )
            )
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            // The toast appears only when the server supplied a non-empty message.
            if (!TextUtils.isEmpty(error.message)) {
                ToastUtils.show(error.message)
            }
            Logger.error(
                controller.tag,
                "returnLiveControlApply error code:" + error.code + " msg" + error.message,
                67,
                "_RoomLiveControlCtrl.kt"
            )
        }
    }

    class GiveLiveControlRequest(
        req: RoomExt.GiveControlReq,
        private val controller: RoomLiveControlController
    ) :
        RoomRequest2.GiveControlRequest(req) {
        override fun onResponse(response: RoomExt.GiveControlRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            // Giving control only logs success; the session's controller fields are not touched
            // here.
            Logger.info(controller.tag, "giveLiveControl success ", 142, "_RoomLiveControlCtrl.kt")
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.error(
                controller.tag,
                "giveLiveControl error code " + error.code + " msg " + error.message,
                147,
                "_RoomLiveControlCtrl.kt"
            )
        }
    }

    class TakeBackLiveControlRequest(
        req: RoomExt.TakeBackControlReq,
        private val controller: RoomLiveControlController,
        private val userIds: LongArray
    ) :
        RoomRequest2.TakeBackControlRequest(req) {
        override fun onResponse(
            response: RoomExt.TakeBackControlRes?,
            fromCache: Boolean
        ) {
            super.onResponse(response, fromCache)
            Logger.info(
                controller.tag,
                "takeBackLiveControl response",
                123,
                "_RoomLiveControlCtrl.kt"
            )
            // Applied after the base handling. A failure never reaches this call, so the session
            // stays unchanged.
            controller.updateControllerAfterTakeBack(userIds);
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.error(
                controller.tag,
                "takeBackLiveControl error code:" + error.code + " msg" + error.message,
                129,
                "_RoomLiveControlCtrl.kt"
            )
        }
    }

}
