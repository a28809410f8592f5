/*
 * A view model that drives the live-room control pages for a viewer. It listens for room, chair
 * and live-pattern events on the main thread, and it answers most of them with a debounced refresh
 * that calls onFinish on every page one second later. It caches whether every chair is taken, so a
 * chair event schedules a refresh only when that state flips. A game-control request goes straight
 * out when the user is seated. Otherwise the model asks to sit on an empty chair and sets
 * pendingGameControl, and the next chair-change event uses that flag to send the request.
 */
package com.talmero.room.livegame.room

import callback.ResultCallback
import com.talmero.app.modules.room.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.common.viewmodelx.MultiViewModel
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import org.greenrobot.eventbus.Subscribe
import game.session.GameService
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import live.room.report.reportRoomApply
import room.RoomService2 as RoomService
import app.room.model.ChairPlayerChange
import roomevent.ChairStatusChange
import app.room.model.CountEvent
import app.room.model.RoomJoinSuccessEvent
import roomevent.LivePatternChangeEvent as UpdateLivePatternEvent
import roomevent.UpdateLiveRoomEvent
import ixravex.CountdownCallback
import app.util2.ThreadUtil
import pelbevio.nano.RoomExt

class RoomLiveControlViewModel : MultiViewModel<CountdownCallback>(), WeakCountDownTimer.CountdownCallback {
    companion object {
        private const val TAG = "RoomLiveControlViewModel"
    }

    /**
     * Read once in init and never refreshed, so sitChair requests always use the id from
     * construction time.
     */
    private var myUserId: Long
    /**
     * Cached result of isAllChairsFull, compared on each chair event to detect a change.
     */
    private var isFullChair = false
    private var countDownTimer: WeakCountDownTimer<RoomLiveControlViewModel>? = null

    /**
     * Set when control was applied for before the user had a chair; checkAndAutoApplyGameControl
     * uses it and then clears it.
     */
    private var pendingGameControl = false

    /**
     * A single kept instance, so removeCallbacks can cancel an earlier post of the same runnable.
     */
    private var refreshControlViewRunnable: Runnable = Runnable { refreshControlViews() }

    init {
        isFullChair = isAllChairsFull()
        myUserId = ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.id
    }

