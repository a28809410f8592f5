/*
 * Runs hang-up (idle) detection for the user's own game session and exits the game when the user
 * has been idle too long. Detection starts from a GameEnterStateChangeEvent with status 4, a
 * regained control, or leaving a room. Each start reloads the config and clears older tasks, then
 * posts the base class's detectTask. Changes in room control turn hasControl on or off, and
 * detection is restarted or stopped to match. When the base class's exit timer fires, onGameResume
 * exits the game and posts the follow-up events.
 */
package app.game.control

import log.Logger
import app.util2.DialogFragmentUtils
import app.util2.ThreadUtil
import gameevent.GameEnterStateChangeEvent
import gameevent.HangupExitGameEvent
import app.room.model.RoomLeaveEvent
import app.config3.AppLogger
import room.RoomService2
import game.session.GameService
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OwnerGameHangupCtrl : BaseGameHangupCtrl() {

    init {
        // Type 1 makes initConfig read the non-live config keys and makes the dialog helpers take
        // their own-game branch. hasControl starts true, so onGameExit restarts detection before
        // any control-change event arrives.
        this.hangupType = 1
        this.hasControl = true
    }

    /**
     * initConfig must run first, because executeHangupTesting reads isHangupOpen and
     * hangupDetectMs, which initConfig sets.
     */
    private fun startDetect() {
        Logger.i(TAG, "startDetect......", 109, "_OwnerGameHangupCtrl.kt")
        initConfig()
        executeHangupTesting()
    }

    /**
     * Restarts the detection window. When the game is in state 4 (logged as playing), has an owner
     * session entry and is not in hang-up mode, it stamps detectStartTime and posts detectTask
     * after hangupDetectMs.
     */
    override fun executeHangupTesting() {
        val status = ServiceManager.getService(GameService::class.java).gameMgr.state
        Logger.infoFormat(TAG, "executeHangupTesting status=%d", arrayOf<Any>(status), 141, "_OwnerGameHangupCtrl.kt")
        if (!isHangupOpen) {
            Logger.w(TAG, "executeHangupTesting open=false, return", 144, "_OwnerGameHangupCtrl.kt")
            // A config that turned hang-up off also drops the work an earlier start queued.
            onGameStop()
            return
        }
        // Pending detect, exit and countdown work is cleared before the state checks, so a stopped
        // game leaves nothing queued and a restart never queues a second detectTask.
        onGameStop()
        if (status != 4) {
            Logger.i(TAG, "executeHangupTesting game is not playing", 150, "_OwnerGameHangupCtrl.kt")
            return
        }
        if (ownerSession != null && ownerSession.gameEntry != null) {
            if (isInHangupMode) {
                Logger.d(TAG, "executeHangupTesting current is in hangup mode, return ...", 159, "_OwnerGameHangupCtrl.kt")
                return
            }
            Logger.infoFormat(
                TAG, "start detection %d, hangupDetectTime %d", arrayOf<Any>(hangupWaitTotalMs, hangupDetectMs), 162,
                "_OwnerGameHangupCtrl.kt"
            )
            // 先延迟，再检测
            detectStartTime = System.currentTimeMillis()
            // With the default config of 300 s total and 60 s exit, this delay is 240000 ms.
            config.postDelayed(detectTask, hangupDetectMs)
            isDetecting = true
        } else {
            Logger.w(TAG, "executeHangupTesting game info is null", 155, "_OwnerGameHangupCtrl.kt")
        }
    }

    override fun canHangup(): Boolean {
        return canHangupNow()
    }

    /**
     * Clears any detection that a previous session left behind.
     */
    override fun onInit() {
        super.onInit()
        Logger.i(TAG, "onLogout..", 93, "_OwnerGameHangupCtrl.kt")
        this.onGameStop()
    }

    override fun dispatchPause() {
        super.dispatchPause()
        Logger.i(TAG, "onLeaveGame..", 86, "_OwnerGameHangupCtrl.kt")
        this.onGameStop()
        // Leaving the game also drops hang-up mode, so the next executeHangupTesting is not
        // blocked by the isInHangupMode check.
        isInHangupMode = false
    }

    /**
     * The exit task calls this after the countdown ends; it exits only if canHangupNow still holds
     * at that moment.
     */
    override fun onGameResume() {
        Logger.i(TAG, "handleExitGame...", 50, "_OwnerGameHangupCtrl.kt")
        if (canHangupNow()) {
            // 挂机，需要退出游戏
            ServiceManager.getService(GameService::class.java).gameMgr.exitGame()
        }

        if (!isLiveGameForeground) {
            AppLogger.postCallback(HangupExitGameEvent())
            Logger.i(TAG, "send hangupExitGameEvent...", 58, "_OwnerGameHangupCtrl.kt")
        }
        // Dismisses the enter-state dialog at once; the HangupCloseEvent follows 800 ms later
        // through scheduleEnterEvent.
        postEnterStateCheck()
        scheduleEnterEvent()
    }

    /**
     * A null or non-positive controllerUid counts as having no controller, so an owner with no
     * room controller may still be hung up.
     */
    fun canHangupNow(): Boolean {
        // 游戏中，且自己是控制者或没有控制者
        return ServiceManager.getService(GameService::class.java).gameMgr.state == 4 &&
            (this.isSelfControl || (this.controllerUid ?: 0) <= 0)
    }

    /**
     * 在主线程处理 GameEnterStateCanEnter 弹窗
     */
    fun postEnterStateCheck() {
        ThreadUtil.runOnUiThread { postEnterStateEvent() }
    }

    /**
     * Acts only in the user's own room. Gaining control restarts detection, and losing it stops
     * every pending task.
     */
    override fun onGameControlChange(controlUserId: Long) {
        Logger.i(TAG, "gameControlChange controlUserId:$controlUserId", 121, "_OwnerGameHangupCtrl.kt")

        if (ServiceManager.getService(RoomService2::class.java).roomSession.isSelfRoom) {
            if (BaseController.getUserId() == controlUserId) {
                Logger.i(TAG, "get control..", 125, "_OwnerGameHangupCtrl.kt")
                this.hasControl = true
                executeHangupTesting()
            } else {
                Logger.i(TAG, "out of control..", 129, "_OwnerGameHangupCtrl.kt")
                this.hasControl = false
                onGameStop()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLeaveSuccessEvent(event: RoomLeaveEvent) {
        Logger.d(TAG, "leave room, return control ...", 100, "_OwnerGameHangupCtrl.kt")
        // With the room gone, no other user can hold control, so control returns here and the
        // detection window restarts.
        this.hasControl = true // 拿到控制权
        executeHangupTesting()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartEvent(event: GameEnterStateChangeEvent) {
        Logger.infoFormat(
            TAG, "GameEnterStateChange, update status : %s", arrayOf<Any>(event.state), 73,
            "_OwnerGameHangupCtrl.kt"
        )
        // Returns early when config is null, because startDetect posts its tasks on config.
        if (config == null) return
        if (event.state.status == 4) {
            startDetect()
        }
    }

    companion object {
        private const val TAG = "OwnerGameHangupCtrl"

        fun postEnterStateEvent() {
            // Does nothing when there is no top activity.
            BaseApp.gStack.topActivity?.let {
                DialogFragmentUtils.dismissDialogInActivity("GameEnterStateCanEnter", it)
            }
        }
    }
}
