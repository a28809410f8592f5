/*
 * Despite the doc comment, this step checks no phone binding. On enter, it fills a ticket that has
 * no room id with the logged-in user's id, marks it as entering the user's own room, and moves on.
 */
package app.room.enter

import com.dalvenix.core.service.ServiceManager
import log.Logger
import room.enter.RoomEnterManager
import app.user.ctrl.UserService2 as UserService

/**
 * 绑定手机check，没有实现
 */
class RoomEnterStepCheckBindPhone(

    manager: RoomEnterManager

) : RoomEnterStepBase(manager) {



    override fun onStepEnter() {

        Logger.info("RoomEnterStepCheckBindPhone", "===== onStepEnter RoomEnterStepCheckBindPhone", 15,"_RoomEnterStepCheckBindPhone.kt")

        ensureMyRoom()

    }



    override fun onStepExit() {

        Logger.info("RoomEnterStepCheckBindPhone", "===== onStepExit RoomEnterStepCheckBindPhone", 21,"_RoomEnterStepCheckBindPhone.kt")

    }



    fun ensureMyRoom() {

        val ticket = getRoomTicket()

        val loginRoleId = (ServiceManager.getService(UserService::class.java)).userSession.userInfo.userId

        // A room id of 0 means no room was requested: with user id 123, the ticket becomes roomId
        // 123 and enterMyRoom true. A non-zero id is left unchanged.
        if (ticket.roomId == 0L) {

            ticket.roomId = loginRoleId

            ticket.enterMyRoom = true

        }

        // Reached in every case; this step never fails.
        next()

    }



}
