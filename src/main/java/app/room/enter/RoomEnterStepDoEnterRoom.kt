/*
 * Starts the actual room join with the ticket, then waits for the join result as events. It
 * subscribes before calling enterRoom and unsubscribes on exit. A success event calls next(), and
 * a fail event fails with the event's message. The handlers set no thread mode, so EventBus calls
 * them on the posting thread.
 */
package app.room.enter

import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import com.dalvenix.core.service.ServiceManager
import log.Logger
import room.enter.RoomEnterManager
import room.RoomService2 as RoomService
import app.room.model.RoomJoinFail as RoomJoinFailEvent
import app.room.model.RoomJoinSuccessEvent

class RoomEnterStepDoEnterRoom(

    manager: RoomEnterManager

) : RoomEnterStepBase(manager) {



    override fun onStepEnter() {

        AppLogger.registerSafely(this)

        Logger.info("RoomEnterStepDoEnterRoom", "===== onStepEnter RoomEnterStepDoEnterRoom", 22,"_RoomEnterStepDoEnterRoom.kt")

        (ServiceManager.getService(RoomService::class.java)).roomBasicMgr.enterRoom(getRoomTicket())

    }



    override fun onStepExit() {

        Logger.info("RoomEnterStepDoEnterRoom", "===== onStepExit RoomEnterStepDoEnterRoom", 27,"_RoomEnterStepDoEnterRoom.kt")

        AppLogger.unregisterSafely(this)

    }



    @Subscribe

    fun onRoomJoinSuccess(e: RoomJoinSuccessEvent) {

        // successCode is only logged; every success event moves the flow on.
        Logger.info("RoomEnterStepDoEnterRoom", "onRoomJoinSuccess successCode:" + e.successCode, 33,"_RoomEnterStepDoEnterRoom.kt")

        next()

    }



    @Subscribe

    fun onRoomJoinFail(e: RoomJoinFailEvent) {

        Logger.warn("RoomEnterStepDoEnterRoom", "onRoomJoinFail errorMsg:" + e.message, 39,"_RoomEnterStepDoEnterRoom.kt")

        // The event's message goes to fail() as is, with no fallback text.
        fail(e.message)

    }

}
