/*
 * Seats the current user in the first empty chair during room entry, but only when the ticket asks
 * for auto-sit and the user is not already seated. It reads the ticket through the base class, the
 * user id from the user service and chair state from the room session. It then asks the chair
 * control to sit and calls next() without waiting for any sit result. When no chair is free, it
 * fails the entry with the "chair full" string.
 */
package app.room.enter

import app.util2.ResourceUtil
import com.talmero.app.modules.room.R
import com.dalvenix.core.service.ServiceManager
import log.Logger
import room.enter.RoomEnterManager
import room.RoomService2 as RoomService
import app.user.ctrl.UserService2 as UserService

class RoomEnterStepAutoSit(

    manager: RoomEnterManager

) : RoomEnterStepBase(manager) {



    override fun onStepEnter() {

        val roomTicket = getRoomTicket()

        val autoSit = roomTicket.isAutoSit()

        val isOnChair = (ServiceManager.getService(RoomService::class.java)).roomSession.myRoomerInfo.isOnChair

        Logger.info(

            "RoomEnterStepAutoSit",

            "===== onStepEnter RoomEnterStepAutoSit, enterRoom success, isAutoSit:$autoSit, isOnChair:$isOnChair",

            20,"_RoomEnterStepAutoSit.kt"

        )



        if (autoSit && !isOnChair) {

            val usrId = (ServiceManager.getService(UserService::class.java)).userSession.userInfo.userId

            val emptyChairIndex = (ServiceManager.getService(RoomService::class.java)).roomSession.chairsInfo.findEmptyChairIndex()

            // Any index of 0 or more counts as a free chair. A negative index sends the step to
            // fail().
            if (emptyChairIndex >= 0) {

                Logger.info("RoomEnterStepAutoSit", "find empty chair, start to sit chair", 26,"_RoomEnterStepAutoSit.kt")

                (ServiceManager.getService(RoomService::class.java)).roomBasicMgr.chairCtrl.sitChair(usrId, emptyChairIndex, 1000L)

                // next() runs straight after the sit request is sent, so a sit that later goes
                // wrong does not stop the flow here.
                next()

            } else {

                Logger.info("RoomEnterStepAutoSit", "No empty seat, fail", 30,"_RoomEnterStepAutoSit.kt")

                val content = ResourceUtil.getString(R.string.room_chair_is_full)

                fail(content)

            }

        } else {

            // This branch also covers a ticket without auto-sit, so the step passes whether
            // auto-sit is off or the user is already on a chair.
            Logger.info("RoomEnterStepAutoSit", "already on chair, next()", 34,"_RoomEnterStepAutoSit.kt")

            next()

        }

    }



    override fun onStepExit() {

        Logger.info("RoomEnterStepAutoSit", "===== onStepExit RoomEnterStepAutoSit", 40,"_RoomEnterStepAutoSit.kt")

    }

}
