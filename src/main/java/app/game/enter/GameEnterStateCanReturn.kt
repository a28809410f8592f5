/*
 * Handles the state in which a game is already assigned and the player can go back into it. The
 * state listens on the event bus between onEnter and onLeave. Play requests and float clicks lead
 * to PlayGameActivity for the session's game, unless a different game is asked for, in which case
 * the current one is cancelled and the new one is played. Server pushes keep the session up to
 * date: a change-game notice updates pause and dialog data and may show a failure dialog, and a
 * return-battle push refills the session's node, token and timing fields. Only the change-failure
 * dialog's cancel path moves the state back to FREE.
 */
package app.game.enter

import android.app.Activity
import android.os.Bundle
import game.session.GameService
import app.config3.AppLogger
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import com.talmero.pcgo.game.ui.tips.EnterGameDialogFragment
import com.dalvenix.core.service.ServiceManager
import app.game.entry.GameEntryFactory
import org.greenrobot.eventbus.Subscribe
import gamekey.GameKeyService as GameKeyService2
import game.enter2.GameEnterRequestHelper
import log.Logger
import game.enter.GameEnterManager
import model.GameChangeFailEvent
import gameevent.GameEnterState
import gameevent.GameQueueNotifyEvent
import app.session.GameNodeServerIdUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.game.GameTraceReportUtils
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ErrorUtils
import app.util2.PlayGameActivityChecker
import app.util2.ResourceUtil
import pelbevio.nano.NodeExt

class GameEnterStateCanReturn(mgr: GameEnterManager, type: GameEnterState) :
    GameEnterBaseState(mgr, type) {

    override fun onEnter() {
        AppLogger.registerSafely(this)
    }

    override fun isAwaiting(): Boolean {
        return false
    }

    override fun onPlay() {
        val playInfo = gameInfo
        Logger.info(TAG, "playGame:$playInfo", 109, "_GameEnterStateCanReturn.kt")
        val gameSession = gameSession
        val keySession = ServiceManager.getService(GameKeyService2::class.java).gameKeySession
        val gameId = playInfo.gameId
        val mediaPosition: Long = gameSession.mediaPosition.toLong()
        // Switching games needs both conditions. For example, a requested game 7 with
        // mediaPosition 5 cancels and plays 7. With mediaPosition 0, or with a request for 5, the
        // else branch reopens the current game instead.
        if (gameId != mediaPosition && mediaPosition > 0) {
            ServiceManager.getService(GameService::class.java).gameMgr.cancelGame()
            ServiceManager.getService(GameService::class.java).gameMgr.playGame(playInfo)
        } else {
            keySession.setKeyConfigId(playInfo.selectedKeyConfigId)
            startGameActivity()
            // The type is set after the activity launch has been requested.
            gameSession.setType(3)
        }
    }

    override fun onLeave() {
        AppLogger.unregisterSafely(this)
    }

    /**
     * 点击浮标
     */
    @Subscribe
    fun onClickFloatAction(event: GameQueueNotifyEvent) {
        Logger.info(TAG, "onGameClickAction", 102, "_GameEnterStateCanReturn.kt")
        startGameActivity()
    }

    /**
     * 切换游戏
     */
    @Subscribe
    fun onEvent(event: NodeExt.CltChangeGameNotify?) {
        val gameSession = gameSession
        // A missing notice, a missing node, or a node for another game than mediaPosition is only
        // logged and ignored.
        if (event == null || event.gameNode == null || event.gameNode.gameId != gameSession.mediaPosition) {
            Logger.error(TAG, "CltChangeGameNotify error == null", 48, "_GameEnterStateCanReturn.kt")
            return
        }

        gameSession.setPaused(event.canRetry)
        gameSession.updateDialogs(event.popups)
        val activity = ActivityUtil2.getForegroundActivity()
        // The failure dialog needs a foreground activity and a nonzero errorCode. Its tag check
        // keeps a second notice from stacking another copy.
        if (activity != null && event.errorCode != 0) {
            if (!DialogFragmentUtils.isShowingInActivity(
                    "game_dialog_change_game_failed", activity
                )
            ) {
                val msg = ErrorUtils.buildErrorMessage(event.errorMsg, event.errorCode)
                val state: GameEnterStateCanReturn = this
                NormalAlertDialogFragment.Builder()
                    .setContent(msg)
                    .setCancelText(ResourceUtil.getString(R.string.C0))
                    .setConfirmText(ResourceUtil.getString(R.string.D0))
                    .setConfirmClickListener { exitOnChangeFail(event) }
                    .setCancelClickListener { finishAndFree(activity, state) }
                    .show(activity, "game_dialog_change_game_failed")
            }
        }
        // Posted for every accepted notice, including those with errorCode 0 where no dialog was
        // shown.
        AppLogger.postCallback(GameChangeFailEvent(event.errorCode, event.errorMsg))
    }

    /**
     * 重连游戏对局，
     */
    @Subscribe
    fun onReconnectGame(gamePush: NodeExt.SvrReturnBattlePush) {
        Logger.infoFormat(TAG, "SvrReturnBattlePush : %s", arrayOf(gamePush), 82, "_GameEnterStateCanReturn.kt")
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

    /**
     * 进入游戏渠道
     */
    fun startGameActivity() {
        Logger.info(TAG, "startGameActivity", 131, "_GameEnterStateCanReturn.kt")
        var hasPlayGameActivity = PlayGameActivityChecker.isPlayGameActivityOnTop()
        // When PlayGameActivity is already on top, the enter dialog is closed. The navigation
        // below still runs in both cases.
        if (hasPlayGameActivity) {
            EnterGameDialogFragment.dismissDialog()
        }
        // 跳转到 PlayGameActivity
        val gameId = gameSession.mediaPosition.toLong()
        val bundle: Bundle = Bundle()
        bundle.putBoolean("KeyIsEnterGame", true)

        bundle.putLong("key_game_id", gameId)
        ARouter.getInstance().build("/game/PlayGameActivity").with(bundle).navigation()
    }

    companion object {
        private const val TAG = "GameEnterStateCanReturn"

        private fun finishAndFree(activity: Activity, state: GameEnterStateCanReturn) {
            var hasPlayGameActivity = PlayGameActivityChecker.isPlayGameActivityOnTop()
            // The activity captured when the dialog was shown is finished only if PlayGameActivity
            // is on top at cancel time. The state becomes FREE either way.
            if (hasPlayGameActivity) {
                activity.finish()
            }

            state.setState(GameEnterState.FREE)
        }

        fun exitOnChangeFail(event: NodeExt.CltChangeGameNotify) {
            Logger.info(TAG, "change game fail exit GameActivity", 63, "_GameEnterStateCanReturn.kt")
            val entry = GameEntryFactory.fromSimpleNode(event.gameNode)
            GameEnterRequestHelper.changeGame(entry)
        }
    }
}
