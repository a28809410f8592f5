/*
 * Sends the play-game, cancel-queue and change-game requests to the node service and applies their
 * results to the shared game session, the key session, the room info and the caller's enter-state
 * callback. requestPlayGame builds a CltPlayGameReq from a GameEntry and any ping data. On a
 * response it rebuilds the session's play info, then branches on playerOper to show the queue
 * dialog or move the callback to another state. cancelAndPlayGame runs only while the game manager
 * state is 1; it awaits a queue cancel, then re-enters requestPlayGame without reshowing the queue
 * dialog. The failure callbacks of the play and change requests both pass the error code to
 * GameEnterErrorHandler and reset the enter-state controller.
 */
package game.enter2

import android.os.Bundle
import app.accounthelper.GamePlayReporter
import app.config3.AppLogger
import app.game.GameTraceReportUtils
import app.game.control.BaseController
import app.game.entry.GameEntry
import app.game.entry.GameEntryFactory
import app.report.ReportHub
import app.rpc.NodeRequest
import app.util2.ResourceUtil
import com.appsflyer.AppsFlyerLib
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.gameshare.GameQueueDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import game.GameSessionController
import game.enter.GameEnterCallback
import game.session.GameService
import game.session.QueueConditionService
import gameevent.GameChangeEvent
import gameevent.GameEnterState
import gamekey.GameKeyService as GameKeyService2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.Logger
import room.RoomService2
import policy.DataSource
import app.user.ctrl.UserService2
import pelbevio.nano.Common
import pelbevio.nano.NodeExt
import java.util.HashMap

internal object GameEnterRequestHelper {

