/*
 * Holds the join flow while the user waits in the queue, so that upsell dialogs can open at set
 * elapsed times. On entry it reads the queue check info from the join params. It advances at once
 * if the params say to skip, or if neither the small-game guide nor the VIP guide qualifies.
 * Otherwise it subscribes to game-enter state events and calls tryStartCountDown. That method
 * either advances the flow or starts a one-second-interval countdown lasting the longer of the
 * relevant guide times. Ticks open the dialogs at their configured elapsed seconds, and the
 * finished countdown advances the flow. Exiting the step unsubscribes and cancels the timer.
 */
package game.join.step

import log.Logger
import game.join.JoinGameMgr
import app.config3.AppLogger
import app.vip.VipHelper
import android.text.format.DateUtils
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.game.dialog.GameStepSmallGameDialog
import com.talmero.pcgo.game.dialog.GameStepVipDialog
import com.dalvenix.core.service.ServiceManager
import appstate.AppState
import app.user.ctrl.UserService2
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import gameevent.GameEnterStateChangeEvent
import game.session.GameService
import pelbevio.nano.WebExt.ClickToQueueCheckInfoRes

/**
 * 仅适用于排队状态的检查
 */
class QueueTimeCheckStep(joinGameMgr: JoinGameMgr) :
    JoinGameStep(joinGameMgr),
    WeakCountDownTimer.MillisCountdownCallback {

    companion object {
        private const val TAG = "JoinGameStepQueueTimeCheck"
    }

    /**
     * Non-null only between tryStartCountDown creating a timer and cancelCountDown or a
     * replacement clearing it.
     */
    private var countDownTimer: WeakCountDownTimer<*>? = null
    /**
     * Copied from the join params on each entry; every eligibility check and guide time reads from
     * it, and a null value disables both guides.
     */
    private var queueCheckInfo: ClickToQueueCheckInfoRes? = null
    /**
     * Countdown length in seconds, set each time a countdown starts, and used by onCountdownTick
     * to turn remaining seconds into elapsed seconds.
     */
    private var allProcessTime = 0

    /**
     * Only the per-second callback is used, so the millisecond tick is left empty.
     */
    override fun onMillisTick(millisUntilFinished: Long) {
    }

    override fun onStepEnter() {
        Logger.info(TAG, "onStepEnter skip=${joinGameMgr.currentJoinParams().isSkipQueueTimeCheck()}", 36, "_JoinGameStepQueueTimeCheck.kt")
        queueCheckInfo = joinGameMgr.currentJoinParams().queueCheckInfo()

        // The skip flag takes precedence over every eligibility check.
        if (joinGameMgr.currentJoinParams().isSkipQueueTimeCheck()) {
            //跳过并完成后续的检测
            Logger.warn(TAG, "isSkipQueueTimeCheckStep next", 44, "_JoinGameStepQueueTimeCheck.kt")
            stepNext()
        } else {
            //需要走一遍排队检测
            if (!canShowSmallGuide2() && !canShowVipGuide2()) {
                //未满足排队检测，完成后续的检测
                Logger.warn(TAG, "onStepEnter !canShowSmallGuide() && !canShowVipGuide() next", 48, "_JoinGameStepQueueTimeCheck.kt")
                stepNext()
            } else {
                //满足了排队检测，注册事件监听
                AppLogger.registerSafely(this)
                //进行排队检测实现
                tryStartCountDown()
            }
        }
    }

    /**
     * Uses allProcessTime - second as the elapsed seconds. Example: gameGuideTime 10 and
     * memberGuideTime 30 give allProcessTime 30. At the tick reporting 20 seconds, elapsed is 10,
     * so the small-game dialog opens. The match must be exact, so each dialog is tied to a single
     * tick.
     */
    override fun onCountdownTick(timerIndex: Int, second: Int) {
        val toastGameTime = queueCheckInfo?.gameGuideTime?.toInt() ?: 0
        val toastVipTime = queueCheckInfo?.memberGuideTime?.toInt() ?: 0

        if (toastGameTime > 0 && (allProcessTime - second) == toastGameTime) {
            showSmallGameDialog()
        }

        if (toastVipTime > 0 && (allProcessTime - second) == toastVipTime) {
            showVipDialog()
        }
    }

    /**
     * Unsubscribing and cancelling together ensure that no late event, tick or finish calls
     * stepNext after the step has left.
     */
    override fun onStepExit() {
        super.onStepExit()
        Logger.info(TAG, "onStepExit", 140, "_JoinGameStepQueueTimeCheck.kt")
        AppLogger.unregisterSafely(this)
        cancelCountDown()
    }

    /**
     * Reaching the end of the countdown while still queued lets the flow continue.
     */
    override fun onCountdownFinish(timerIndex: Int) {
        Logger.info(TAG, "onTimerFinish", 195, "_JoinGameStepQueueTimeCheck.kt")
        stepNext()
    }

    private fun cancelCountDown() {
        Logger.info(TAG, "cancelCountDownTime", 189, "_JoinGameStepQueueTimeCheck.kt")
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = null
    }

    /**
     * Returns the countdown length in seconds, covering the later of the guides that can show. The
     * final branch also handles the case where neither guide qualifies: it returns the larger
     * time, or 0 when queueCheckInfo is null. Example: if both guides qualify with 10 and 30, the
     * result is 30.
     */
    fun computeProcessTime(): Int {
        return if (canShowSmallGuide2() && !canShowVipGuide2()) {
            //只有game 展示
            queueCheckInfo?.gameGuideTime?.toInt() ?: 0
        } else if (!canShowSmallGuide2() && canShowVipGuide2()) {
            //只有vip 展示
            queueCheckInfo?.memberGuideTime?.toInt() ?: 0
        } else {
            //都展示;取最大值
            queueCheckInfo?.let { Math.max(it.memberGuideTime, it.gameGuideTime).toInt() } ?: 0
        }
    }

    /**
     * Rechecks eligibility at show time, because queueCheckInfo or the user's state may have
     * changed since the countdown started. It marks the session's queue guide state as shown
     * before opening the dialog.
     */
    fun showSmallGameDialog() {
        Logger.info(TAG, "showSmallGameDialog", 161, "_JoinGameStepQueueTimeCheck.kt")
        // 应用在后台时不显示弹窗
        if (AppState.isBackground()) {
            Logger.warn(TAG, "showSmallGameDialog inBackground not show", 163, "_JoinGameStepQueueTimeCheck.kt")
            return
        }
        if (!canShowSmallGuide2()) {
            Logger.error(TAG, "!canShowSmallGuide() return", 167, "_JoinGameStepQueueTimeCheck.kt")
            return
        }
        ServiceManager.getService(GameService::class.java).ownerGameSession.queueGuideState().setGuideDialogShown(true)
        GameStepSmallGameDialog.show(queueCheckInfo)
    }

    /**
     * Requires queue info, a positive game guide time and a non-empty game link.
     */
    fun canShowSmallGuide2(): Boolean {
        return null != queueCheckInfo && queueCheckInfo!!.gameGuideTime > 0 && queueCheckInfo!!.gameLink.isNotEmpty()
    }

    /**
     * Requires a positive member guide time and a user who does not already hold a VIP level.
     */
    fun canShowVipGuide2(): Boolean {
        return null != queueCheckInfo && queueCheckInfo!!.memberGuideTime > 0 && !VipHelper.hasVipLevel(
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.vipLevel
        )
    }

    /**
     * Uses the same background and eligibility guards as showSmallGameDialog, and also records
     * that a guide dialog was shown.
     */
    private fun showVipDialog() {
        Logger.info(TAG, "showVipDialog", 175, "_JoinGameStepQueueTimeCheck.kt")
        // 应用在后台时不显示弹窗
        if (AppState.isBackground()) {
            Logger.warn(TAG, "showVipDialog inBackground not show", 177, "_JoinGameStepQueueTimeCheck.kt")
            return
        }
        if (!canShowVipGuide2()) {
            Logger.error(TAG, "!canShowVipGuide() return", 181, "_JoinGameStepQueueTimeCheck.kt")
            return
        }
        ServiceManager.getService(GameService::class.java).ownerGameSession.queueGuideState().setGuideDialogShown(true)
        GameStepVipDialog.show()
    }

    /**
     * Delivered on the main thread, so the timer is created and cancelled on the same thread as
     * the other step callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameEnterStateChangeEvent(event: GameEnterStateChangeEvent) {
        Logger.info(TAG, "onGameEnterStateChangeEvent", 205, "_JoinGameStepQueueTimeCheck.kt")
        tryStartCountDown()
    }

    /**
     * Takes the game manager state, where 1 means in queue. Any state above 1 advances the flow. A
     * running timer with the queue left also advances. When no timer runs and the state is 1, a
     * countdown starts. A running timer while still in queue is left alone. No timer outside the
     * queue waits for the next state event.
     */
    fun tryStartCountDown() {
        val queueState = ServiceManager.getService(GameService::class.java).gameMgr.state
        Logger.info(TAG, "tryStartCountDownTimeInQueue queueState=$queueState", 78, "_JoinGameStepQueueTimeCheck.kt")
        if (queueState > 1) {
            //超过排队中状态时跳过检测阶段
            Logger.info(TAG, "tryStartCountDownTimeInQueue beyond IN_QUEUE STATE,next", 81, "_JoinGameStepQueueTimeCheck.kt")
            stepNext()
            return
        }
        val isInQueue = queueState == 1
        val isCounting = countDownTimer?.isRunning
        Logger.info(TAG, "tryStartCountDownTimeInQueue isInQueue=$isInQueue,isCounting=$isCounting", 86, "_JoinGameStepQueueTimeCheck.kt")
        if (isCounting == true && !isInQueue) {//非排队状态，进入游戏
            stepNext()
            return
        }
        if (isCounting != true && isInQueue) {//排队状态倒计时
            allProcessTime = computeProcessTime()
            Logger.warn(TAG, "tryStartCountDownTimeInQueue mAllProcessTime=$allProcessTime", 98, "_JoinGameStepQueueTimeCheck.kt")
            // A zero or negative length would make a useless timer, so the flow advances instead.
            if (allProcessTime <= 0) {//校验allProcessTime有效性
                Logger.warn(TAG, "tryStartCountDownTimeInQueue mAllProcessTime<=0,next,return!!", 100, "_JoinGameStepQueueTimeCheck.kt")
                stepNext()
                return
            }
            Logger.info(TAG, "tryStartCountDownTimeInQueue count start!!", 104, "_JoinGameStepQueueTimeCheck.kt")
            // A timer object can exist without running, so it is cancelled and dropped before a
            // new one replaces it.
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
            }
            // Example: allProcessTime 30 gives a 30000 ms countdown with a 1000 ms tick interval,
            // and this step receives the callbacks.
            countDownTimer = WeakCountDownTimer(
                allProcessTime * DateUtils.SECOND_IN_MILLIS,
                DateUtils.SECOND_IN_MILLIS,
                this
            )
            countDownTimer?.start()
        }
    }
}
