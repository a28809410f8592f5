/*
 * Runs room entry as an ordered chain of RoomEnterStep objects. Every transition is posted to a
 * main-looper Handler, so steps are entered, exited and finished on the main thread in order.
 * enterRoom queues the full twelve-step chain, and enterRoomRequestOnly queues only the enter-room
 * step. Each start first resets any chain in progress. A step moves the chain on by calling
 * scheduleNext or stops it with fail. After the last step the entry is reported and the listener
 * gets true, while a failure shows its message and gives false.
 */
package room.enter

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.report.ReportHub
import app.room.enter.RoomEnterStepAutoSit
import app.room.enter.RoomEnterStepCheckBindPhone
import app.room.enter.RoomEnterStepCheckCurrentRoom
import app.room.enter.RoomEnterStepCheckLogin
import app.room.enter.RoomEnterStepCheckNetwork
import app.room.enter.RoomEnterStepCheckOwnLiveRoom
import app.room.enter.RoomEnterStepCheckServerPermit
import app.room.enter.RoomEnterStepDoEnterRoom
import app.room.enter.RoomEnterStepGiftInfo
import app.room.enter.RoomEnterStepOpenRoomActivity
import app.room.enter.RoomEnterStepSetRoom
import app.room.enter.RoomEnterStepTranslateGuide
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.room.api.session.RoomTicket
import com.dalvenix.core.service.ServiceManager
import log.Logger
import room.RoomService2 as RoomService

class RoomEnterManager : Handler.Callback {

    /**
     * 用户传进来的提交内容对象
     */
    private lateinit var mTicket: RoomTicket

    /**
     * 进房结果监听
     */
    private var enterRoomListener: ((Boolean) -> Unit)? = null

    /**
     * 当前解析到进房的第几步
     */
    private var currentStep = -1

    /**
     * 进房解析步骤
     */
    private var steps: MutableList<RoomEnterStep> = mutableListOf()

    /**
     * Passing this as the callback routes every posted message to handleMessage, and the main
     * looper serializes calls made from any thread.
     */
    private val handler = Handler(Looper.getMainLooper(), this)

    fun enterRoom(ticket: RoomTicket, enterRoomListener: ((Boolean) -> Unit)?) {
        Logger.info(RoomEnterTag, "enterRoom:$ticket", 69, "_RoomEnterMgr.kt")
        this.mTicket = ticket
        this.enterRoomListener = enterRoomListener
        start(false)
    }

    /**
     * A null ticket reuses the last one. A null listener keeps the one from the last enterRoom call.
     */
    fun enterRoomRequestOnly(ticket: RoomTicket?, enterRoomListener: ((Boolean) -> Unit)? = null) {
        Logger.info(RoomEnterTag, "enterRoomRequestOnly:$ticket", 77, "_RoomEnterMgr.kt")
        if (ticket != null) {
            this.mTicket = ticket
        }
        if (enterRoomListener != null) {
            this.enterRoomListener = enterRoomListener
        }
        start(true)
    }

    fun getTicket(): RoomTicket {
        return this.mTicket
    }

    fun scheduleNext() {
        Logger.info(RoomEnterTag, "next, mCurrentStep:$currentStep mSteps.size:${steps.size}", 129, "_RoomEnterMgr.kt")
        // Because any pending advance is dropped first, several scheduleNext calls made before the
        // handler runs move the chain forward by only one step.
        handler.removeMessages(MsgNext)
        handler.sendEmptyMessage(MsgNext)
    }

    fun fail(errorMsg: String) {
        Logger.info(RoomEnterTag, "fail, errorMsg:$errorMsg", 165, "_RoomEnterMgr.kt")
        // Only the latest queued error is kept; an earlier pending one is discarded.
        handler.removeMessages(MsgFailed)
        handler.sendMessage(handler.obtainMessage(MsgFailed, errorMsg))
    }

    override fun handleMessage(msg: Message): Boolean {
        Logger.info(RoomEnterTag, "handleMessage:$msg", 51, "_RoomEnterMgr.kt")
        when (msg.what) {
            MsgStart -> {
                startInternal(msg.arg1 == 1)
            }
            MsgNext -> {
                nextInternal()
            }
            MsgFailed -> {
                failInternal(msg.obj as String)
            }
        }
        // Returning true marks each message as handled.
        return true
    }

    private fun start(onlyEnterStep: Boolean) {
        Logger.info(RoomEnterTag, "start, onlyEnterStep:$onlyEnterStep", 86, "_RoomEnterMgr.kt")
        // The onlyEnterStep flag travels in arg1 as 1 or 0, and because a pending start is removed
        // first, only the last call made before the handler runs takes effect.
        handler.removeMessages(MsgStart)
        handler.sendMessage(handler.obtainMessage(MsgStart, if (onlyEnterStep) 1 else 0, 0))
    }

