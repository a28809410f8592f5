/*
 * Decides whether a join goes through the user's own room, a room-matching dialog, or straight on.
 * onStepEnter reads entry flags, room state and the dynamic config value "play_game_process", then
 * dispatches to enterMyRoom, startMatchRoom or nextStep. The match dialog's listener enters the
 * matched room, offers a fallback into the user's own room, or fails. enterMyRoom checks the
 * start-room ban before asking the room module to enter and line up, advancing or failing from its
 * callback. reportMatchEntry reports both the match start and every match response.
 */
package game.join.step

import app.config.AppComponent
import com.talmero.pcgo.game.dialog.GameMatchRoomDialogFragment
import com.talmero.pcgo.game.dialog.GameMatchRoomFailDialogFragment
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import log.Logger
import game.join.JoinGameMgr
import app.report.ReportHub
import app.report.ReportParams
import app.room3.RoomModuleService as IRoomModuleService
import room.RoomService2 as RoomService

/**
 * @Description:
 * 功能：匹配房间
 *
 */
class JoinGameStepMatchRoom(manager: JoinGameMgr) : JoinGameStep(manager) {

    companion object {
        private const val TAG = "JoinGameStepMatchRoom"
    }

    override fun onStepEnter() {
        val playerNum = gameEntry.playerNum
        val isCreateMyRoom = gameEntry.isCreateMyRoom
        val isQuickMatchRoom = gameEntry.isQuickMatchRoom
        val isMultiPlayer = gameEntry.isMultiPlayer

        val isSelfRoom = ServiceManager.getService(RoomService::class.java).roomSession.isSelfRoom
        val isInSelfRoomActivity = ServiceManager.getService(IRoomModuleService::class.java).isInSelfRoomActivity()

        // Null when there is no owner session, which makes isSameGame false.
        val curGameId = ServiceManager.getService(GameService::class.java).ownerGameSession?.gameEntry?.gameId;

        val isSameGame = curGameId != null && curGameId == gameEntry.gameId
        val isSkipStepMatchRoom = gameEntry.isSkipStepMatchRoom
        val from = if (isQuickMatchRoom) "quick" else "play"

        // For multi-player joins, a config value of 2 forces the user's own room and 1 forces
        // matching. Any other value, including the default 0, leaves the choice to player count
        // and entry flags.
        val isCreateRoomFromConfig =
            ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getLong("play_game_process", 0) == 2L;
        val isMatchRoomFromConfig =
            ServiceManager.getService(AppComponent::class.java).dyConfigCtrl.getLong("play_game_process", 0) == 1L;


        Logger.d(
            TAG,
            "=======JoinGameStepMatchRoom onStepEnter, playerNum:${playerNum}, isCreateMyRoom:${isCreateMyRoom}, isMultiPlayer:${isMultiPlayer}, isSelfRoom:${isSelfRoom}, isInSelfRoomActivity:${isInSelfRoomActivity}, isSameGame:${isSameGame}, isSkipStepMatchRoom:${isSkipStepMatchRoom}, isCreateRoomFromConfig:${isCreateRoomFromConfig}, isMatchRoomFromConfig:${isMatchRoomFromConfig}",
            66,
            "_JoinGameStepMatchRoom.kt"
        );
        // All room branches require not already being in one's own room activity. Because && binds
        // tighter than ||, the fourth branch reads (playerNum <= 1 && isMultiPlayer) ||
        // isCreateMyRoom. For example, with config 0, playerNum 4 and multi-player, the user
        // starts matching with "play". With playerNum 1 and multi-player, the user enters their
        // own room.
        if (isSkipStepMatchRoom) {
            nextStep()
        } else if (isMultiPlayer && isCreateRoomFromConfig && !isInSelfRoomActivity) {
            enterMyRoom()
        } else if (isMultiPlayer && isMatchRoomFromConfig && !isInSelfRoomActivity) {
            startMatchRoom(from)
        } else if ((playerNum <= 1 && isMultiPlayer || isCreateMyRoom) && !isInSelfRoomActivity) {
            enterMyRoom()
        } else if (playerNum > 1 && (isMultiPlayer || isQuickMatchRoom) && !isInSelfRoomActivity) {
            startMatchRoom(from)
        } else {
            nextStep()
        }
    }

