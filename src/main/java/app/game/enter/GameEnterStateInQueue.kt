/*
 * Manages the in-queue stage of entering a game: it requests play, and while it is the current
 * state it reacts to queue pushes and re-queue prompts. onEnter clears the exited flag and
 * registers the state; onLeave sets the flag and unregisters. A successful EnterGamePushNotify
 * copies the push into the session and moves to CAN_ENTER, and a failed one hands off to the error
 * handler and resets the session. A NeedReQueueEvent either keeps the current zone or asks the
 * user before cancelling and re-queuing, with confirmed reporting that wait through isAwaiting.
 */
package app.game.enter

import app.config3.AppLogger
import app.game.entry.GameEntry
import app.game.entry.GameEntryFactory
import app.renvodex.GameMachineCache
import app.report.ReportHub
import app.session.GameNodeServerIdUtils
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import app.util2.ThreadUtil
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.game.R
import com.dalvenix.core.service.ServiceManager
import game.enter.GameEnterManager
import game.enter2.GameEnterErrorHandler
import game.enter2.GameEnterRequestHelper
import gameevent.GameEnterState
import gameevent.GameQueueNotifyEvent
import game.session.GameJoinService
import game.session.GameService
import log.Logger
import model.flags.MachineZoneUnchangedEvent
import model.flags.NeedReQueueEvent
import model.flags.ReQueueGameSuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.helper.ToastUtils
import pelbevio.nano.NodeExt
import com.talmero.pcgo.common.R as CommonR

class GameEnterStateInQueue(mgr: GameEnterManager, type: GameEnterState) : GameEnterBaseState(mgr, type) {
    /**
     * True only from the user's confirmation until the cancelAndPlayGame callback runs; isAwaiting
     * returns it.
     */
    private var confirmed = false
    /**
     * The dialog callbacks run on the companion and can fire after this state has been left, so
     * they read this flag to ignore late confirmations.
     */
    private var exited = false

    override fun onPlay() {
        val game = gameInfo
        Logger.info(TAG, "playGame:$game", 59, "_GameEnterStateInQueue.kt")
        GameEnterRequestHelper.requestPlayGame(game, this)
    }

    override fun onEnter() {
        Logger.info(TAG, "onStateEnter", 40, "_GameEnterStateInQueue.kt")
        // Reset before registering, so a state that is entered again accepts dialog confirmations
        // again.
        exited = false
        AppLogger.registerSafely(this)
        val game = gameInfo
        // The flag is used once: clearing it after useSpeedCard stops a later onEnter from using
        // another card.
        if (game.isRoomInfoShown) {
            Logger.info(TAG, "playGame isAutoUseSpeedCard", 45, "_GameEnterStateInQueue.kt")
            ServiceManager.getService(GameService::class.java).gameMgr.speedCardMgr.useSpeedCard()
            game.isRoomInfoShown = false
        }
    }

    override fun isAwaiting(): Boolean {
        return confirmed
    }

    override fun onLeave() {
        Logger.info(TAG, "onStateExit", 52, "_GameEnterStateInQueue.kt")
        exited = true
        AppLogger.unregisterSafely(this)
    }

    @Subscribe
    fun onClickFloatAction(event: GameQueueNotifyEvent) {
        Logger.info(TAG, "onGameClickAction", 159, "_GameEnterStateInQueue.kt")
        val session = ServiceManager.getService(GameService::class.java).ownerGameSession
        ServiceManager.getService(GameJoinService::class.java).joinGame(session.gameInfo)
    }

