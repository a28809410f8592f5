/*
 * Decides how a game join gets past the launch-mode stage: it passes straight on, fetches the
 * game's cloud nodes from the server, or shows a launch-mode dialog where the user picks a node
 * and single- or multi-player mode. onStepEnter chooses the branch. requestGameNodes sends a
 * request, and its GameNodeCallback passes the returned nodes to handleGameNodeGroups or fails the
 * step. handleGameNodeGroups picks a node itself when it can; otherwise showGameDialog's click
 * listener leads into playGame. The shared state is gameEntry, which is filled from the chosen
 * node before finishStep advances, and onStepExit dismisses the dialog if it is still showing.
 */
package game.join.step

import app.home.ActivityService
import app.product.AppIdUtil
import com.appsflyer.AppsFlyerLib
import com.talmero.pcgo.game.ui.gameshare.GameLaunchModeDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.game.entry.GameEntryFactory
import game.session.GameService
import log.Logger
import game.join.JoinGameMgr
import app.report.ReportHub
import app.report.ReportParams
import app.room3.RoomModuleService as IRoomModuleService
import room.RoomService2 as RoomService
import app.rpc.WebExtCall
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import pelbevio.nano.Common.CloudGameNode
import pelbevio.nano.WebExt
import pelbevio.nano.WebExt.GetGameCloudGameNodeReq
import pelbevio.nano.WebExt.GetGameCloudGameNodeRsp

/**
 * @Description: 加入游戏步骤
 * 功能：选择游戏启动模式
 *
 */
class JoinGameStepLaunchMode(mgr: JoinGameMgr) : JoinGameStep(mgr) {

    companion object {
        private const val TAG = "JoinGameStepLaunchMode"
    }

    /**
     * The branches are checked in order, so the first match wins. For example, gameStatus 3
     * finishes at once even with no nodes. Target 5 with owner 5 finishes. Target 5 with owner 7
     * and an empty cloudGameList requests nodes. Target 0 with a non-empty list goes to
     * handleGameNodeGroups. Target 0 with an empty list fails.
     */
    override fun onStepEnter() {
        val targetGameId = gameEntry.gameId
        // Falls back to 0 when there is no owner session; because of the targetGameId > 0 guards,
        // 0 never counts as a match.
        val ownerGameId =
            ServiceManager.getService(GameService::class.java).ownerGameSession?.gameEntry?.gameId ?: 0L

        // 跳过当前步骤
        val isSkipStepLaunchMode = gameEntry.isSkipStepLaunchMode
        val isInSelfRoomActivity = ServiceManager.getService(IRoomModuleService::class.java).isInSelfRoomActivity()
        // 游戏修复状态以及节点组信息
        val isGameFix = gameEntry.gameStatus == 3
        /*
            游戏节点组信息，根据信息展示选项
         */
        val gameGroups = gameEntry.cloudGameList ?: arrayOf()
        Logger.d(
            TAG,
            "=======JoinGameStepLaunchMode onStepEnter targetGameId:$targetGameId, ownerGameId:${ownerGameId}, isSkipStepLaunchMode:${isSkipStepLaunchMode}, isInSelfRoomActivity:${isInSelfRoomActivity}, gameNodeGroups:${gameGroups}",
            47,
            "_JoinGameStepLaunchMode.kt"
        );

        if (isGameFix) {
            finishStep()
        } else if (targetGameId > 0 && isSkipStepLaunchMode) {
            finishStep()
        } else if (targetGameId > 0 && (targetGameId == ownerGameId || isInSelfRoomActivity)) {
            finishStep()
        } else if (targetGameId > 0 && gameGroups.isNullOrEmpty()) {
            // The step neither advances nor fails here; it waits for GameNodeCallback to do one or
            // the other.
            requestGameNodes(targetGameId)
        } else if (gameGroups.isNotEmpty()) {
            handleGameNodeGroups(gameGroups)
        } else {
            failStep()
        }
    }

    private fun requestGameNodes(targetGameId: Long) {
        val req = WebExt.GetGameCloudGameNodeReq().apply {
            // The id is narrowed to Int to fit the request's int array, which holds this single
            // game only.
            gameIdList = arrayOf(targetGameId.toInt()).toIntArray()
        }
        Logger.d(TAG, "GetGameCloudGameNode gameId:${targetGameId}", 73, "_JoinGameStepLaunchMode.kt")
        GameNodeCallback(req, this).execute()
    }

