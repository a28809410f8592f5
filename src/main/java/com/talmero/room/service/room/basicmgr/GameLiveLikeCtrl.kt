/*
 * Keeps a room's like count for listeners. Local taps show at once and are batched to the server,
 * and the server total comes from entering the room, polling and room-setting broadcasts. Each
 * rise in the server total is spread over about a minute as random small increments instead of one
 * jump. Data flows from mClickTotalRunnable or saveClickCount into handleNewLikeTotal and
 * updateCacheCount, which fill mCacheData and mAnimData. scheduleRandomLikeAnim and
 * mRandomLikeRunnable then draw from those two, and addLikeNum notifies listeners. reset cancels
 * every posted runnable and bumps mResetGen so that responses to requests made before it are
 * dropped.
 */
package com.talmero.room.service.room.basicmgr

import log.Logger
import app.util.NetworkUtils
import org.greenrobot.eventbus.Subscribe
import app.rpc.RoomRequest2
import app.util2.ThreadUtil
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import room.RoomService2
import roomctrl.LikeController
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import pelbevio.nano.RoomExt

class GameLiveLikeCtrl : BaseRoomCtrl(), LikeController {

    /**
     * False until a total has been taken as the baseline; while false, the next total replaces the
     * count directly instead of being animated.
     */
    private var mHasInitTotalNum: Boolean = false
    /**
     * Last server total already accounted for; rises are measured from it.
     */
    private var mLastTotal = 0L
    /**
     * Count shown to listeners: baseline plus own taps plus animated increments.
     */
    private var mTotalLike = 0L
    /**
     * Taps not yet sent; zeroed as soon as a batch request is built.
     */
    private var mClickCount = 0L
    /**
     * Requests capture this value and ignore their response if reset has incremented it since.
     */
    private var mResetGen = 0

    /**
     * Likes still to be shown, split over remainCount steps sharing remainTotal likes.
     */
    private var mCacheData = CountData(0, 0)
    /**
     * Timing budget for the same steps: remainCount delays sharing remainTotal ms.
     */
    private var mAnimData = CountData(0, 0)

    private val mListeners = CopyOnWriteArrayList<LikeController.LikeListener>()

    private val mSaveClickRunnable = Runnable { saveClickCount() }

    /**
     * One animation step: takes the next random share of cached likes, shows it and schedules the
     * next step; the chain ends when the cache has no steps left and returns 0.
     */
    private val mRandomLikeRunnable = Runnable {
        val addLikeNum = getRandomLike(mCacheData)
        if (addLikeNum <= 0) {
            Logger.warn(TAG, "mRandomLikeRunnable addLikeNum return, cause randomLikeNum <= 0", 44, "_GameLiveLikeCtrl.kt")
            return@Runnable
        }
        Logger.debug(TAG, "mRandomLikeRunnable addLikeNum:$addLikeNum", 48, "_GameLiveLikeCtrl.kt")
        addLikeNum(addLikeNum)
        scheduleRandomLikeAnim()
    }

    /**
     * Polling step, which is skipped without a reschedule when not in the room or with no
     * listeners, and retried later when offline. A handled response reschedules through
     * handleNewLikeTotal, a failure after ERROR_POLL_DELAY, and a null or stale response schedules
     * nothing further.
     */
    private val mClickTotalRunnable = Runnable {
        val isEnter = ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom
        if (!isEnter) {
            Logger.warn(TAG, "ClickLoveTotal return, cause isEnterRoom:$isEnter", 59, "_GameLiveLikeCtrl.kt")
            return@Runnable
        }

        if (mListeners.isNullOrEmpty()) {
            Logger.warn(TAG, "ClickLoveTotal return, cause listeners.isNullOrEmpty()", 64, "_GameLiveLikeCtrl.kt")
            return@Runnable
        }

        if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
            Logger.warn(TAG, "ClickLoveTotal return, cause network is inavailable", 71, "_GameLiveLikeCtrl.kt")
            scheduleClickTotalPoll(NO_NET_POLL_DELAY)
            return@Runnable
        }

