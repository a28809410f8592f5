/*
 * Stops a room owner from leaving a live-pattern room unnoticed. It reads the current room's
 * pattern, owner flag and id. It passes unless all three hold: a different room is requested, the
 * pattern equals 3, and the user owns the current room. In that case it shows a confirm/cancel
 * dialog on the top activity, where confirm continues and cancel fails silently. The step itself
 * never leaves the current room.
 */
package app.room.enter

import app.util2.ResourceUtil
import com.talmero.app.modules.room.R as RoomR
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.room.api.session.RoomTicket
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import log.Logger
import room.enter.RoomEnterManager
import room.RoomService2 as RoomService

class RoomEnterStepCheckOwnLiveRoom(

    manager: RoomEnterManager

) : RoomEnterStepBase(manager) {

    override fun onStepEnter() {

        Logger.info(

            "RoomEnterStepCheckOwnLiveRoom", "===== onStepEnter RoomEnterStepCheckOwnLiveRoom", 21,"_RoomEnterStepCheckOwnLiveRoom.kt"

        )

        checkOwnLiveRoom(getRoomTicket())

    }



    override fun onStepExit() {

        Logger.info(

            "RoomEnterStepCheckOwnLiveRoom", "===== onStepExit RoomEnterStepCheckOwnLiveRoom", 27,"_RoomEnterStepCheckOwnLiveRoom.kt"

        )

    }



    /**
     * 如果我这时是创建直播房间的频道的管理者,需要弹出对话框提示用户
     */

    fun checkOwnLiveRoom(roomParam: RoomTicket) {

        val channelMode =
            (ServiceManager.getService(RoomService::class.java)).roomSession.roomBaseInfo.roomPattern

        val isRoomOwner =
            (ServiceManager.getService(RoomService::class.java)).roomSession.roomBaseInfo.isRoomOwner

        val roomId =
            (ServiceManager.getService(RoomService::class.java)).roomSession.roomBaseInfo.roomId

        Logger.info(

            "RoomEnterStepCheckOwnLiveRoom", "enterRoom checkRoomOwnerLivePatternSwitchValid, pattern=" + channelMode + ", isRoomOwner=" + isRoomOwner +

                    ", roomId=" + roomId + ", requestRoom=" + roomParam.roomId, 39,"_RoomEnterStepCheckOwnLiveRoom.kt"

        )



        // Same id means no switch happens: current 100 and requested 100 pass at once, before
        // pattern or ownership are looked at.
        if (roomId == roomParam.getRoomId()) {

            // 要进的就是自己当前的房间，正常

            next()

            return

        }



        // Only pattern value 3 goes on to the owner check; any other value passes.
        if (channelMode != 3) {

            // 非直播房间，正常

            next()

            return

        }



        // Non-owners pass even in a pattern-3 room; only owners are asked to confirm.
        if (!isRoomOwner) {

            // 不是直播房间的管理者，正常

            next()

            return

        }



        Logger.info("RoomEnterStepCheckOwnLiveRoom", "enterRoom show SwitchLiveRoomDialog", 53,"_RoomEnterStepCheckOwnLiveRoom.kt")

        // 直播中，要进其他房间，拦截

        NormalAlertDialogFragment.Builder()

            .setTitle(ResourceUtil.getString(RoomR.string.room_switch_live_room_title))

            .setContent(ResourceUtil.getString(RoomR.string.room_switch_live_room_content))

            .setConfirmText(ResourceUtil.getString(CommonR.string.common_confirm))

            .setCancelText(ResourceUtil.getString(CommonR.string.common_cancel))

            .setCancelClickListener {

                Logger.info("RoomEnterStepCheckOwnLiveRoom", "enterRoom SwitchLiveRoomDialog cancel", 60,"_RoomEnterStepCheckOwnLiveRoom.kt")

                // The empty message means no failure text is toasted by the base class after
                // termination.
                fail("")

            }

            .setConfirmClickListener {

                Logger.info("RoomEnterStepCheckOwnLiveRoom", "enterRoom SwitchLiveRoomDialog confirm", 64,"_RoomEnterStepCheckOwnLiveRoom.kt")

                // Confirming only continues the flow; the current room is not left in this step.
                next()

            }

            .show(BaseApp.gStack.topActivity)

    }

}