    // Events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLivePatternEvent(event: UpdateLivePatternEvent) {
        Logger.i(TAG, "onUpdateLivePatternEvent isMeRoomOwner:${isMeRoomOwner()}, $event", 89, "_RoomLiveControlViewModel.kt")
        showControlView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLiveRoomEvent(event: UpdateLiveRoomEvent) {
        Logger.i(TAG, "onUpdateLiveRoomEvent isMeRoomOwner:${isMeRoomOwner()}, $event", 95, "_RoomLiveControlViewModel.kt")
        showControlView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomJoinSuccess(event: RoomJoinSuccessEvent?) {
        Logger.i(TAG, "onRoomJoinSuccess checkShowLiveControlBarView, $event", 101, "_RoomLiveControlViewModel.kt")
        checkShowLiveControlBarView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfChairChange(event: ChairPlayerChange) {
        Logger.i(TAG, "onSelfChairChange, $event", 110, "_RoomLiveControlViewModel.kt")
        checkFullChairStatus()
        // Only the user's own chair change reruns the owner check; other players' changes skip it.
        if (event.playerId == myUserId) {
            checkShowLiveControlBarView()
        }
        // Any chair change while the user is seated checks the pending flag; when the flag is
        // false nothing is sent.
        if (isOnChair()) {
            checkAndAutoApplyGameControl()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairStatusChange(statusChange: ChairStatusChange) {
        Logger.i(TAG, "chairStatusChange, $statusChange", 124, "_RoomLiveControlViewModel.kt")
        checkFullChairStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRankChairQueueStatusUpdate(statusUpdate: CountEvent) {
        Logger.i(TAG, "onRankChairQueueStatusUpdate type: ${statusUpdate.count}", 270, "_RoomLiveControlViewModel.kt")
        // Pages are notified at once here, without the one-second debounce used by
        // showControlView.
        for (controlsPage in pages) {
            controlsPage.onFinish()
        }
    }

    override fun onCountdownTick(timerIndex: Int, second: Int) {
        for (controlPage in pages) {
            controlPage.onCountdown(second)
        }
    }

    /**
     * Finishing reports 0 seconds, so pages see the same end state as a final tick.
     */
    override fun onCountdownFinish(timerIndex: Int) {
        for (controlPage in pages) {
            controlPage.onCountdown(0)
        }
    }


    /**
     * Example: if the cache was false and all four chairs are now taken, it becomes true, differs,
     * and a refresh is scheduled; a repeated event with the same state does nothing.
     */
    fun checkFullChairStatus() {

        val oldFullChair = isFullChair
        isFullChair = isAllChairsFull()
        if (isFullChair != oldFullChair) {
            Logger.i(TAG, "checkFullChairStatus mIsFullChair != oldFullChair, showControlView", 132, "_RoomLiveControlViewModel.kt")
            showControlView()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any pending refresh so the runnable cannot touch pages after the model is cleared.
        ThreadUtil.removeCallbacks(1, refreshControlViewRunnable)
        cancelCountDown()
    }

    fun checkShowLiveControlBarView() {
        val isOwner = isMeRoomOwner()
        Logger.i(TAG, "checkShowLiveControlBarView isMeRoomOwner:$isOwner", 73, "_RoomLiveControlViewModel.kt")
        if (!isOwner) {
            ThreadUtil.runOnUiThread {
                hideLiveControlBar()
            }
        } else {
            AppLogger.unregisterSafely(this)
        }
    }

    /**
     * Cancels every page first, then schedules the debounced refresh.
     */
    private fun hideLiveControlBar() {
        for (controlPage in pages) {
            controlPage.onCancel()
        }
        showControlView()
    }

    private fun isMeRoomOwner(): Boolean {
        return ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.isRoomOwner
    }

    fun getRemainingTimeMillis(): Long {
        // The deadline is in epoch seconds; with 1000 the end is 1,000,000 ms, so at 999,400 ms the
        // result is 600, and it turns negative once the end passes.
        val endTimestamp = ServiceManager.getService(RoomService::class.java).roomBasicMgr.liveControlCtrl.getControlHelper().remainTimeSec * 1000L
        return endTimestamp - System.currentTimeMillis()
    }

    /**
     * Returns 0 when the room has no live extend data; getLiveStatus does the same.
     */
    fun getLivePattern(): Int {
        return ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.liveRoomExtendData
            ?.livePattern ?: 0
    }

    fun getLiveStatus(): Int {
        return ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.liveRoomExtendData
            ?.liveStatus ?: 0
    }

    fun getControlRequestData(): RoomExt.LiveRoomExtendData.RequestData? {
        return ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.liveRoomExtendData
            ?.requestData
    }

    fun isAllChairsFull(): Boolean {
        val roomService = ServiceManager.getService(RoomService::class.java)
        val allChairs = roomService.roomSession.chairsInfo.chairs
        var fullChairCount = 0
        val chairCount = allChairs.size

        for (i in 0 until chairCount) {
            // A chair counts as taken if it has a player or its status is 1.
            if (allChairs[i].chair?.player != null || allChairs[i].chair?.status == 1) {
                fullChairCount++
            }
        }

        // With 3 chairs, two holding players and one with status 1, 3 == 3 gives true; an empty
        // chair list gives false because the count must be above zero.
        return fullChairCount > 0 && chairCount == fullChairCount
    }

    fun isOnChair(): Boolean {
        return ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.isOnChair
    }

    fun isMeController(): Boolean {
        val chairControlData = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.liveRoomExtendData
        val myId = ServiceManager.getService(RoomService::class.java).roomSession.myRoomerInfo.userId
        // Compares against userId, while myUserId was taken from the id field.
        return chairControlData?.controllerUid == myId
    }

    fun returnGameControl() {
        Logger.i(TAG, "returnGameControl", 255, "_RoomLiveControlViewModel.kt")
        ServiceManager.getService(RoomService::class.java).roomBasicMgr.liveControlCtrl.returnControl()
    }

    private fun refreshControlViews() {
        Logger.i(TAG, "showControlView, refreshControlViewRunnable run", 39, "_RoomLiveControlViewModel.kt")
        for (controlPage in pages) {
            controlPage.onFinish()
        }
    }

    /**
     * A new instance is created per request. Success posts an empty task to the UI thread, and an
     * error shows its message as a toast only when the message is non-null and non-empty.
     */
    class ControlRequestCallback : ResultCallback<RoomExt.SendControlRequestRsp> {

        override fun onSuccess(response: RoomExt.SendControlRequestRsp?) {
            ThreadUtil.runOnUiThread { doNothing() }
        }

        override fun onError(code: Int, msg: String?) {
            msg?.takeIf { it.isNotEmpty() }?.let {
                ThreadUtil.runOnUiThread { showToast(it) }
            }
        }

        fun showToast(msg: String) {
            ToastUtils.showToast(msg)
        }

        fun doNothing() {

        }

    }

    fun startCountDown(millSeconds: Long) {
        // Cancels any running timer first, so only one timer ticks the pages at a time.
        cancelCountDown()
        // Ticks every 500 ms, calling back onCountdownTick and onCountdownFinish on this model.
        countDownTimer = WeakCountDownTimer(millSeconds, 500, this)
        countDownTimer?.start()
    }

    private fun requestSitChair(chairId: Int, myUserId: Long) {
        sitChair(chairId, myUserId)
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    fun sitChair(chairId: Int, myUserId: Long) {
        // 检查模式限制 - 不允许用户自己坐第3个及以上的麦位
        val liveStatus = ServiceManager.getService(RoomService::class.java).roomSession.roomBaseInfo.roomMode
        // When roomMode is 20, chair indices 0 and 1 pass through and index 2 or higher is
        // refused.
        if (liveStatus == 20 && chairId >= 2) {
            Logger.warn("Personal room can't sit chair after 2", 243, "_RoomLiveControlViewModel.kt")
            ToastUtils.showToast("当前模式不允许上麦")
            return
        }
        ServiceManager.getService(RoomService::class.java).roomBasicMgr.chairCtrl.sitChair(myUserId, chairId)
    }

    fun applyGameControl() {
        val state = ServiceManager.getService(GameService::class.java).gameMgr.state
        Logger.infoFormat(TAG, "state =%d", arrayOf<Any>(state), 209, "_RoomLiveControlViewModel.kt")

        // Any game state other than 0 or 1 stops here with a toast and leaves pendingGameControl
        // as it was.
        if (state != 0 && state != 1) {
            ToastUtils.showToastRes(R.string.N0)
            Logger.i(TAG, "sitChair no chair", 212, "_RoomLiveControlViewModel.kt")
            return
        }

        // 未坐麦且麦位未满时，记录下来，等上麦成功后自动申请控制
        val isFullChair = isAllChairsFull()
        // Example: not seated and chairs not full gives true; a seated user gets false because the
        // request is sent immediately below.
        pendingGameControl = !isOnChair() && !isFullChair

        Logger.i(TAG, "applyGameControl, isOnChair=${isOnChair()} isFullChair=$isFullChair", 218, "_RoomLiveControlViewModel.kt")
        // 检查当前的上麦状态，如果是上麦状态，直接发起申请
        if (isOnChair()) {
            requestGameControl()
        } else {
            if (isAllChairsFull()) {
                ToastUtils.showToastRes(R.string.e)
            } else {
                // 麦位有空位或者开放，申请上麦，本地等待上麦成功后发起申请
                val seatsList = ServiceManager.getService(RoomService::class.java).roomSession.chairsInfo
                val totalSeats = seatsList.chairs.size
                val chairId = seatsList.findEmptyChairIndex()
                // If no usable empty index is found, the flag is cleared, so a later chair change
                // sends no request.
                if (chairId >= 0 && chairId < totalSeats) {
                    requestSitChair(chairId, myUserId)
                } else {
                    pendingGameControl = false
                }
            }
        }
    }

    fun checkAndAutoApplyGameControl() {
        Logger.i(TAG, "checkAndAutoApplyGameControl, status=$pendingGameControl", 200, "_RoomLiveControlViewModel.kt")
        if (pendingGameControl) {
            requestGameControl()
            // Cleared after sending, so one application produces one request.
            pendingGameControl = false
        }
    }

    fun requestGameControl() {
        // The control request is sent through the live control controller, and the apply is
        // reported.
        ServiceManager.getService(RoomService::class.java).roomBasicMgr.liveControlCtrl.sendLiveControlApply(ControlRequestCallback())
        reportRoomApply()
    }

    fun showControlView() {
        Logger.i(TAG, "showControlView", 138, "_RoomLiveControlViewModel.kt")
        // Cancels the countdown and any earlier post, then reposts after 1000 ms, so several
        // events within a second give one refresh.
        cancelCountDown()
        ThreadUtil.removeCallbacks(1, refreshControlViewRunnable)
        ThreadUtil.postDelayed(refreshControlViewRunnable, 1000.toLong())
    }

}
