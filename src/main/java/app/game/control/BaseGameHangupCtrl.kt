/*
 * Holds the shared hang-up detection state machine: one delayed task that detects, then one
 * delayed task that exits the game. detectTask waits hangupDetectMs from detectStartTime. A click
 * recorded by onGamePause moves that window forward. Otherwise detectTask schedules exitTask,
 * starts a countdown of hangupExitMs and shows or forwards the hang-up dialog. exitTask checks
 * canHangup again before it calls the subclass's onGameResume. onGameStop cancels both tasks and
 * the countdown. Subclasses supply executeHangupTesting, canHangup and onGameControlChange, and
 * room and chair events are routed to them. All delayed work is posted on config, so it is
 * cancelled there as well.
 */
package app.game.control

import log.Logger
import app.util2.PauseWorkerHandler
import app.util2.ThreadUtil
import org.greenrobot.eventbus.Subscribe
import app.config.AppComponent
import app.config3.AppLogger
import app.game.GameDialogManager
import app.net.protocol.GameRoomController
import app.report.ReportHub
import app.room.model.ChairStateChange
import app.room.model.RoomControlChangeEvent
import app.room.model.RoomJoinSuccessEvent
import app.room3.RoomModuleService
import room.RoomService2
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import model.flags.HangupCloseEvent
import org.greenrobot.eventbus.ThreadMode

abstract class BaseGameHangupCtrl : BaseController(), GameRoomController, WeakCountDownTimer.CountdownCallback {

    /**
     * Set while a detectTask is pending; cleared by onGameStop and by exitTask.
     */
    var isDetecting: Boolean = false

    private var countDownTimer: WeakCountDownTimer<BaseGameHangupCtrl>? = null
    /**
     * Remaining countdown, updated once per second by the timer callbacks and reset to 0 when the
     * countdown finishes.
     */
    private var countdownMs: Long = 0L

    // 是否拥有控制权
    var hasControl: Boolean = false

    // 是否在挂机模式中
    var isInHangupMode: Boolean = false

    // 检测类型，2 使用直播间的挂机配置
    var hangupType: Int = 0

    // 弹窗的类型，通过窗口类型上报，1：后台弹窗 0：前台弹窗
    var dialogType: Int = 0

    // 检测开始的时间
    var detectStartTime: Long = 0

    // 配置中的总时间
    var hangupWaitTotalMs: Long = 0
        private set

    // 配置中的退出时间
    private var hangupExitMs: Long = 0

    // 检测时间，总时间减去退出时间
    var hangupDetectMs: Long = 0
        private set

    // 是否开启
    private var hangupOpen = false

    // 点击时重置挂机检测
    override fun onGamePause() {
        // Collapses quick taps into one pending reset. If the last recorded click was more than
        // 100 ms ago, the stamp is taken at once; otherwise it is taken 100 ms later.
        // removeCallbacks drops a reset that is still waiting.
        val delay =
            if (System.currentTimeMillis() - lastClickTime > 100) 0L else 100L
        config.removeCallbacks(clickResetTask)
        config.postDelayed(clickResetTask, delay)
    }

    override fun onGameExit() {
        Logger.i(TAG, "resetHangupDetectAction type: $hangupType , hasControl: $hasControl", 210, "_BaseGameHangupCtrl.kt")

        // Restarts detection only when this user holds control.
        if (hasControl) {
            executeHangupTesting()
        }
    }

    // 是否可以执行挂机
    abstract fun canHangup(): Boolean

    /** The hang-up dialog's "keep playing": restarts the detection like a tap does. */
    fun keepPlaying() = onGameExit()

    /** The hang-up dialog's "exit": stops the detection and leaves the game. */
    fun exit() {
        onGameStop()
        ServiceManager.getService(GameService::class.java).getGameMgr().exitGame()
    }

    /** Time left on the exit countdown shown in the hang-up dialog. */
    fun getRemainingMillis(): Long = countdownMs

    /**
     * 执行挂机检测
     */
    abstract fun executeHangupTesting()

    /**
     * 房间的Controller变化
     */
    abstract fun onGameControlChange(controlUserId: Long)

