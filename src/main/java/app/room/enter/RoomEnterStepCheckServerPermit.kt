/*
 * Asks the server whether the ticket's room may be entered and waits for the answer. onStepEnter
 * builds a request with the room id, wraps it in the nested callback that holds this step, and
 * executes it; onStepExit cancels it. On success, the server's room kind is written into the
 * ticket and the condition model is unregistered before next(). On refusal, the reason is shown in
 * a dialog, the model is registered, the current room is left, and the step fails with the reason.
 * Transport errors fail with the exception message or a fixed fallback.
 */
package app.room.enter

import app.util2.ActivityUtil2
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import log.Logger
import game.session.QueueConditionService
import room.enter.RoomEnterManager
import app.room3.RoomModuleService
import roomcondition.RoomEnterCondition
import app.rpc.RoomRequest2.CheckIsCanEnterRoomRequest
import pelbevio.nano.RoomExt.CheckEnterRoomReq
import pelbevio.nano.RoomExt.CheckEnterRoomRes

/**
 * 服务器check
 */

class RoomEnterStepCheckServerPermit(

    manager: RoomEnterManager

) : RoomEnterStepBase(manager) {



    /**
     * Created once per step and passed to both register and unregister, so the instance added on
     * refusal is the same one removed on a later success.
     */
    private val model: RoomEnterCondition by lazy { RoomEnterCondition() }

    /**
     * Kept so onStepExit can cancel a request still in flight; null until onStepEnter runs.
     */
    private var permitRequest: CheckIsCanEnterRoomRequest? = null



    override fun onStepEnter() {

        val roomId = getRoomTicket().roomId

        Logger.info("RoomEnterStepCheckServerPermit", "===== onStepEnter RoomEnterStepCheckServerPermit, roomId $roomId", 34,"_RoomEnterStepCheckServerPermit.kt")



        val req = CheckEnterRoomReq()

        req.roomId = roomId

        // The callback holds this step, so its responses reach next() and fail() until the request
        // is cancelled or the step is terminated.
        permitRequest = CheckEnterRoomCallback(req, this)

        permitRequest?.execute()

    }



    override fun onStepExit() {

        Logger.info("RoomEnterStepCheckServerPermit", "===== onStepExit RoomEnterStepCheckServerPermit", 81,"_RoomEnterStepCheckServerPermit.kt")

        permitRequest?.cancel()

    }



    class CheckEnterRoomCallback(

        req: CheckEnterRoomReq,

        private val step: RoomEnterStepCheckServerPermit

    ) : CheckIsCanEnterRoomRequest(req) {



        /**
         * Always true, which lets the request base class retry this call.
         */
        override fun isRetryable(): Boolean {

            return true

        }



        override fun onResponse(response: CheckEnterRoomRes?, fromCache: Boolean) {

            super.onResponse(response, fromCache)

            Logger.info("RoomEnterStepCheckServerPermit", "RoomEnterStepCheckEnterRoom rsp $response", 40,"_RoomEnterStepCheckServerPermit.kt")



            // A null response is treated as a failure with a fixed English text, not the server's
            // reason.
            if (response == null) {

                step.fail("Enter room fail")

                return

            }



            if (response.success) {

                // The ticket is shared through the manager, so later readers of the same ticket,
                // such as enterRoom in RoomEnterStepDoEnterRoom, get the server's room kind.
                step.getRoomTicket().roomKind = response.roomKind

                (ServiceManager.getService(QueueConditionService::class.java)).unregisterCondition(step.model)

                step.next()

            } else {

                // The reason appears in this dialog and is passed to fail() as well.
                NormalAlertDialogFragment.Builder()

                    .setContent(response.reason)

                    .show(ActivityUtil2.getForegroundActivity())

                (ServiceManager.getService(QueueConditionService::class.java)).registerCondition(step.model)

                (ServiceManager.getService(RoomModuleService::class.java)).leaveRoom()

                step.fail(response.reason)

            }

        }



        override fun onFailure(dataException: DataException, fromCache: Boolean) {

            super.onFailure(dataException, fromCache)

            Logger.error(

                "RoomEnterStepCheckServerPermit",

                "RoomEnterStepCheckEnterRoom " + "error code " + dataException.code + " msg " + dataException.message,64,"_RoomEnterStepCheckServerPermit.kt"

            )

            val message = dataException.message

            // A toast is shown only when the exception carries a message.
            if (message != null) {

                ToastUtils.show(message)

                step.fail(message)

            } else {

                // Without a message no toast is shown, and only the fixed fallback text reaches
                // fail().
                step.fail("Enter room fail")

            }

        }

    }

}