    /**
     * 游戏请求开始
     *
     * @param ticket [GameEntry]
     */
    fun requestPlayGame(
        ticket: GameEntry,
        machine: GameEnterCallback,
        needReShowQueue: Boolean = true,
        onComplete: ((Boolean) -> Unit)? = null,
    ) {
        // The gift controller's enter time is recorded only when the manager state is not 1, so a
        // call made while the state is 1 keeps the earlier recorded time.
        val state = ServiceManager.getService(GameService::class.java).gameMgr.state
        Logger.info("GameEnterRequestHelper", "requestPlayGame state:$state, ticket $ticket", 48, "_GameEnterRequestHelper.kt")
        if (state != 1) {
            ServiceManager.getService(UserService2::class.java).userLimitTimeGiftCtrl.setEnterTime(System.currentTimeMillis())
        }
        val gameId = ticket.gameId
        val req = NodeExt.CltPlayGameReq()
        req.accountId = BaseController.getUserId()
        // toInt narrows the Long ticket id to the request's Int field by keeping its low 32 bits.
        req.gameId = gameId.toInt()
        req.gameBarId = ticket.gameBarId
        req.communityId = ticket.communityId
        req.source = ticket.source
        req.selectZone = ticket.machineZone

        // Network type and node infos come from the last ping result; with no ping result these
        // fields keep their defaults and the request is still sent.
        ServiceManager.getService(GameService::class.java).gameMgr.getPingCtrl().getPingNodeRes()?.let {
            req.netType = it.netType
            req.infos = it.infos
        }

        // Only a speed-start ticket sets queueLevel, wrapped with value 1; other tickets leave it
        // unset.
        if (ticket.isConsumeSpeedStart) {
            val queueLevel = Common.Int32Wrapper()
            queueLevel.`val` = 1
            req.queueLevel = queueLevel
        }

        // Both sessions are looked up once here and captured by the callbacks, so the response
        // writes into the instances current at send time.
        val gameSession = ServiceManager.getService(GameService::class.java).ownerGameSession as GameSessionController
        val gameKeySession = ServiceManager.getService(GameKeyService2::class.java).gameKeySession


        object : NodeRequest.PlayGameRequest(req) {

            override fun onResponse(response: NodeExt.CltPlayGameRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)

                FirebaseCrashlytics.getInstance().log("GAME playGame:${response.gameNode?.name}")
                Logger.infoFormat("GameEnterRequestHelper", "PlayGame gameId: %d, response: %s", arrayOf<Any>(gameId, response.toString()), 78, "_GameEnterRequestHelper.kt")

                // onComplete(true) fires before the session is updated and before the playerOper
                // branch runs, so a caller reacting to it still sees the old play info and machine
                // state.
                onComplete?.invoke(true)

                // A missing gameNode still yields an entry from GameEntryFactory.create(), so play
                // info is always replaced; setGameNode below then receives the null node.
                val gameEntry =
                    if (response.gameNode == null) GameEntryFactory.create()
                    else GameEntryFactory.fromSimpleNode(response.gameNode)
                // The skip-queue-time-check flag is copied from the ticket because the rebuilt
                // entry comes from the server node, not from the ticket.
                gameEntry.setSkipQueueTimeCheckStep(ticket.isSkipQueueTimeCheckStep)
                gameSession.setPlayInfo(gameEntry)


                gameSession.setGameNode(response.gameNode)
                gameKeySession.setSelectedKeyConfigId(ticket.selectedKeyConfigId)
                // These four setters take response fields as they are named on the response: the
                // title takes buttonContent and the locale takes gameSessionId.
                gameSession.setGameTitle(response.buttonContent)
                gameSession.setGameSubtitle(response.goodsDeepLink)
                gameSession.setStage(response.gameGoodsId)
                gameSession.setLocale(response.gameSessionId)

                val gameSessionId = response.gameSessionId

                GameTraceReportUtils.reportPlayGame(gameSessionId, response.playerOper)

                // playerOper 0 and 2 both take the queue path, 1 sets CAN_RETURN, and 3 and 4 set
                // FREE, with 4 also showing a toast; any other value leaves the machine state
                // untouched, while the reporting below still runs.
                when (response.playerOper) {
                    0, 2 -> {
                        // The queue controller gets the response before the dialog is shown;
                        // needReShowQueue is false when the call comes from cancelAndPlayGame.
                        ServiceManager.getService(GameService::class.java).gameMgr.getQueueCtrl().onQueueResponse(
                            ticket.isOnlineGame,
                            response
                        )
                        val bundle = Bundle()
                        bundle.putLong("key_game_id", ticket.gameId)
                        bundle.putInt("room_share_gamebar_id", ticket.gameBarId)
                        GameQueueDialogFragment.show(bundle, needReShowQueue)
                        machine.setState2(GameEnterState.IN_QUEUE)

                        // Event values are formatted as strings, so gameId 1024 is sent as "1024".
                        val eventValues: MutableMap<String, Any> = HashMap()
                        eventValues["game_id"] = "${ticket.gameId}"
                        eventValues["game_name"] = "${ticket.gameName}"
                        AppsFlyerLib.getInstance().logEvent(BaseApp.getContext(), "dy_queue_enter", eventValues)
                    }

                    1 -> {
                        machine.setState2(GameEnterState.CAN_RETURN)
                    }

                    3 -> {
                        machine.setState2(GameEnterState.FREE)
                    }

                    4 -> {
                        ToastUtils.show(ResourceUtil.getString(R.string.o0))
                        machine.setState2(GameEnterState.FREE)
                    }
                }


                // The steps from here run for every playerOper value: result reporting, a
                // queue-condition change notified with 0, and the room's game id set from the
                // ticket rather than from the response.
                ServiceManager.getService(ReportHub::class.java).gameUmengReport.reportPlayGameResult(gameId, response.playerOper, response.communityId)

                ServiceManager.getService(QueueConditionService::class.java).notifyConditionChange(0)

                ServiceManager.getService(RoomService2::class.java).roomBasicMgr.getRoomBaseInfo()
                    .setGameId(ticket.gameId)
                GamePlayReporter.onPlayGameResponse(gameId, response)
            }

            override fun onFailure(dataException: DataException, fromCache: Boolean) {
                super.onFailure(dataException, fromCache)

                Logger.errorFormat("GameEnterRequestHelper", "PlayGame gameId: %d,   error: %s ", arrayOf<Any>(gameId, dataException.toString()), 136, "_GameEnterRequestHelper.kt")

                // onComplete(false) runs before the code-specific sync and before the generic
                // handler.
                onComplete?.invoke(false)

                // Two codes also sync the machine status before the generic handler runs: 40006
                // syncs 4 and 40010 syncs 1. Any other code goes only to the handler.
                when (dataException.getCode()) {
                    40006 -> machine.syncStatus(4)
                    40010 -> machine.syncStatus(1)
                }
                GameEnterErrorHandler.handleError(ticket, dataException.getCode(), dataException.message)
                ServiceManager.getService(ReportHub::class.java).gameUmengReport.reportPlayGameError(dataException.toString())
                // The enter-state controller is reset on every play failure, after the handler and
                // the error report.
                ServiceManager.getService(GameService::class.java).gameMgr.getEnterStateCtrl().reset()
            }
        }.execute()
    }

    /** 取消排队并立刻开始游戏 */
    fun cancelAndPlayGame(ticket: GameEntry, machine: GameEnterCallback, onComplete: ((Boolean) -> Unit)?) {
        val state = ServiceManager.getService(GameService::class.java).gameMgr.state
        Logger.info("GameEnterRequestHelper", "cancelAndPlayGame state:$state", 157, "_GameEnterRequestHelper.kt")
        // When the state is not 1 the function returns without invoking onComplete, so a caller
        // waiting on that callback gets none.
        if (state != 1) return

        // Launching on Main lets awaitResponse suspend without blocking, and keeps requestPlayGame
        // and the toast on the main thread. GlobalScope ties the coroutine to no screen's
        // lifetime.
        GlobalScope.launch(Dispatchers.Main) {
            val req = NodeExt.CltCancelQueReq().apply {
                this.userId = BaseController.getUserId()
            }
            val result = NodeRequest.CancelQueRequest(req).awaitResponse()
            // Only a successful cancel re-enters requestPlayGame, forwarding onComplete so it
            // fires from that call's response or failure. A failed cancel completes with false and
            // toasts the error message.
            if (result.isSuccess) {
                requestPlayGame(ticket, machine, needReShowQueue = false, onComplete =  onComplete)
            } else {
                onComplete?.invoke(false)
                ToastUtils.show(result.error?.message ?: "")
            }
        }
    }

    @JvmStatic
    fun changeGame(ticket: GameEntry) {
        ServiceManager.getService(ReportHub::class.java).gameUmengReport.reportEnterStep("ChangeGame")
        val gameSession = ServiceManager.getService(GameService::class.java).ownerGameSession
        val gameKeySession = ServiceManager.getService(GameKeyService2::class.java).gameKeySession
        // The request uses the game id already held by the owner session, not ticket.gameId. The
        // ticket supplies only the key config, the error-handler context and the room's game id.
        val gameId: Long = gameSession.getGameId()
        Logger.infoFormat("GameEnterRequestHelper", "changeGame gameId=%d", arrayOf<Any>(gameId), 183, "_GameEnterRequestHelper.kt")
        val req = NodeExt.ChangeGameReq()
        req.gameId = gameId
        object : NodeRequest.ChangeGameRequest(req) {

            override fun onResponse(response: NodeExt.ChangeGameRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.infoFormat("GameEnterRequestHelper", "changeGame >>> response=%s", arrayOf<Any>(response.toString()), 189, "_GameEnterRequestHelper.kt")

                FirebaseCrashlytics.getInstance().log("GAME changeGame:${response.gameNode.name}")
                // Play info and the node are replaced before GameChangeEvent is posted, so
                // listeners of that event read the new node.
                val node: Common.GameSimpleNode = response.gameNode
                gameSession.setPlayInfo(GameEntryFactory.fromSimpleNode(node))
                gameSession.setGameNode(response.gameNode)
                gameKeySession.setSelectedKeyConfigId(ticket.selectedKeyConfigId)
                (ServiceManager.getService(ReportHub::class.java)).onChangeGame(true)

                ServiceManager.getService(RoomService2::class.java).roomBasicMgr.getRoomBaseInfo()
                    .setGameId(ticket.gameId)

                AppLogger.postCallback(GameChangeEvent())
            }

            /**
             * The change request's error callback is onError rather than onFailure. It reports a
             * failed change, runs the generic handler, records the enter step as PlayGame and
             * resets the enter state.
             */
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.infoFormat("GameEnterRequestHelper", "changeGame >>> error=%s", arrayOf<Any>(error.toString()), 203, "_GameEnterRequestHelper.kt")

                (ServiceManager.getService(ReportHub::class.java)).onChangeGame(false)
                GameEnterErrorHandler.handleError(ticket, error.getCode(), error.message)

                (ServiceManager.getService(ReportHub::class.java)).gameUmengReport.reportEnterStep("PlayGame")
                ServiceManager.getService(GameService::class.java).gameMgr.getEnterStateCtrl().reset()
            }
        }.execute()
    }
}
