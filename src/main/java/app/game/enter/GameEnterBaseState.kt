/*
 * Holds the behaviour that every game-entry state shares. Each state keeps the GameEnterManager it
 * was built with and forwards status reads, status syncs and state changes to it, so no state
 * switches on its own. The session and queue properties look up GameService on every read, so they
 * always see whatever sessions the service holds at that moment. Subclasses override the lifecycle
 * hooks, which are empty here. onPlay is the exception: it reports an error for states that cannot
 * start a game. exitGame runs the shared exit sequence and ends in FREE.
 */
package app.game.enter

import game.session.GameService
import app.config3.AppLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.game.entry.GameEntry
import log.Logger
import game.enter.GameEnterCallback
import game.enter.GameEnterManager
import game.enter.GameStateHandler
import gameevent.GameEnterState
import app.rpc.NodeRequest
import game.GameQueueSession
import game.GameSessionController
import app.game.GameTraceReportUtils
import app.game.control.BaseController
import pelbevio.nano.NodeExt

abstract class GameEnterBaseState(val mgr: GameEnterManager, override val type: GameEnterState) :
    GameStateHandler, GameEnterCallback {
    companion object {
        private const val TAG = "GameEnterBaseState"
    }

    override fun getPlayerStatus(): NodeExt.GetPlayerStatusRes {
        return mgr.getPlayerStatus2()
    }

    /**
     * Both status getters end in mgr.getPlayerStatus2(). This one goes through getPlayerStatus, so
     * a subclass override of getPlayerStatus also changes what it returns.
     */
    override fun getPlayerStatus2(): NodeExt.GetPlayerStatusRes = getPlayerStatus()

    override fun setState2(type: GameEnterState) = setState(type)

    override fun syncStatus(type: Int) {
        mgr.syncStatus(type)
    }

    override fun onAttach() {

    }

    val gameInfo: GameEntry
        get() = mgr.getGame()

    val gameSession: GameSessionController
        get() = ServiceManager.getService(GameService::class.java).ownerGameSession as GameSessionController

    val queueSession: GameQueueSession
        get() = ServiceManager.getService(GameService::class.java).queueSession as GameQueueSession

    /** The owner session and the queue (other names the states use). */
    fun getSession3(): GameSessionController = gameSession

    fun getQueueSession2(): GameQueueSession = queueSession

    /**
     * This is the default for states that cannot start a game. It only files an error report and
     * leaves the state unchanged.
     */
    override fun onPlay() {
        AppLogger.reportError("Current state $type can't invoke playGame")
    }

    override fun onRepeat() {

    }

    override fun onLeave() {
    }

    override fun setState(type: GameEnterState) {
        mgr.setState(type)
    }

    override fun exitGame(exitType: Int) {
        Logger.infoFormat(
            TAG,
            "exitGame currentState:$type userId: %d",
            arrayOf(BaseController.getUserId()),
            60,
            "_GameEnterBaseState.kt"
        )
        val req: NodeExt.CltExitGameReq = NodeExt.CltExitGameReq().apply {
            userId = BaseController.getUserId()
        }
        // Nothing below waits on this request's result. Success or failure is only logged and
        // reported in ExitGameCallback.
        ExitGameCallback(req).execute()
        gameSession.mediaApi?.release()
        ServiceManager.getService(GameService::class.java).gameMgr.notifyExit(1, exitType)
        // This step comes last, so the media release and exit notice above happen while this state
        // is still current.
        setState(GameEnterState.FREE)
    }

    class ExitGameCallback(req: NodeExt.CltExitGameReq) : NodeRequest.ExitGameRequest(req) {

        override fun onResponse(response: NodeExt.CltExitGameRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            FirebaseCrashlytics.getInstance().log("GAME exitGame")
            // Success is reported as code 0 with an empty message. onFailure passes the
            // DataException's own code and message instead.
            GameTraceReportUtils.reportExitGame(0, "")
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.errorFormat(
                TAG,
                "ExitGame userId: %d, error: %s ",
                arrayOf<Any>(
                    BaseController.getUserId(),
                    error.toString()
                ),
                72,
                "_GameEnterBaseState.kt"
            )
            GameTraceReportUtils.reportExitGame(error.getErrorCode(), error.message)
        }
    }
}