    fun scheduleEnterEvent() {
        // Posts HangupCloseEvent on the main thread after 800 ms.
        ThreadUtil.postDelayed(1, { postCloseEvent() }, 800L)
    }

    private fun postCloseEvent() {
        AppLogger.postCallback(HangupCloseEvent())
    }

    fun notifyDetectDialog(type: Int) {
        // Hands the dialog work to PauseWorkerHandler under TAG rather than showing it directly.
        PauseWorkerHandler.getInstance().runOrDeferTagged(TAG) { notifyDialogOnDetect(type, this) }
    }

    fun notifyGameClosedDialog(type: Int) {
        PauseWorkerHandler.getInstance().runOrDeferTagged(TAG) { notifyDialogOnGameClosed(type, this) }
    }

    fun startCountdownTimer() {
        // Counts down over the exit period in 1000 ms ticks. stopCountdown must run before a
        // restart, because this overwrites the reference without cancelling the old timer.
        countDownTimer = WeakCountDownTimer<BaseGameHangupCtrl>(hangupExitMs, 1_000L, this).apply {
            this.start()
        }
    }

    override fun onCountdownTick(index: Int, seconds: Int) {
        this.countdownMs = (seconds * 1000).toLong()
    }

    override fun onCountdownFinish(index: Int) {
        this.countdownMs = 0L
    }

    fun stopCountdown() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    fun scheduleExitTask() {
        // Fires exitTask once the exit period ends; at the default 60 s, that is 60000 ms after
        // detection triggers.
        config.postDelayed(exitTask, hangupExitMs)
    }

    private val exitTask = Runnable {
        Logger.i(TAG, "delay exit game task execute...", 61, "_BaseGameHangupCtrl.kt")
        // 检测，是否可以退出游戏
        if (!canHangup()) {
            onGameStop()
            Logger.i(TAG, "exit, return by not playing or has not control.", 65, "_BaseGameHangupCtrl.kt")
        } else {
            // 超出时间，退出游戏
            onGameResume()
            this.isDetecting = false
            ServiceManager.getService(ReportHub::class.java).gameUmengReport.reportHangupDialog(
                dialogType
            )
            ThreadUtil.runOnUiThread {
                // 通知游戏已关闭的弹窗
                notifyGameClosedDialog(hangupType)
            }
        }
    }

    val detectTask: Runnable = object : Runnable {
        override fun run() {
            Logger.i(TAG, "Hangup detection task run,type: $hangupType", 82, "_BaseGameHangupCtrl.kt")
            // 检测是否可以挂机
            if (!canHangup()) {
                onGameStop()
                Logger.i(TAG, "Hangup, return by not playing or has not control.", 87, "_BaseGameHangupCtrl.kt")
                return
            }
            // 检测时候有人点击, remain 为延迟时间
            val remain: Long = lastClickTime - detectStartTime
            if (remain in 2000 until hangupDetectMs) {
                // 设置新的检测时间,开始之后，再重新检测
                detectStartTime = lastClickTime
                config.postDelayed(this, remain)
                Logger.i(
                    TAG, "Hangup, return by click, remain:$remain click:$lastClickTime", 96, "_BaseGameHangupCtrl.kt"
                )
                return
            }

            // 挂机的任务
            scheduleExitTask()
            // 启动计时器
            startCountdownTimer()
            // 根据前后台显示挂机弹窗
            if (isOwnerGameForeground || isLiveGameForeground) {
                Logger.i(TAG, "游戏在前台，直接显示挂机弹窗...", 106, "_BaseGameHangupCtrl.kt")
                this@BaseGameHangupCtrl.dialogType = 0
                GameDialogManager.showHangupDialog(hangupType, false)
            } else {
                Logger.i(TAG, "游戏在后台，发出弹窗事件，延迟一分钟退出游戏...", 111, "_BaseGameHangupCtrl.kt")
                this@BaseGameHangupCtrl.dialogType = 1
                ThreadUtil.runOnUiThread { notifyDetectDialog(type = hangupType) }
            }
        }
    }

