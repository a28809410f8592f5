/*
 * Tracks which users have live chair requests and refreshes each user's chair once the request's
 * remaining time runs out. handleRequestStatus rebuilds everything from the room session's request
 * list. It clears pendingUids, cancels old timers, then re-adds each live request and posts a
 * timer for it. When a timer fires, refreshChairAfterDelay drops the user and redraws that chair.
 * isChairPending reads the same set for the view. EventBus-style subscriptions, registered in
 * init, trigger the rebuild or a clear. release must be called to unregister and cancel the
 * timers.
 */
package room.chair

import app.config3.AppLogger
import app.util2.ThreadUtil
import org.greenrobot.eventbus.Subscribe
import com.dalvenix.core.service.ServiceManager
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import room.RoomService2
import milavan.MilaVanPresenter
import app.room.model.UpdateLiveDataEvent as LiveGameEndEvent
import roomevent.RequestStatusListEvent as RequestStatusDataEvent
import pelbevio.nano.RoomExt.RequestStatusData

/**
 * 申请管理类，记录申请中的用户，并在剩余时间结束后刷新对应座位
 */
class MilaVanApplyPresenterManager(
    private var presenter: MilaVanPresenter
) {

    companion object {
        private const val TAG = "RoomLiveChairControlApplyPresenterManager"

        /**
         * Runs once per request when its timer fires. It drops the uid, looks up that user's
         * current chair in the session and updates only that item, then forgets the task.
         */
        private fun refreshChairAfterDelay(manager: MilaVanApplyPresenterManager, data: RequestStatusData) {
            Logger.d(TAG, "addDelayRefreshTask Runnable", 68, "_RoomLiveChairControlApplyPresenterManager.kt")
            val pendingUids = manager.pendingUids
            val uid = data.uid
            pendingUids.remove(uid)
            val chairIndex =
                ServiceManager.getService(RoomService2::class.java).roomSession.chairsInfo.getChairIndex(data.uid)
            Logger.i(
                TAG,
                "addDelayRefreshTask chairIndex $chairIndex",
                71,
                "_RoomLiveChairControlApplyPresenterManager.kt"
            )
            manager.presenter.view?.updateChairItem(chairIndex)
            manager.delayedTasks.remove(data.uid)
        }
    }

    /**
     * Uids whose requests were still live at the last rebuild. Changed only from the rebuild, the
     * timers and the game-end handler.
     */
    private val pendingUids = mutableSetOf<Long>()
    /**
     * One posted runnable per uid, kept so cancelAllDelayTasks can remove them from ThreadUtil.
     */
    private val delayedTasks = mutableMapOf<Long, Runnable>()

    init {
        // Registers the @Subscribe handlers below. release is the matching unregister.
        AppLogger.registerSafely(this)
    }

    fun handleRequestStatus() {
        val list = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.requestStatusList
        // Clearing and cancelling first means a timer from an earlier list cannot fire after the
        // rebuild.
        this.pendingUids.clear()
        cancelAllDelayTasks()
        list?.forEach { data ->
            Logger.d(TAG, "handleControlRequestStatus it $data", 54, "_RoomLiveChairControlApplyPresenterManager.kt")
            val currentTime = System.currentTimeMillis()
            val id = data.uid

            // A request counts only with a positive uid, positive remaining seconds and an expiry
            // later than now in milliseconds. A request expiring at 1000 ms past now with 0
            // remaining seconds is skipped.
            if (id > 0 && data.remainingTimeSec > 0
                && data.expireTimestamp > currentTime
            ) {
                pendingUids.add(id)
                scheduleDelayRefresh(data)
            }
        }
        // One full refresh after the loop, so chair items re-query isChairPending.
        presenter.view?.updateChairs(presenter.getChairList())
    }

    fun isChairPending(index: Int): Boolean {
        val chairList = presenter.getChairList()
        // Accepts only 0 <= index < size. A null list counts as size 0, so every index returns
        // false, and with 8 chairs index 8 is rejected.
        if ((chairList?.size ?: 0) > index && index > -1) {
            val playerId = chairList?.get(index)?.chair?.player?.id
            // An empty chair or a player id of 0 is never pending.
            return (playerId ?: 0L) > 0 && pendingUids.contains(playerId)
        }
        return false
    }

    fun release() {
        AppLogger.unregisterSafely(this)
        pendingUids.clear()
        cancelAllDelayTasks()
    }

    /**
     * 取消所有计划任务
     */
    private fun cancelAllDelayTasks() {
        delayedTasks.forEach {
            ThreadUtil.removeCallbacks(1, it.value)
        }
        delayedTasks.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveGameEnd(event: LiveGameEndEvent) {
        Logger.i(TAG, "onLiveGameEnd $event", 40, "_RoomLiveChairControlApplyPresenterManager.kt")
        val roomService = ServiceManager.getService(RoomService2::class.java)
        val roomSession = roomService.roomSession
        val roomBaseInfo = roomSession.roomBaseInfo.liveRoomExtendData
        // Acts only when the extend data exists and its liveStatus equals 3. Posted timers are
        // left in place. When they fire they remove an uid that is already gone and redraw that
        // chair again.
        if (roomBaseInfo != null && roomBaseInfo.liveStatus == 3) {
            this.pendingUids.clear()
            presenter.view?.updateChairs(presenter.getChairList())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestStatusDataEvent(event: RequestStatusDataEvent) {
        Logger.i(TAG, "onRequestStatusDataEvent $event", 33, "_RoomLiveChairControlApplyPresenterManager.kt")
        // The event's contents are only logged. Every such event rebuilds from the session's
        // current list.
        handleRequestStatus()
    }

    private fun scheduleDelayRefresh(data: RequestStatusData) {
        Logger.d(
            TAG,
            "addDelayRefreshTask time ${data.remainingTimeSec}",
            66,
            "_RoomLiveChairControlApplyPresenterManager.kt"
        )
        var runnable: Runnable? = null
        runnable = Runnable {
            refreshChairAfterDelay(this, data)
        }
        val delayedTasks = this.delayedTasks
        val id = data.uid
        delayedTasks[id] = runnable

        // The delay comes from remainingTimeSec, not expireTimestamp. 15 remaining seconds post
        // the runnable 15000 ms later.
        ThreadUtil.postDelayed(runnable, data.remainingTimeSec * 1000)
    }
}