        val req = RoomExt.ClickLoveTotalReq()
        req.roomId = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.roomId
        Logger.info(TAG, "ClickLoveTotal request roomId:${req.roomId}", 78, "_GameLiveLikeCtrl.kt")
        // Captured now so a response arriving after reset is ignored.
        val gen = mResetGen
        object : RoomRequest2.ClickLoveTotalRequest(req) {
            override fun onResponse(response: RoomExt.ClickLoveTotalRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "ClickLoveTotal response:$response", 87, "_GameLiveLikeCtrl.kt")
                if (gen == mResetGen) response?.let { handleNewLikeTotal(it.total) }
            }

            override fun isBackground(): Boolean {
                return true
            }

            override fun onFailure(dataException: DataException, fromCache: Boolean) {
                super.onFailure(dataException, fromCache)
                Logger.error(TAG, "ClickLoveTotal error code:${dataException.code} msg${dataException.message}", 95, "_GameLiveLikeCtrl.kt")
                scheduleClickTotalPoll(ERROR_POLL_DELAY)
            }
        }.execute()
    }

    companion object {
        private const val TAG = "GameLiveLikeCtrl"

        /**
         * All delays and times here are in milliseconds.
         */
        private const val ERROR_POLL_DELAY = 60 * 1000L
        private const val NO_NET_POLL_DELAY = 60 * 1000L
        private const val POLL_LIKE_DELAY = 60 * 1000L
        private const val SAVE_CLICK_DELAY = 5 * 1000L
        private const val MAX_CALC_TIME = 60 * 1000L
        private const val MIN_CALC_TIME = 1 * 1000L
    }

    /**
     * The first listener starts polling at once. Then every registered listener, the new one
     * included, gets the current total with a zero increment.
     */
    override fun registerLikeListener(listener: LikeController.LikeListener) {
        if (mListeners.isNullOrEmpty()) {
            Logger.info(TAG, "registerLikeListener start poll", 125, "_GameLiveLikeCtrl.kt")
            scheduleClickTotalPoll()
        }

        mListeners.add(listener)
        Logger.info(TAG, "registerLikeListener notify", 132, "_GameLiveLikeCtrl.kt")
        handleNotify(mTotalLike, 0L)
    }

    /**
     * Removing the last listener cancels the pending poll.
     */
    override fun unregisterLikeListener(listener: LikeController.LikeListener) {
        Logger.info(TAG, "unregisterLikeListener remove", 137, "_GameLiveLikeCtrl.kt")
        mListeners.remove(listener)
        if (mListeners.isNullOrEmpty()) {
            Logger.info(TAG, "unregisterLikeListener stop poll, cause listeners.size == 0", 141, "_GameLiveLikeCtrl.kt")
            ThreadUtil.removeCallbacks(0, mClickTotalRunnable)
        }
    }

    /**
     * Counts the tap for upload, shows it at once with increment 1 and restarts the save timer, so
     * close taps share one request; taps at 0, 2 and 4 s give one request with count 3 at 9 s.
     */
    override fun addLike() {
        Logger.info(TAG, "addLikeCount mTotalLike:$mTotalLike, mClickCount:$mClickCount", 151, "_GameLiveLikeCtrl.kt")
        mClickCount += 1
        addLikeNum(1)
        ThreadUtil.removeCallbacks(0, mSaveClickRunnable)
        ThreadUtil.postDelayed(mSaveClickRunnable, SAVE_CLICK_DELAY)
    }

    override fun onEnterRoom(response: RoomExt.EnterRoomRes?) {
        super.onEnterRoom(response)
        // Uses the enter response's click as the first total; a null response counts as 0.
        Logger.info(TAG, "onEnterRoom init mTotalCount:${response?.click ?: 0L}", 176, "_GameLiveLikeCtrl.kt")
        handleNewLikeTotal(response?.click ?: 0L)
    }

    override fun onExitRoom() {
        super.onExitRoom()
        Logger.info(TAG, "onRoomLeaveSuccess, reset", 289, "_GameLiveLikeCtrl.kt")
        // Runs before reset, so saveClickCount captures the old generation and its response is
        // then ignored.
        saveClickCount()
        reset()
    }

    @Synchronized
    private fun addLikeNum(like: Long) {
        mTotalLike += like
        handleNotify(mTotalLike, like)
    }

    /**
     * Splits remainTotal ms over remainCount steps and mutates likeData. Each draw is uniform
     * below twice the average, with a 500 ms floor, and the last step takes what is left. Example:
     * 4 steps and 60000 ms give a max of 30000; a draw of 12000 leaves 3 steps and 48000 ms.
     * Because of the floor, remainTotal can go negative, and a last step then returns 500.
     */
    private fun getRandomInterval(likeData: CountData): Long {
        Logger.debug("getRandomInterval remainCount:${likeData.remainCount}, remainTotal:${likeData.remainTotal}", 223, "_GameLiveLikeCtrl.kt")
        if (likeData.remainCount <= 0) {
            Logger.warn("getRandomInterval return, likeData.remainCount <= 0", 226, "_GameLiveLikeCtrl.kt")
            return 0
        }

        if (likeData.remainCount == 1L) {
            val interval = likeData.remainTotal
            likeData.remainCount = 0L
            likeData.remainTotal = 0L
            return Math.max(MIN_CALC_TIME / 2, interval)
        }

        // Integer division happens first, e.g. 7 / 2 * 2 = 6.
        val max = likeData.remainTotal / likeData.remainCount * 2
        val interval = Math.max(MIN_CALC_TIME / 2, (Random().nextDouble() * max).toLong())
        likeData.remainCount--
        likeData.remainTotal -= interval
        return interval
    }

    /**
     * Same scheme for like counts, with a floor of 1. Example: 3 steps and 10 likes give a max of
     * 10 / 3 * 2 = 6, so the draw is 1 to 5.
     */
    private fun getRandomLike(likeData: CountData): Long {
        Logger.debug("getRandomLike remainCount:${likeData.remainCount}, remainTotal:${likeData.remainTotal}", 251, "_GameLiveLikeCtrl.kt")
        if (likeData.remainCount <= 0) {
            Logger.warn("getRandomLike return, likeData.remainCount <= 0", 254, "_GameLiveLikeCtrl.kt")
            return 0
        }

        if (likeData.remainCount == 1L) {
            val like = likeData.remainTotal
            likeData.remainCount = 0L
            likeData.remainTotal = 0L
            return Math.max(1, like)
        }

        val max = likeData.remainTotal / likeData.remainCount * 2
        val like = Math.max(1, (Random().nextDouble() * max).toLong())
        likeData.remainCount--
        likeData.remainTotal -= like
        return like
    }

    /**
     * The first total becomes the baseline and is shown as is. Later totals animate only
     * increases: a drop gives 0 and just moves the baseline. Every call reposts the poll for
     * POLL_LIKE_DELAY, replacing any pending one.
     */
    private fun handleNewLikeTotal(total: Long) {
        Logger.info(TAG, "handleNewLikeTotal mHasInitTotalNum:$mHasInitTotalNum, total:$total, mLastTotal:$mLastTotal", 102, "_GameLiveLikeCtrl.kt")
        if (!mHasInitTotalNum) {
            mHasInitTotalNum = true
            mLastTotal = total
            mTotalLike = total
            handleNotify(total, 0)
        } else {
            val addLike = Math.max(0, total - mLastTotal)
            updateCacheCount(total, addLike)
        }

        scheduleClickTotalPoll(POLL_LIKE_DELAY)
    }

    @Synchronized
    private fun updateCacheCount(newTotal: Long, addLike: Long): Boolean {
        mLastTotal = newTotal

        if (addLike <= 0) {
            Logger.warn(TAG, "updateCacheCount return, cause addLike <= 0", 188, "_GameLiveLikeCtrl.kt")
            return true
        }

        val newCacheCount = mCacheData.remainTotal + addLike
        val interval = Math.min(MAX_CALC_TIME, Math.max(MIN_CALC_TIME, MAX_CALC_TIME / newCacheCount))
        val animCount = MAX_CALC_TIME / interval
        Logger.info(TAG, "updateCacheCount total:$newTotal, addLike:$addLike, cacheCount:$newCacheCount, interval:$interval, animCount:$animCount", 196, "_GameLiveLikeCtrl.kt")
        // Both budgets are replaced, so a running animation restarts with the merged amount.
        mAnimData = CountData(animCount, MAX_CALC_TIME)
        mCacheData = CountData(animCount, newCacheCount)
        scheduleRandomLikeAnim()
        return false
    }

    @Subscribe
    fun roomSettingEvent(roomSetEvent: RoomExt.BroadcastRoomSet?) {
        Logger.info(TAG, "roomSettingEvent clickTotal:${roomSetEvent?.click}", 277, "_GameLiveLikeCtrl.kt")
        val clickTotal = roomSetEvent?.click?.toLong() ?: 0L
        if (clickTotal <= 0 || clickTotal < mLastTotal) {
            Logger.warn(TAG, "roomSettingEvent reset, cause clickTotal:${clickTotal}<=0 or <mLastTotal:$mLastTotal", 280, "_GameLiveLikeCtrl.kt")
            reset()
        }

        handleNewLikeTotal(clickTotal)
    }

    private fun scheduleRandomLikeAnim() {
        // Cancelling first keeps at most one step pending.
        ThreadUtil.removeCallbacks(0, mRandomLikeRunnable)
        val interval = getRandomInterval(mAnimData)
        // A zero means the timing budget is spent; leftover likes stay in mCacheData until the
        // next update merges them.
        if (interval <= 0) {
            Logger.warn(TAG, "getRandomInterval return, cause interval <= 0", 211, "_GameLiveLikeCtrl.kt")
            return
        }

        Logger.debug(TAG, "getRandomInterval anim runnable:$interval", 215, "_GameLiveLikeCtrl.kt")
        ThreadUtil.postDelayed(mRandomLikeRunnable, interval)
    }

    /**
     * Replaces any pending poll; the default delay of 0 polls at once.
     */
    private fun scheduleClickTotalPoll(delay: Long = 0L) {
        ThreadUtil.removeCallbacks(0, mClickTotalRunnable)
        ThreadUtil.postDelayed(mClickTotalRunnable, delay)
    }

    private fun saveClickCount() {
        if (mClickCount <= 0) {
            Logger.warn(TAG, "saveClickCount return, cause clickCount <= 0", 312, "_GameLiveLikeCtrl.kt")
            return
        }

        val requestClickCount = mClickCount
        // Zeroed before the request, so taps made during the request go in the next batch.
        mClickCount = 0
        val gen = mResetGen

        val req = RoomExt.ClickLoveRoomReq()
        req.roomId = ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.roomId
        req.count = requestClickCount.toInt()
        Logger.info(TAG, "saveClickCount request roomId:${req.roomId}, clickCount:${req.count}", 320, "_GameLiveLikeCtrl.kt")
        object : RoomRequest2.ClickLoveRoomRequest(req) {
            override fun onResponse(response: RoomExt.ClickLoveRoomRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                if (gen != mResetGen) return
                response?.let {
                    Logger.info(TAG, "saveClickCount response total:${it.total}, mLastTotal:$mLastTotal, count:${it.count}", 326, "_GameLiveLikeCtrl.kt")
                    // The server total includes this batch and others' likes. Example: baseline
                    // 100, count 3, total 110 gives 7 likes from others to animate, since our 3
                    // were shown on tap; the baseline becomes 110.
                    val otherLike = Math.max(0, it.total - mLastTotal - it.count)
                    updateCacheCount(it.total, otherLike)
                }
            }

            override fun onFailure(dataException: DataException, fromCache: Boolean) {
                super.onFailure(dataException, fromCache)
                Logger.error(TAG, "saveClickCount error code:${dataException.code} msg${dataException.message}", 335, "_GameLiveLikeCtrl.kt")
            }
        }.execute()
    }

    private fun handleNotify(total: Long, addNum: Long) {
        // The copy-on-write list lets listeners register or unregister during this loop.
        mListeners.forEach {
            it.onLikeTotalChanged(total, addNum)
        }
    }

    /**
     * Cancels all three runnables and clears counts so the next total starts a fresh baseline.
     */
    private fun reset() {
        Logger.info(TAG, "reset", 297, "_GameLiveLikeCtrl.kt")
        ThreadUtil.removeCallbacks(0, mSaveClickRunnable)
        ThreadUtil.removeCallbacks(0, mRandomLikeRunnable)
        ThreadUtil.removeCallbacks(0, mClickTotalRunnable)

        mHasInitTotalNum = false
        mLastTotal = 0L
        mTotalLike = 0L
        mClickCount = 0L
        mAnimData = CountData(0, 0)
        mCacheData = CountData(0, 0)
        mResetGen++
    }

    /**
     * Mutable so the random draw methods can consume it in place.
     */
    data class CountData(
        var remainCount: Long,
        var remainTotal: Long
    )

}