    /**
     * Keeps a reference to the step so the asynchronous server reply can drive it. Each override
     * calls super before advancing or failing the step.
     */
    class GameNodeCallback(req: GetGameCloudGameNodeReq, private val joinStep: JoinGameStepLaunchMode) :
        WebExtCall.GetGameCloudGameNodeCall(req) {

        override fun onResponse(response: GetGameCloudGameNodeRsp?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            // A null response and a null node list are both treated as failure. An empty list is
            // still passed on, and handleGameNodeGroups then fails it.
            val gameNodeList = response?.gameNodeList
            if (gameNodeList != null) {
                Logger.d(
                    TAG,
                    "GetGameCloudGameNode success, onResponse:${gameNodeList}",
                    79,
                    "_JoinGameStepLaunchMode.kt"
                )
                joinStep.handleGameNodeGroups(gameNodeList)
            } else {
                Logger.w(
                    TAG,
                    "GetGameCloudGameNode onError, cause result.data == null",
                    83,
                    "_JoinGameStepLaunchMode.kt"
                )
                joinStep.failStep()
            }
        }

        /**
         * A request error also ends the step as a failure, so the join never hangs on a lost
         * reply.
         */
        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.w(
                TAG,
                "GetGameCloudGameNode onError, cause ${dataException}",
                90,
                "_JoinGameStepLaunchMode.kt"
            )
            joinStep.failStep()
        }
    }

    /**
     * Resolves a node either without the user or through the dialog. A node that needs buying is
     * never picked automatically.
     */
    private fun handleGameNodeGroups(gameGroups: Array<CloudGameNode>) {
        if (gameGroups.isNullOrEmpty()) {
            Logger.w(
                TAG,
                "handleGameNodeGroups fail, cause communityGameInfo.isNullOrEmpty",
                99,
                "_JoinGameStepLaunchMode.kt"
            )
            failStep()
            return
        }

        val gameState = ServiceManager.getService(GameService::class.java).gameMgr.state
        // 与当前游戏相同且无需购买的节点
        val currentCloudGameNode = gameGroups.firstOrNull {
            val ownerGameId =
                ServiceManager.getService(GameService::class.java).ownerGameSession?.gameEntry?.gameId ?: 0L
            !it.isNeedBuy && it.cloudGameId == ownerGameId
        }

        // 是否是同一个游戏
        if (gameState == 1 && currentCloudGameNode != null) { // 同款游戏
            GameEntryFactory.fillFromCloudNode(gameEntry, currentCloudGameNode)
            Logger.d(
                TAG,
                "handleGameNodeGroups next step, cause is same game",
                112,
                "_JoinGameStepLaunchMode.kt"
            );
            finishStep()
        } else {
            val isQuickMatchRoom = gameEntry.isQuickMatchRoom

            val isCreateMyRoom = gameEntry.isCreateMyRoom
            // Collects every free node, keeping their order, to decide whether exactly one choice
            // exists.
            val notNeedBuyGames = mutableListOf<CloudGameNode>()
            gameGroups.forEach {
                if (!it.isNeedBuy) {
                    notNeedBuyGames.add(it)
                }
            }

            // Creating one's own room or quick matching with exactly one free node selects it and
            // forces multi-player. For example, [A free, B needs buy] picks A. Two free nodes, or
            // none, fall through to the dialog.
            if ((isCreateMyRoom || isQuickMatchRoom) && notNeedBuyGames.size == 1) {
                val gameNode = notNeedBuyGames.firstOrNull()
                if (gameNode != null) {
                    gameEntry.setIsMultiPlayer(true)
                    GameEntryFactory.fillFromCloudNode(gameEntry, gameNode)

                    Logger.d(
                        TAG,
                        "handleGameNodeGroups next step, cause is quick match room",
                        125,
                        "_JoinGameStepLaunchMode.kt"
                    );
                    finishStep()
                } else {
                    Logger.e(
                        TAG,
                        "handleGameNodeGroups fail, cause gamenode == null",
                        128,
                        "_JoinGameStepLaunchMode.kt"
                    );
                    failStep()
                }
            } else {
                Logger.d(
                    TAG,
                    "handleGameNodeGroups isQuickMatchRoom:${isQuickMatchRoom}, isCreateMyRoom:${isCreateMyRoom}",
                    134,
                    "_JoinGameStepLaunchMode.kt"
                );
                // The dialog gets every node, including those that need buying. The step now waits
                // for a click.
                showGameDialog(isQuickMatchRoom, gameGroups)

                // The daily sign dialog is requested right after the launch-mode dialog is shown,
                // not after the user picks.
                if (gameEntry.isStartGameDirect) {
                    Logger.d(
                        TAG,
                        "showDailySignDialog",
                        143,
                        "_JoinGameStepLaunchMode.kt"
                    );
                    ServiceManager.getService(ActivityService::class.java).dailySignCtrl.showDailySignDialog("new_user")
                }
            }
        }
    }

    private fun showGameDialog(
        isQuickMatchRoom: Boolean,
        gameGroups: Array<CloudGameNode>
    ) {
        val gameWish = gameEntry.gameWish;
        val isCreateMyRoom = gameEntry.isCreateMyRoom

        val gameFrom = gameEntry.gameFrom

        val isAutoEnterRoom = gameEntry.isAutoEnterRoom
        // A null return means the dialog was not shown, and the step then fails instead of waiting
        // forever.
        val gameDialog = GameLaunchModeDialogFragment.show(
            gameGroups, isQuickMatchRoom, isCreateMyRoom, isAutoEnterRoom, gameWish, gameFrom
        )
        if (gameDialog != null) {
            // Runs when the user picks a node and a mode. Multi-player while starting rooms is
            // forbidden shows the forbid dialog for that node's game and fails. Single-player is
            // allowed even while forbidden.
            gameDialog.setPlayClickListener { isMultiPlayer, gameNode ->
                // 多人模式且禁止开房时结束当前步骤
                val isForbidden =
                    ServiceManager.getService(RoomService::class.java).roomBasicMgr.startRoomCtrl.isForbidStartRoomOpen
                Logger.d(
                    TAG,
                    "playClickListener isMultiPlayer:${isMultiPlayer}, forbidStartRoomOpen:${isForbidden}",
                    168,
                    "_JoinGameStepLaunchMode.kt"
                )
                if (isMultiPlayer && isForbidden) {
                    ServiceManager.getService(GameService::class.java).gameMgr.dialogCtrl
                        .showForbidStartRoomDialog(gameNode.cloudGameId)
                    failStep()
                } else {
                    // The queue and speed-start flags are cleared before playGame fills the entry
                    // from the chosen node.
                    gameEntry.setIsQueueEnabled(false)
                    gameEntry.setConsumeSpeedStart(false)
                    playGame(isMultiPlayer, gameNode)
                }
            }

        } else {
            Logger.e(
                TAG,
                "selected error, cause gameNode == null",
                182,
                "_JoinGameStepLaunchMode.kt"
            )
            failStep()
        }
    }

    /**
     * Writes the chosen mode and node into gameEntry, leaves the user's own room for
     * single-player, sends reports, then finishes the step.
     */
    private fun playGame(isMultiPlayer: Boolean, gameNode: CloudGameNode) {
        gameEntry.setIsMultiPlayer(isMultiPlayer)
        GameEntryFactory.fillFromCloudNode(gameEntry, gameNode)
        Logger.d(
            TAG,
            "doPlayGameNext isMultiPlayer:${isMultiPlayer}, targetGame:${gameEntry}",
            191,
            "_JoinGameStepLaunchMode.kt"
        );
        if (!isMultiPlayer) { // 单机游戏退出房间
            val roomId = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.roomId
            val isInSelfRoom = ServiceManager.getService(RoomService::class.java).roomSession.isSelfRoom
            // Leaves only when in a real room (id > 0) that is the user's own; another user's room
            // is not left here.
            if (roomId > 0 && isInSelfRoom) {
                Logger.d(
                    TAG,
                    "doPlayGameNext leaveRoom(roomId:${roomId}), cause selected singlePlayer",
                    197,
                    "_JoinGameStepLaunchMode.kt"
                )
                ServiceManager.getService(IRoomModuleService::class.java).leaveRoom()
            }
        }

        // The reports run after fillFromCloudNode, so game_id and game_name describe the chosen
        // node rather than the original request.
        ServiceManager.getService(ReportHub::class.java).reportUserTrackEvent("home_group_community_item_play_start_click")
        val reportParams = ReportParams("community_select_game_play")
        reportParams.putParam("from", gameEntry.gameFrom.toString())
        reportParams.putParam("source_type", AppIdUtil.getSourceType())
        reportParams.putParam("game_id", gameEntry.gameId.toString())
        reportParams.putParam("game_name", gameEntry.gameName.toString())
        ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)

        // The same parameter map is also sent to AppsFlyer under the identical event name.
        AppsFlyerLib.getInstance().logEvent(BaseApp.getContext(), "community_select_game_play", reportParams.getParams());

        finishStep()
    }


    /**
     * Dismisses the launch-mode dialog by its tag in the foreground activity, so the choice is not
     * left open once the step ends.
     */
    override fun onStepExit() {
        val currentActivity = ActivityUtil2.getForegroundActivity();
        val isShow = DialogFragmentUtils.isShowingInActivity(
            "GameLaunchModeDialogFragment",
            currentActivity
        );
        Logger.d(TAG, "=======JoinGameStepLaunchMode onStepExit(${hashCode()}), isShowing:${isShow}", 230, "_JoinGameStepLaunchMode.kt");
        if (isShow) {
            DialogFragmentUtils.dismissDialogInActivity(
                "GameLaunchModeDialogFragment",
                currentActivity
            );
        }
    }

    /**
     * The common success exit. nextStep runs first, and the create-room click is reported
     * afterwards, only when isCreateMyRoom is set.
     */
    private fun finishStep() {
        nextStep()
        if (gameEntry.isCreateMyRoom) {
            val reportParams = ReportParams("party_game_create_room_click")
            reportParams.putParam("game_id", gameEntry.gameId.toString())
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(reportParams)
        }
    }
}
