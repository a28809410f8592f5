/*
 * Handles the idle state. Entering it stops any running node and resets both the game and queue
 * sessions. onPlay starts a new game request and reports the startup with the game id. The state
 * listens on the event bus from onAttach and again from each onEnter until onLeave. It refills the
 * session from return-battle pushes the same way GameEnterStateCanReturn does, and turns float
 * clicks into a queue-condition notice.
 */
package app.game.enter

import game.session.QueueConditionService
import app.config3.AppLogger
import com.dalvenix.core.service.ServiceManager
import app.game.entry.GameEntryFactory
import org.greenrobot.eventbus.Subscribe
import game.enter2.GameEnterRequestHelper
import log.Logger
import game.enter.GameEnterManager
import gameevent.GameEnterState
import gameevent.GameQueueNotifyEvent
import app.session.GameNodeServerIdUtils
import game.GameSessionController
import app.report.ReportHub
import app.report.ReportParams
import app.game.GameTraceReportUtils
import pelbevio.nano.NodeExt

/**
 * 空闲状态
 */
class GameEnterStateFree(mgr: GameEnterManager, type: GameEnterState) :
    GameEnterBaseState(mgr, type) {

    companion object {
        private const val TAG = "GameEnterStateFree"
    }

    override fun onAttach() {
        Logger.info(TAG, "onStateFirstEnter()", 40, "_GameEnterStateFree.kt")
        AppLogger.registerSafely(this)
    }

    override fun onEnter() {
        Logger.debug(TAG, "onStateEnter()", 31, "_GameEnterStateFree.kt")
        AppLogger.registerSafely(this)
        releaseNode()
        // Sessions are reset only after releaseNode, because releaseNode reads mediaApi and
        // videoEngine from the not-yet-reset session.
        gameSession.reset()
        queueSession.reset()
    }

    fun releaseNode() {
        // When mediaApi is null, the comparison is null != 0, which is true, so exitNode is still
        // attempted through videoEngine.
        val isStarted = gameSession.mediaApi?.state != 0
        Logger.infoFormat(TAG, "releaseNode isStarted: %b", arrayOf(isStarted), 56, "_GameEnterStateFree.kt")
        if (isStarted) {
            gameSession.videoEngine?.exitNode()
        }
    }

    override fun isAwaiting(): Boolean {
        return false
    }

    override fun onPlay() {
        val info = gameInfo
        Logger.info(TAG, "playGame:$info", 66, "_GameEnterStateFree.kt")
        gameSession.setType(1)
        ServiceManager.getService(ReportHub::class.java).gameUmengReport.reportEvent("PlayGame")
        // The play request receives this state, and the startup report below is sent right after
        // the request is made, whatever its result.
        GameEnterRequestHelper.requestPlayGame(info, this)

        val reportParams = ReportParams("game_startup")
        reportParams.putParam("game_id", info.gameId.toString())
        ServiceManager.getService(ReportHub::class.java).reportEntry(reportParams)
    }

    override fun onRepeat() {
        val sessionController: GameSessionController = gameSession
        // A repeat only resets the game session. The queue session and node are left as they are,
        // unlike in onEnter.
        sessionController.reset()
    }

    override fun onLeave() {
        Logger.debug(TAG, "onStateExit()", 49, "_GameEnterStateFree.kt")
        AppLogger.unregisterSafely(this)
    }

    /**
     * 重连游戏对局，
     */
    @Subscribe
    fun onReconnectGame(gamePush: NodeExt.SvrReturnBattlePush) {
        Logger.infoFormat(TAG, "SvrReturnBattlePush : %s", arrayOf(gamePush), 82, "_GameEnterStateFree.kt")
        //记住host 后续重连
        GameNodeServerIdUtils.saveOwnerServerId(gamePush.node)
        val gameSession = gameSession
        gameSession.setPaused(gamePush.canRetry)
        gameSession.playInfo = GameEntryFactory.fromSimpleNode(gamePush.gameNode)
        gameSession.setQaPop(gamePush.defaultQaPop)
        gameSession.setGameNode(gamePush.gameNode)
        gameSession.setNodeInfo(gamePush.node)
        gameSession.setToken(gamePush.token)
        gameSession.setPlayTimeConf(gamePush.gameTimeConf)
        gameSession.setLocale(gamePush.gameSessionId)
        gameSession.extraInfo.setAccelerateJudgmentConfig(gamePush.accelerateJudgmentConfig)
        gameSession.extraInfo.setAccelerateIpInfo(gamePush.accelerateIpInfo)

        GameTraceReportUtils.reportReturnBattlePush(gamePush)
    }

    @Subscribe
    fun onClickFloatAction(event: GameQueueNotifyEvent) {
        Logger.info(TAG, "onGameClickAction", 102, "_GameEnterStateFree.kt")
        // A float click while idle does not open any screen. It only notifies
        // QueueConditionService with 0.
        ServiceManager.getService(QueueConditionService::class.java).notifyConditionChange(0)
    }
}
