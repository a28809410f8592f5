/*
 * Handles the state in which a queued game can be entered. onEnter and onPlay both ask
 * GameEnterHelper to show the enter confirmation with the queue's remaining time, and the state
 * listens on the event bus until onLeave. The dialog callbacks pick the next step: confirm opens
 * PlayGameActivity for the session's game, cancel either returns to FREE or restarts media under
 * live control, and timer expiry leaves the queue. Bus events reopen the dialog on a float click,
 * leave the queue on a server exit notice, and move to CAN_RETURN after a successful media auth.
 */
package app.game.enter

import android.os.Bundle
import game.session.GameService
import app.config3.AppLogger
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.service.GameSvr
import com.talmero.pcgo.game.ui.tips.EnterGameDialogFragment
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import game.enter2.GameEnterHelper
import app.room.model.GameStateRoomEvent
import log.Logger
import game.enter.GameEnterManager
import gameevent.GameEnterState
import gameevent.GameQueueNotifyEvent
import gameevent.MediaAuthEvent
import app.room3.RoomModuleService
import com.alibaba.android.arouter.launcher.ARouter
import app.report.ReportHub
import app.util2.PauseWorkerHandler
import pelbevio.nano.NodeExt

class GameEnterStateCanEnter(mgr: GameEnterManager, type: GameEnterState) :
    GameEnterBaseState(mgr, type), EnterGameDialogFragment.Listener {

    companion object {
        private const val TAG = "GameEnterStateCanEnter"
    }

    override fun onPlay() {
        Logger.info(TAG, "playGame", 48, "_GameEnterStateCanEnter.kt")
        enterQueue()
    }

    override fun onEnter() {
        enterQueue()
        // This registration is paired with unregisterSafely in onLeave, so the @Subscribe handlers
        // below only fire while this state is current.
        AppLogger.registerSafely(this)
    }

    override fun isAwaiting(): Boolean {
        return false
    }

    override fun onLeave() {
        // This uses the same "ReadyToGame" tag as the deferred miss-queue dialog that
        // GameEnterStateCanRetry schedules.
        PauseWorkerHandler.getInstance().runOrDeferTagged("ReadyToGame", null)
        AppLogger.unregisterSafely(this)
    }

    override fun onConfirmBtnClick(isInLiveControl: Boolean) {
        // mediaPosition serves as the game id, and its sign picks the branch below. For example, 0
        // shows a toast and drops to FREE, while 12 opens PlayGameActivity with key_game_id 12.
        val gameId = gameSession.mediaPosition
        ServiceManager.getService(ReportHub::class.java).gameCompassReport.report("click_enter_game")
        Logger.info(
            TAG,
            "onConfirmBtnClick gameId=$gameId isInLiveControl:$isInLiveControl",
            121,
            "_GameEnterStateCanEnter.kt"
        )
        // If the user's own live game room is already playing this game, the handler posts
        // GameStateRoomEvent and returns. No activity is opened and the state is unchanged.
        if (ServiceManager.getService(RoomModuleService::class.java)
                .isSelfLiveGameRoomPlaying(gameId)
        ) {
            AppLogger.postCallback(GameStateRoomEvent())
            Logger.info(TAG, "onConfirmClick is in LiveGameRoomActivity", 125, "_GameEnterStateCanEnter.kt")
            return
        }
        if (gameId > 0) {
            ServiceManager.getService(ReportHub::class.java).gameUmengReport.reportEnterGame()

            val bundle: Bundle = Bundle()
            bundle.putBoolean("KeyIsEnterGame", true)
            bundle.putLong("key_game_id", gameId)
            ARouter.getInstance().build("/game/PlayGameActivity").with(bundle).navigation()
        } else {
            ToastUtils.show(R.string.m0)
            setState(GameEnterState.FREE)
        }
    }

    override fun onCancelBtnClick(isInLiveControl: Boolean) {
        Logger.info(TAG, "onCancelBtnClick isInLiveControl:$isInLiveControl", 105, "_GameEnterStateCanEnter.kt")
        // Outside live control, cancelling gives up the game and returns to FREE. Inside live
        // control the game is kept, and media is started again with the session's node info and
        // token.
        if (!isInLiveControl) {
            ServiceManager.getService(ReportHub::class.java).gameUmengReport.reportCancelEnter()
            ServiceManager.getService(GameService::class.java).gameMgr.cancelGame()

            // 回到空闲状态
            setState(GameEnterState.FREE)
        } else {
            val media = ServiceManager.getService(GameSvr::class.java).ownerGameSession.mediaApi
            media?.startMedia(gameSession.nodeInfo, gameSession.token)
        }
    }

    override fun onTimerFinish(isInLiveControl: Boolean) {
        Logger.info(TAG, "onTimerFinish isInLiveControl:$isInLiveControl", 145, "_GameEnterStateCanEnter.kt")
        // The countdown ending only leaves the queue. This handler does not change the state
        // itself.
        ServiceManager.getService(GameService::class.java).gameMgr.queueMgr.leaveQueue()
    }

    /**
     * 点击浮标
     */
    @Subscribe
    fun onClickFloatAction(event: GameQueueNotifyEvent) {
        Logger.info(TAG, "onGameClickAction ${event}", 99, "_GameEnterStateCanEnter.kt")
        // Reopens the same confirmation that enterQueue shows, using the queue's current remaining
        // time.
        GameEnterHelper.confirmEnterGame(queueSession.getRemainingMillis(), this)
    }

    @Subscribe
    fun onExitGame(event: NodeExt.CltGameExitNotify) {
        Logger.infoFormat(TAG, "CltGameExitNotify  %s", arrayOf(event), 89, "_GameEnterStateCanEnter.kt")
        // Only exit code 42010 has its reason handled by GameEnterHelper. Every exit notice,
        // whatever its code, still leaves the queue.
        if (event.exitCode == 42010) {

            GameEnterHelper.handleExitCode(42010, event.exitReason, this)
        }
        ServiceManager.getService(GameService::class.java).gameMgr.queueMgr.leaveQueue()
    }

    @Subscribe
    fun onMediaAuthEvent(event: MediaAuthEvent) {
        Logger.info(TAG, "onMediaAuthEvent:$event", 80, "_GameEnterStateCanEnter.kt")
        // 媒体鉴权成功之后才准备切状态为 CAN_RETURN
        if (event.errorCode == 0 && event.status == 1) {
            Logger.info(TAG, "onMediaAuthSuccessEvent, setState CAN_RETURN", 82, "_GameEnterStateCanEnter.kt")
            setState(GameEnterState.CAN_RETURN)
        }
    }

    /**
     * Shows the enter confirmation with the queue's remaining milliseconds. This state is passed
     * as the listener whose onConfirmBtnClick, onCancelBtnClick and onTimerFinish are defined
     * above.
     */
    fun enterQueue() {
        GameEnterHelper.confirmEnterGame(queueSession.getRemainingMillis(), this)
    }
}