    private fun startMatchRoom(from: String) {
        val gameId = gameEntry.gameId

        Logger.d(
            TAG,
            "startMatchRoom gameId:${gameId}, from:${from}",
            85,
            "_JoinGameStepMatchRoom.kt"
        )
        // The start is reported before the dialog opens, with from set to "quick" or "play".
        this.reportMatchEntry(from)

        val gameMatchRoomDialog =
            GameMatchRoomDialogFragment.show(gameId)

        // Without a dialog there is no listener to finish the step, so it fails right away.
        if (gameMatchRoomDialog != null) {
            gameMatchRoomDialog.setListener(object : GameMatchRoomDialogFragment.MatchListener {
                override fun onMatchSuccess(roomId: Long) {
                    Logger.d(
                        TAG,
                        "startMatchRoom success, roomId:${roomId}",
                        90,
                        "_JoinGameStepMatchRoom.kt"
                    );

                    // A successful match ends this join flow through failStep, and the matched
                    // room is then entered directly. The response is reported with the room id,
                    // giving result "success".
                    failStep();

                    // enter room
                    ServiceManager.getService(IRoomModuleService::class.java).enterRoom(roomId)

                    reportMatchEntry("response", roomId);
                }

                override fun onMatchFailed(error: DataException?) {
                    Logger.w(
                        TAG,
                        "startMatchRoom fail, error:${error}",
                        98,
                        "_JoinGameStepMatchRoom.kt"
                    );
                    // Reported without a room id, so reportMatchEntry records result "fail".
                    this@JoinGameStepMatchRoom.reportMatchEntry("response")
                    val failDialog = GameMatchRoomFailDialogFragment.show()
                    if (failDialog != null) {
                        // The fail dialog returns a boolean. False fails the step; true reports
                        // the fallback and enters the user's own room. If the fail dialog cannot
                        // be shown, the step fails.
                        failDialog.setListener {
                            if (!it) {
                                Logger.w(
                                    TAG,
                                    "startMatchRoom fail, isGotoHostParty:${it}, cancel",
                                    103,
                                    "_JoinGameStepMatchRoom.kt"
                                )
                                failStep()
                            } else {
                                Logger.d(
                                    TAG,
                                    "startMatchRoom fail, isGotoHostParty:${it}, enterMyRoom",
                                    108,
                                    "_JoinGameStepMatchRoom.kt"
                                );
                                val reportParams =
                                    ReportParams("party_game_match_room_fail_to_hostparty")
                                reportParams.putParam("game_id", gameId.toString())
                                ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
                                enterMyRoom()
                            }
                        }
                    } else {
                        failStep()
                    };
                }

                // When the user dismisses the match dialog, the user goes to their own room rather
                // than the step failing.
                override fun onUserDismissed() {
                    Logger.d(
                        TAG,
                        "startMatchRoom gotoHostParty ",
                        123,
                        "_JoinGameStepMatchRoom.kt"
                    );

                    // 直接进自己房间
                    enterMyRoom();
                }

                override fun onMatchCancelled() {
                    Logger.d(
                        TAG,
                        "startMatchRoom cancel",
                        118,
                        "_JoinGameStepMatchRoom.kt"
                    );
                    failStep();
                }
            })
        } else {
            failStep()
        }
    }

    /**
     * 进自己的房间
     */
    private fun enterMyRoom() {
        // When starting a room is forbidden, the forbid dialog is shown and the step fails without
        // calling the room module.
        val isForbidden =
            ServiceManager.getService(RoomService::class.java).roomBasicMgr.startRoomCtrl.isForbidStartRoomOpen
        if (isForbidden) {
            Logger.w(
                TAG,
                "enterMyRoom return, cause isnt pay user",
                132,
                "_JoinGameStepMatchRoom.kt"
            )
            ServiceManager.getService(GameService::class.java).gameMgr.dialogCtrl.showForbidStartRoomDialog(gameEntry.gameId)
            failStep()
            return
        }
        Logger.d(
            TAG,
            "enterMyRoom",
            138,
            "_JoinGameStepMatchRoom.kt"
        )
        // The step waits for this callback: true advances with nextStep, false fails the step.
        ServiceManager.getService(IRoomModuleService::class.java)
            .enterMyRoomAndLineup(
                gameEntry
            ) {
                if (!it) {
                    Logger.w(
                        TAG,
                        "enterMyRoom JoinGameMgr.fail, cause enterMyRoom fail",
                        141,
                        "_JoinGameStepMatchRoom.kt"
                    )
                    failStep()
                } else {
                    Logger.d(
                        TAG,
                        "enterMyRoom JoinGameMgr.next",
                        146,
                        "_JoinGameStepMatchRoom.kt"
                    )
                    nextStep()
                }
            }
    }

    /**
     * A result is added only for "response" reports: a positive roomId adds room_id and "success",
     * otherwise "fail". For example, a "quick" start report carries only from and game_id.
     */
    private fun reportMatchEntry(from: String, roomId: Long = 0L) {
        val gameId = gameEntry.gameId
        val reportParams = ReportParams("party_game_match_room");
        reportParams.putParam("from", from)
        reportParams.putParam("game_id", gameId.toString());
        if (from == "response") {
            if (roomId > 0) {
                reportParams.putParam("room_id", roomId.toString())
                reportParams.putParam("result", "success")
            } else {
                reportParams.putParam("result", "fail")
            }
        }
        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
    }

    /**
     * Only logs; this step does not dismiss any match dialogs that are still open.
     */
    override fun onStepExit() {
        Logger.d(
            TAG,
            "=======JoinGameStepMatchRoom onStepExit",
            172,
            "_JoinGameStepMatchRoom.kt"
        );
    }
}