    /**
     * 进房挨着走一次
     * @param onlyEnterStep 是否只走入房那一步
     */
    private fun startInternal(onlyEnterStep: Boolean) {
        // This is reached when enterRoomRequestOnly gets a null ticket before any ticket was ever
        // set, and in that case the listener is never called.
        if (!this::mTicket.isInitialized) {
            Logger.warn(RoomEnterTag, "startInternal return, cause isnt Initialized", 93, "_RoomEnterMgr.kt")
            return
        }
        // Any chain already running is torn down before the new steps are built, so a new start
        // replaces the one in progress.
        resetInternal()
        Logger.info(RoomEnterTag, "startInternal onlyEnterStep:$onlyEnterStep", 98, "_RoomEnterMgr.kt")
        if (onlyEnterStep) {
            addEnterSteps()
        } else {
            addAllSteps()
        }
        // With currentStep at -1, this first advance enters step zero.
        scheduleNext()
    }

    /**
     * 添加所有进房步骤
     */
    private fun addAllSteps() {
        // Steps run in list order, and each is entered only after the previous one calls
        // scheduleNext, so reordering these lines changes what must finish before each later step
        // starts.
        steps.add(RoomEnterStepCheckLogin(this))
        steps.add(RoomEnterStepCheckNetwork(this))
        steps.add(RoomEnterStepCheckBindPhone(this))
        steps.add(RoomEnterStepCheckOwnLiveRoom(this))
        steps.add(RoomEnterStepCheckCurrentRoom(this))
        steps.add(RoomEnterStepCheckServerPermit(this))
        steps.add(RoomEnterStepOpenRoomActivity(this))
        steps.add(RoomEnterStepDoEnterRoom(this))
        steps.add(RoomEnterStepAutoSit(this))
        steps.add(RoomEnterStepSetRoom(this))
        steps.add(RoomEnterStepGiftInfo(this))
        steps.add(RoomEnterStepTranslateGuide(this))
    }

    /**
     * 只添加进房这一步
     */
    private fun addEnterSteps() {
        steps.add(RoomEnterStepDoEnterRoom(this))
    }

    /**
     * 重置
     */
    private fun resetInternal() {
        Logger.info(RoomEnterTag, "resetInternal mCurrentStep:$currentStep mSteps.size:${steps.size}", 180, "_RoomEnterMgr.kt")
        if (steps.isNotEmpty()) {
            val size = steps.size - 1
            if (currentStep in 0 until size) {
                Logger.info(RoomEnterTag, "resetInternal It't entering room now, terminate currentStep:$currentStep and exit", 182, "_RoomEnterMgr.kt")
                steps[currentStep].terminate()
                steps[currentStep].onStepExit()
            }
            steps.clear()
        }
        // A value of -1 means no step has been entered, so the next advance enters index 0.
        currentStep = -1
    }

    /**
     * 解析下一步
     */
    private fun nextInternal() {
        val timestamp = System.currentTimeMillis()
        Logger.info(RoomEnterTag, "nextInternal, mCurrentStep:$currentStep mSteps.size:${steps.size} timestamp:$timestamp", 136, "_RoomEnterMgr.kt")
        if (currentStep in 0 until steps.size - 1) {
            steps[currentStep].onStepExit()
        }
        // With the full chain of 12 steps, when step index 11 calls scheduleNext, 11 is not below
        // 11, so successInternal runs; in the single-step chain, the second advance reports
        // success the same way.
        if (currentStep < steps.size - 1) {
            currentStep += 1
            steps[currentStep].onStepEnter()
            Logger.info(RoomEnterTag, "nextInternal, mSteps[$currentStep].onStepEnter(), timestamp:$timestamp", 143, "_RoomEnterMgr.kt")
        } else {
            successInternal()
        }
    }

    /**
     * 解析失败
     */
    private fun failInternal(errorMsg: String) {
        Logger.info(RoomEnterTag, "failInternal, errorMsg:$errorMsg", 171, "_RoomEnterMgr.kt")
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg)
        }
        // State is cleared before the listener is told, so the manager is idle when the callback
        // runs.
        resetInternal()
        enterRoomListener?.invoke(false)
    }

    /**
     * 解析成功
     */
    private fun successInternal() {
        // Reports enter_room with the ticket's room kind and the current room's game id as
        // strings, and the id is empty when the base info or its game info is null.
        Logger.info(RoomEnterTag, "successInternal", 150, "_RoomEnterMgr.kt")
        // 进房上报
        ServiceManager.getService(ReportHub::class.java).report("enter_room", mapOf("roomKind" to getTicket().getRoomKind().toString(), "recreationGameId" to (ServiceManager.getService(RoomService::class.java).getRoomSession().getRoomBaseInfo()?.getRecreationRoomGameInfo()?.gameId ?: "").toString()))
        resetInternal()
        enterRoomListener?.invoke(true)
    }

    companion object {
        private const val RoomEnterTag = "RoomEnterMgr"
        /**
         * Start, next and failure each keep at most one pending message, because each is removed
         * before it is sent.
         */
        private const val MsgStart = 1
        private const val MsgNext = 2
        private const val MsgFailed = 3
    }
}