    @Subscribe
    fun onEnterGame(gamePush: NodeExt.EnterGamePushNotify) {
        Logger.infoFormat(TAG, "EnterGamePushMsg : %s", arrayOf<Any?>(gamePush), 121, "_GameEnterStateInQueue.kt")
        GameNodeServerIdUtils.saveOwnerServerId(gamePush.node)
        ServiceManager.getService(ReportHub::class.java).onEnterGamePush(gamePush)

        // A zero errorCode is the only success path; any other value goes to the error branch.
        if (gamePush.errorCode == 0) {
            val session3 = getSession3()
            // The countdown goes to the queue session, while the other push fields go to session3.
            getQueueSession2().countdownTime = gamePush.enterGameCountdownTime
            // canRetry from the push is stored as-is in isPaused.
            session3.isPaused = gamePush.canRetry
            session3.playInfo = GameEntryFactory.fromSimpleNode(gamePush.gameNode)
            session3.setQuickFun(gamePush.defaultQaPop)
            session3.gameNode = gamePush.gameNode
            session3.nodeInfo = gamePush.node
            session3.token = gamePush.token
            session3.playTimeConf = gamePush.gameTimeConf
            session3.locale = gamePush.gameSessionId
            session3.extraInfo.accelerateJudgmentConfig = gamePush.accelerateJudgmentConfig
            session3.extraInfo.accelerateIpInfo = gamePush.accelerateIpInfo
            session3.markStartTime()
            getSession3().updateDialogs(gamePush.popups)
            ServiceManager.getService(ReportHub::class.java).reportTimeMgr.start()
            // The state changes only after the session fields are filled in and the report timer
            // has started, so the next state reads a complete session.
            setState2(GameEnterState.CAN_ENTER)
        } else {
            val info = gamePush.gameNode
            // gameNode may be absent on failure, and then the error handler gets a null entry.
            val info2 = if (info != null) GameEntryFactory.fromSimpleNode(info) else null
            GameEnterErrorHandler.handleError(info2, gamePush.errorCode, gamePush.errorMsg)
            // Every failed push resets the session, whatever the error code.
            ServiceManager.getService(GameService::class.java).gameMgr.sessionMgr.resetSession()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedReQueueGame(event: NeedReQueueEvent) {
        Logger.info(TAG, "onNeedReQueueGame newIp:" + event.ip + " region:" + event.region, 69, "_GameEnterStateInQueue.kt")
        val gameEntry = gameInfo
        val zone = event.zone
        // A zone equal to the cached one needs no re-queue, but the new ip, region and checkMs are
        // still saved.
        if (zone == GameMachineCache.getMachineZone()) {
            Logger.info(TAG, "onNeedReQueueGame the same zone, return", 72, "_GameEnterStateInQueue.kt")
            GameMachineCache.saveMachineInfo(event.ip, event.region, zone, event.checkMs)
            AppLogger.postCallback(MachineZoneUnchangedEvent())
            ToastUtils.showResId(R.string.I1)
        } else {
            // Captures the current game entry now, so the dialog acts on the entry that was active
            // when the event arrived.
            ThreadUtil.runOnUiThread { showCheckNetworkConfirmDialog(this, gameEntry, event) }
        }
    }

    companion object {
        private const val TAG = "GameEnterStateInQueue"

        /**
         * Shown on the foreground activity; the confirm and cancel lambdas carry the state, entry
         * and event into the companion handlers.
         */
        private fun showCheckNetworkConfirmDialog(st: GameEnterStateInQueue, game: GameEntry, ev: NeedReQueueEvent) {
            NormalAlertDialogFragment.Builder()
                .setTitle(ResourceUtil.getString(R.string.J1))
                .setMessage(ResourceUtil.getString(R.string.H1))
                .setConfirmText(ResourceUtil.getString(CommonR.string.m))
                .setCancelText(ResourceUtil.getString(CommonR.string.u))
                .setOnConfirm { onNetworkCheckConfirmed(st, game, ev) }
                .setOnCancel { onNetworkCheckCancelled() }
                .show(ActivityUtil2.getForegroundActivity(), "showCheckNetworkConfirmDialog")
        }

        private fun onNetworkCheckConfirmed(st: GameEnterStateInQueue, gameEntry: GameEntry, ev: NeedReQueueEvent) {
            Logger.info(TAG, "showCheckNetworkConfirmDialog onConfirm", 86, "_GameEnterStateInQueue.kt")

            if (st.exited) {
                Logger.info(TAG, "showCheckNetworkConfirmDialog onConfirm but InQueueState exited, return", 88, "_GameEnterStateInQueue.kt")
                return
            }

            ServiceManager.getService(ReportHub::class.java).report("game_queue_check_network_done", mapOf(
                "result" to "confirm"))
            // Set before the request so that isAwaiting reports true while the cancel-and-replay
            // is in flight.
            st.confirmed = true
            // The entry takes the new zone before the request is issued, and the cache is updated
            // only after success.
            gameEntry.setMachineZone(ev.zone)
            GameEnterRequestHelper.cancelAndPlayGame(gameEntry, st) { result ->
                st.confirmed = false
                if (result) {
                    // A failed re-queue skips this, so the cached machine info keeps the old zone.
                    GameMachineCache.saveMachineInfo(ev.ip, ev.region, ev.zone, ev.checkMs)
                    ToastUtils.showResId(R.string.K1)
                    AppLogger.postCallback(ReQueueGameSuccessEvent())
                }
            }
        }

        /**
         * Cancelling only reports the choice; the queue and cache are left unchanged.
         */
        private fun onNetworkCheckCancelled() {
            Logger.info(TAG, "showCheckNetworkConfirmDialog  onCancel", 109, "_GameEnterStateInQueue.kt")
            ServiceManager.getService(ReportHub::class.java).report("game_queue_check_network_done", mapOf(
                "result" to "cancel"))
        }
    }
}
