/*
 * Watches a room's request-status list and keeps a timer for each entry that has not yet expired.
 * It registers itself through AppLogger.registerSafely in init, and its @Subscribe handler
 * receives RoomSignalN on the main thread. Each signal makes handleRequestStatus drop all earlier
 * uids and timers, rebuild them from the room session and then call onStop. Each timer that fires
 * removes its uid and reports onItemChanged, preceded by onReset when no uids remain pending. The
 * owner must call release to unregister and cancel pending timers.
 */
package room2

import log.Logger
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import app.player3.PlayerListener
import app.room.model.RoomSignalN
import room.RoomService2
import app.util2.ThreadUtil
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.RoomExt

public class RoomLiveAssignControlManager(callback: PlayerListener?) {

    private var callback: PlayerListener? = null
    /**
     * Uids whose expiry timer is pending, in insertion order; getDelayedUids returns this same
     * set, not a copy.
     */
    private val delayedUids = LinkedHashSet<Long>()
    /**
     * Runnables keyed by uid so that cancelDelayedTasks can remove them; a repeated uid replaces
     * the earlier map entry.
     */
    private val delayedTasks = LinkedHashMap<Long, Runnable>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestStatusDataEvent(event: RoomSignalN) {
        Logger.info("RoomLiveAssignControlManager", "onRequestStatusDataEvent $event", 38, "_RoomLiveAssignControlManager.kt")
        handleRequestStatus()
    }

    fun handleRequestStatus() {
        // A null list leaves no pending uids, but onStop is still called below.
        val list = ServiceManager.getService(RoomService2::class.java).getRoomSession().roomBaseInfo.getRequestStatusList()
        delayedUids.clear()
        cancelDelayedTasks()
        if (list != null) {
            val itList = list.iterator()
            while (itList.hasNext()) {
                val data = itList.next()
                Logger.debug("RoomLiveAssignControlManager", "handleControlRequestStatus it $data", 50, "_RoomLiveAssignControlManager.kt")
                val currentTimeMillis = System.currentTimeMillis()
                // An entry qualifies only with uid > 0, remainingTimeSec > 0 and an expiry still
                // ahead; e.g. an expiry of now+5000 adds the uid and posts a 5000 ms timer.
                if (data.uid > 0) {
                    val remainingTimeSec = data.remainingTimeSec
                    if (remainingTimeSec > 0) {
                        val expireTimestamp = data.expireTimestamp
                        if (expireTimestamp > currentTimeMillis) {
                            Logger.debug("RoomLiveAssignControlManager", "distanceTime=" + (expireTimestamp - currentTimeMillis), 54, "_RoomLiveAssignControlManager.kt")
                            delayedUids.add(data.uid)
                            scheduleRefresh(data)
                        }
                    }
                }
            }
        }
        val callback = this.callback
        if (callback != null) {
            callback.onStop()
        }
    }

    fun scheduleRefresh(requestStatusData: RoomExt.RequestStatusData) {
        // Delay until the request's expire time is reached
        val expireTimestamp = requestStatusData.expireTimestamp - System.currentTimeMillis()
        if (expireTimestamp > 0) {
            Logger.debug("RoomLiveAssignControlManager", "addDelayRefreshTask time $expireTimestamp", 67, "_RoomLiveAssignControlManager.kt")
            val runnable = Runnable {
                runDelayedRefresh(this, requestStatusData)
            }
            delayedTasks[requestStatusData.uid] = runnable
            ThreadUtil.postDelayed(runnable, expireTimestamp)
        }
    }

    /**
     * Example with pending {7, 9}: 7 fires, leaving {9}, and only onItemChanged(7) is called; then
     * 9 fires, the set empties, and onReset comes before onItemChanged(9).
     */
    private fun runDelayedRefresh(manager: RoomLiveAssignControlManager, requestStatusData: RoomExt.RequestStatusData) {
        Logger.debug("RoomLiveAssignControlManager", "addDelayRefreshTask Runnable", 69, "_RoomLiveAssignControlManager.kt")
        manager.delayedUids.remove(requestStatusData.uid)
        if (manager.delayedUids.size == 0) {
            val callback = manager.callback
            if (callback != null) {
                callback.onReset()
            }
        }
        val callback2 = manager.callback
        if (callback2 != null) {
            callback2.onItemChanged(requestStatusData.uid)
        }
        Logger.info("RoomLiveAssignControlManager", "addDelayRefreshTask uid " + requestStatusData.uid, 75, "_RoomLiveAssignControlManager.kt")
        manager.delayedTasks.remove(requestStatusData.uid)
    }

    fun cancelDelayedTasks() {
        val itDelayedTasks = delayedTasks.entries.iterator()
        while (itDelayedTasks.hasNext()) {
            // Each stored runnable is withdrawn from ThreadUtil before the map is emptied, so a
            // later rebuild starts without stale timers.
            ThreadUtil.removeCallbacks(1, itDelayedTasks.next().value)
        }
        delayedTasks.clear()
    }

    fun getDelayedUids(): Set<Long> = delayedUids

    /** Unregisters and cancels the timers, for the owner to call when it is destroyed. */
    fun release() {
        AppLogger.unregisterSafely(this)
        delayedUids.clear()
        cancelDelayedTasks()
        callback = null
    }

    /**
     * Runs after the property initializers above, so the null default for callback has already
     * been applied and this assignment keeps the constructor's listener.
     */
    init {
        this.callback = callback
        AppLogger.registerSafely(this)
    }

    companion object
}
