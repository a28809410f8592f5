/*
 * Checks whether the user is already in a room before entering another. With no current room it
 * passes, and with the same room it posts EnterSameRoomEvent and passes. With a different room it
 * shows a switch dialog and waits: confirm leaves the current room and continues, while cancel
 * fails with the "switch failed" text. If there is no foreground activity, or the dialog with this
 * tag is already showing, it fails at once rather than opening a second one.
 */
package app.room.enter

import app.config3.AppLogger
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.room.api.session.RoomTicket
import com.dalvenix.core.service.ServiceManager
import log.Logger
import room.enter.RoomEnterManager
import app.room3.RoomModuleService
import room.RoomService2 as RoomService
import roomevent.EnterSameRoomEvent

/**
 * 检测是否在其他房间
 */
class RoomEnterStepCheckCurrentRoom(

    manager: RoomEnterManager

) : RoomEnterStepBase(manager) {



    override fun onStepEnter() {

        Logger.info("RoomEnterStepCheckCurrentRoom", "===== onStepEnter RoomEnterStepCheckCurrentRoom", 24,"_RoomEnterStepCheckCurrentRoom.kt")

        checkCurrentRoom(getRoomTicket())

    }



    override fun onStepExit() {

        Logger.info("RoomEnterStepCheckCurrentRoom", "===== onStepExit RoomEnterStepCheckCurrentRoom", 30,"_RoomEnterStepCheckCurrentRoom.kt")

    }



    fun checkCurrentRoom(

        roomParam: RoomTicket

    ) {

        val currentRoomId = (ServiceManager.getService(RoomService::class.java)).roomSession.roomBaseInfo.roomId



        Logger.info(

            "RoomEnterStepCheckCurrentRoom", "checkCurrentRoom currentRoomId:$currentRoomId" +

                    " , roomKind : ${(ServiceManager.getService(RoomService::class.java)).roomSession.roomBaseInfo.roomKind}", 36,"_RoomEnterStepCheckCurrentRoom.kt"

        )



        // Current ids of 0 or below count as "not in any room", so the check passes without
        // asking.
        if (currentRoomId <= 0) {

            next()

        } else if (currentRoomId != roomParam.roomId) {

            val objects = arrayOf<Any>(currentRoomId, roomParam.roomId)

            Logger.infoFormat(

                "RoomEnterStepCheckCurrentRoom",

                "enter room and currentRoomId(%d) != roomParam.getRoomId(%d), leaveRoom()!",

                objects, 44,"_RoomEnterStepCheckCurrentRoom.kt"

            )

            showSwitchRoomDialog()

        } else {

            // Entering the room already joined is not blocked; only the event is posted and the
            // flow continues.
            AppLogger.postCallback(EnterSameRoomEvent())

            next()

        }


}
/**
     * 显示切换房间提示框
     */

    fun showSwitchRoomDialog() {

        val act = ActivityUtil2.getForegroundActivity()

        // A missing activity and an already open dialog are both treated as failure. For example,
        // a second entry attempt while the first dialog is up fails instead of stacking another
        // dialog.
        if (act == null || DialogFragmentUtils.isShowingInActivity(SWITCH_ROOM_DIALOG_ID, act)) {

            Logger.warn("RoomEnterStepCheckCurrentRoom", "SwitchRoomDialog return", 66,"_RoomEnterStepCheckCurrentRoom.kt")

            val content = ResourceUtil.getString(R.string.room_switch_fail)

            fail(content)

        } else {

            Logger.warn("RoomEnterStepCheckCurrentRoom", "SwitchRoomDialog show", 71,"_RoomEnterStepCheckCurrentRoom.kt")

            val content = ResourceUtil.getString(R.string.room_switch_room_tips)



            NormalAlertDialogFragment.Builder()

                .setContent(content)

                .setConfirmClickListener {

                    Logger.info(

                        "RoomEnterStepCheckCurrentRoom", "SwitchRoomDialog confirm, leaveRoom and next RoomEnterStepCheck", 76,"_RoomEnterStepCheckCurrentRoom.kt"

                    )

                    (ServiceManager.getService(RoomModuleService::class.java)).leaveRoom()

                    // next() follows leaveRoom() directly; no leave result is awaited before the
                    // next step starts.
                    next()

                }

                .setCancelClickListener {

                    Logger.info("RoomEnterStepCheckCurrentRoom", "SwitchRoomDialog cancel", 81,"_RoomEnterStepCheckCurrentRoom.kt")



                    val content = ResourceUtil.getString(R.string.room_switch_fail)

                    // Cancel fails with the same text as the no-activity case.
                    fail(content)

                }

                .showByTag(act, SWITCH_ROOM_DIALOG_ID)

        }

    }



    companion object {

        /**
         * Used both to look up and to show the dialog, so the two calls must keep the same tag.
         */
        private const val SWITCH_ROOM_DIALOG_ID = "RoomEnterStepCheckCurrentRoom"

    }

}