    // 最后点击的时间
    private var lastClickTime: Long = 0
    private val clickResetTask = Runnable {
        lastClickTime = System.currentTimeMillis()
        Logger.d(
            TAG,
            "resetHangupDetectOnClick click:" + this@BaseGameHangupCtrl.lastClickTime + " detect:" + this@BaseGameHangupCtrl.detectStartTime,
            125,
            "_BaseGameHangupCtrl.kt"
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameControlChangeEvent(event: ChairStateChange) {
        Logger.i(
            TAG, "onGameControlChangeEvent,from ID: ${event.roomId} to ID: ${event.userId}", 231,
            "_BaseGameHangupCtrl.kt"
        )
        // An event with both ids 0 carries no change and is ignored.
        if (event.roomId == 0L && event.userId == 0L) {
            return
        }
        onGameControlChange(event.userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveGameControlChangeEvent(event: RoomControlChangeEvent) {
        Logger.i(TAG, "onLiveGameControlChangeEvent", 244, "_BaseGameHangupCtrl.kt")
        // Passes 0 when the room has no controller, and the subclass treats that as someone else's
        // id.
        onGameControlChange(controllerUid ?: 0L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccessEvent(event: RoomJoinSuccessEvent) {
        val data = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getLiveExtendData()
        val uid = data?.controllerUid
        // A null or 0 controller is skipped, so joining a room with no controller leaves control
        // unchanged.
        if (uid != null && uid != 0L) {
            Logger.i(TAG, "onRoomJoinSuccessEvent：$uid", 255, "_BaseGameHangupCtrl.kt")
            onGameControlChange(uid)
        }
    }

    val controllerUid: Long?
        get() = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getLiveExtendData()?.controllerUid

    fun initConfig() {
        val waitTime: Long
        val waitExit: Long
        // Type 2 reads the live-room keys; every other type reads the game keys. Both default to
        // 300 s total and 60 s exit.
        if (this.hangupType == 2) {
            waitTime = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
                .getLong("game_client_live_hang_up_wait_time", 300)
            waitExit = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
                .getLong("game_client_live_hang_up_wait_exit", 60)
        } else {
            waitTime = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
                .getLong("game_client_hang_up_wait_time", 300)
            waitExit = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
                .getLong("game_client_hang_up_wait_exit", 60)
        }
        // Detection is on only when this key equals exactly 1; the default of 0 keeps it off.
        this.hangupOpen = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
            .getLong("game_client_hang_up_open", 0) == 1L

        this.hangupWaitTotalMs = waitTime * 1000L
        this.hangupExitMs = waitExit * 1000L
        // Defaults give 300000 - 60000 = 240000 ms. An exit value larger than the total makes this
        // negative.
        this.hangupDetectMs = this@BaseGameHangupCtrl.hangupWaitTotalMs - hangupExitMs
        Logger.i(
            TAG,
            "initConfig hangupWaitTotalMs:${this@BaseGameHangupCtrl.hangupWaitTotalMs} hangupWaitExitMs:$hangupExitMs",
            155,
            "_BaseGameHangupCtrl.kt"
        )
    }

    fun isInSelfLiveGameRoom(): Boolean {
        Logger.i(
            TAG, "isInSelfLiveGameRoom getGameSession type: ${ServiceManager.getService(GameService::class.java).gameSession.type}",
            355, "_BaseGameHangupCtrl.kt"
        )
        // False whenever the game session has no gameEntry.
        ServiceManager.getService(GameService::class.java).gameSession.gameEntry?.let {
            return ServiceManager.getService(RoomModuleService::class.java).isSelfLiveGameRoomPlaying(it.gameId)
        }
        return false
    }

    val isLiveGameForeground: Boolean
        get() {
            // 判断当前会话
            val isLiveGameForeground =
                liveSession.gameEntry != null && liveSession.roomId != 0L && !liveSession.isClosed()
            Logger.i(TAG, "isLiveGameForeground: $isLiveGameForeground", 349, "_BaseGameHangupCtrl.kt")
            return isLiveGameForeground
        }

    val isOwnerGameForeground: Boolean
        get() {
            // && binds tighter than ||, so isInSelfLiveGameRoom alone makes this true, even
            // without an owner session entry or state 4.
            val isOwnerGameForeground =
                ownerSession.gameEntry != null && ownerSession.roomId != 0L && !ownerSession.isClosed() &&
                    ServiceManager.getService(GameService::class.java).gameMgr.state == 4 ||
                    isInSelfLiveGameRoom()

            Logger.i(TAG, "isOwnerGameForeground: $isOwnerGameForeground", 337, "_BaseGameHangupCtrl.kt")
            return isOwnerGameForeground
        }

    companion object {
        private const val TAG = "BaseGameHangupCtrl"

        private fun notifyDialogOnDetect(type: Int, ctrl: BaseGameHangupCtrl) {
            Logger.i(TAG, "notifyDialogOnDetect hangupType:$type", 160, "_BaseGameHangupCtrl.kt")
            // Type 1 shows the dialog only while the state is 4; in any other state it falls to
            // the type 2 check, fails it and shows nothing. Type 2 needs self control or
            // hasControl.
            if (type == 1) { // 检测自己的游戏
                val status = ServiceManager.getService(GameService::class.java).gameMgr.state
                Logger.i(TAG, "notifyDialogOnDetect game status:$status", 163, "_BaseGameHangupCtrl.kt")
                // 只有播放中，才进行弹窗
                if (status == 4) {
                    Logger.i(TAG, "notifyDialogOnDetect show dialog", 165, "_BaseGameHangupCtrl.kt")
                    GameDialogManager.showHangupDialog(type, false)
                    return
                }
            }
            // 自己是控制者或拥有控制权时弹窗
            if (type == 2 &&
                (ctrl.isSelfControl || ctrl.hasControl)
            ) {
                GameDialogManager.showHangupDialog(type, false)
                Logger.i(TAG, "notifyDialogOnDetect show dialog", 175, "_BaseGameHangupCtrl.kt")
            }
        }

        private fun notifyDialogOnGameClosed(type: Int, ctrl: BaseGameHangupCtrl) {
            Logger.i(TAG, "notifyDialogOnGameClosed hangupType:$type", 184, "_BaseGameHangupCtrl.kt")
            if (type == 1) {
                val status = ServiceManager.getService(GameService::class.java).gameMgr.state
                Logger.i(TAG, "notifyDialogOnGameClosed game status:$status", 187, "_BaseGameHangupCtrl.kt")
                // 游戏已经停了，才进行弹窗
                if (status != 4) {
                    Logger.i(TAG, "notifyDialogOnGameClosed show dialog", 189, "_BaseGameHangupCtrl.kt")
                    GameDialogManager.showHangupDialog(type, true)
                    return
                }
            }
            if (type == 2 &&
                (!ctrl.isSelfControl || !ctrl.hasControl)
            ) {
                GameDialogManager.showHangupDialog(type, true)
                Logger.i(TAG, "notifyDialogOnGameClosed show dialog", 199, "_BaseGameHangupCtrl.kt")
            }
        }
    }

    override fun getGameId(): Long {
        return this.countdownMs
    }

    val isHangupOpen: Boolean
        get() = hangupOpen

    override fun onGameStop() {
        Logger.i(TAG, "cleanDetect...", 261, "_BaseGameHangupCtrl.kt")
        // 等待任务，移除
        config.removeCallbacks(detectTask)

        // 挂起的任务干掉
        config.removeCallbacks(exitTask)
        // 移除计时器
        stopCountdown()
        this.isDetecting = false
    }

    val isSelfControl: Boolean
        get() {
            val uid = controllerUid
            // Matches the room's single controllerUid first; only when that fails does it scan the
            // controllers map for the user's own id.
            val isSelf = uid != null && BaseController.getUserId() == uid
            if (!isSelf) {
                val data = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getLiveExtendData()
                val controllers = data?.controllers
                // A null controllers map leaves the result false.
                if (controllers != null) {
                    // 在控制者列表中查找自己
                    for (entry in controllers.entries) {
                        if (entry.value.userId == BaseController.getUserId()) {
                            return true
                        }
                    }
                    return false
                }
            }
            return isSelf
        }
}
