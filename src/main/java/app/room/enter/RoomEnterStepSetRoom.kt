/*
 * Shows the room setting dialog when the user enters their own room as owner and the room has no
 * pay mode set, and waits for its result before the flow continues. Every other case calls next2
 * straight away. The dialog's result decides the outcome. Terminated, or no valid game chosen,
 * ends the flow with fail2. The same game as before continues with next2. A different game calls
 * fail2 and then starts a game join for the chosen entry.
 */
package app.room.enter

import app.game.entry.GameEntryFactory
import com.talmero.room.setting.RoomSettingDialogFragment
import com.dalvenix.core.service.ServiceManager
import game.session.GameJoinService
import log.Logger
import room.enter.RoomEnterManager
import room.RoomService2 as RoomService
import app.user.ctrl.UserService2 as UserService
import pelbevio.nano.Common

class RoomEnterStepSetRoom(manager: RoomEnterManager) : RoomEnterStepBase(manager) {

    override fun onStepEnter() {
        val myId = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId
        // The room counts as the user's own when the ticket says so, or when the ticket's room id
        // equals the user's id.
        val isEnterMyRoom = getRoomTicket().isEnterMyRoom || getRoomTicket().roomId == myId
        val isMeRoomOwner = ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.isRoomOwner
        if (isEnterMyRoom && isMeRoomOwner) {
            // A payMode other than 0 counts as already set, and the setting dialog is skipped.
            val isSetPayMode = ServiceManager.getService(RoomService::class.java).roomSession.getRoomBaseInfo().payMode != 0
            if (isSetPayMode) {
                Logger.warn("RoomEnterStepSetRoom", "===== onStepEnter RoomEnterStepSetRoom next, " +
                        "cause isSetPayMode:$isSetPayMode", 35, "_RoomEnterStepSetRoom.kt")
                next2()
            } else {
                val roomGameId = ServiceManager.getService(RoomService::class.java).roomSession.getRoomBaseInfo().gameNode
                Logger.info("RoomEnterStepSetRoom", "===== onStepEnter RoomEnterStepSetRoom, " +
                        "show RoomSettingDialogFragment, roomGameId:${roomGameId?.gameId}, isSetPayMode:$isSetPayMode", 41, "_RoomEnterStepSetRoom.kt")
                // show may return null; that case falls through to the run block below, which logs
                // and calls fail2.
                val fragment = RoomSettingDialogFragment.show(roomGameId)
                fragment?.let {
                    it.setResultListener(object : RoomSettingDialogFragment.ResultListener {
                        override fun onResult(isTerminated: Boolean, selectGameNode: Common.GameSimpleNode?) {
                            if (isTerminated) {
                                Logger.warn("RoomEnterStepSetRoom", "RoomSettingDialogFragment.onDismiss return, cause terminated", 47, "_RoomEnterStepSetRoom.kt")
                                fail2("")
                            } else {
                                // A null node, or a game id of 0 or less, counts as no selection;
                                // for example, gameId 0 ends the flow with fail2.
                                if (selectGameNode == null || selectGameNode.gameId <= 0) {
                                    Logger.warn("RoomEnterStepSetRoom", "RoomSettingDialogFragment.onDismiss return, " +
                                            "cause selectGameId:${selectGameNode?.gameId}", 53, "_RoomEnterStepSetRoom.kt")
                                    fail2("")
                                } else {
                                    val entry = GameEntryFactory.fromSimpleNode(selectGameNode)
                                    val selectGameId = selectGameNode.gameId
                                    Logger.info("RoomEnterStepSetRoom", "RoomSettingDialogFragment.onDismiss roomGameId:${roomGameId?.gameId}," +
                                            " selectGameId:$selectGameId, entry:$entry", 59, "_RoomEnterStepSetRoom.kt")
                                    // Compares with the game the room had before the dialog; a
                                    // null roomGameId never equals the selected id, so it takes
                                    // the rejoin path.
                                    if (roomGameId?.gameId != selectGameNode.gameId) {
                                        Logger.info("RoomEnterStepSetRoom", "RoomSettingDialogFragment.onDismiss reJoinGame", 62, "_RoomEnterStepSetRoom.kt")
                                        // fail2 runs before joinGame, so this enter flow is ended
                                        // first and only then is the chosen entry handed to
                                        // GameJoinService.
                                        fail2("")
                                        ServiceManager.getService(GameJoinService::class.java).joinGame(entry)
                                    } else {
                                        Logger.info("RoomEnterStepSetRoom", "RoomSettingDialogFragment.onDismiss next", 68, "_RoomEnterStepSetRoom.kt")
                                        next2()
                                    }
                                }
                            }
                        }
                    })
                    // The let value only selects the branch: a non-null fragment yields true,
                    // which skips the run block, and the value itself is unused.
                    true
                } ?: kotlin.run {
                    Logger.warn("RoomEnterStepSetRoom", "RoomSettingDialogFragment.onShow fail", 75, "_RoomEnterStepSetRoom.kt")
                    fail2("")
                    null
                }
            }
        } else {
            Logger.warn("RoomEnterStepSetRoom", "===== onStepEnter RoomEnterStepSetRoom next, " +
                    "cause !isEnterMyRoom:${!isEnterMyRoom} || !isMeRoomOwner:${!isMeRoomOwner}", 28, "_RoomEnterStepSetRoom.kt")
            next2()
        }
    }


    override fun onStepExit() {
        Logger.info("RoomEnterStepSetRoom", "===== onStepExit RoomEnterStepSetRoom", 81, "_RoomEnterStepSetRoom.kt")
    }


}
