/*
 * Polls a room's hot figures. tryRefreshHot fetches room info, starts a timer and blocks further
 * refreshes until the timer finishes, and when keepRequest is set the finish triggers the next
 * refresh, giving a repeating poll. Results go to hotLiveData as (hot, giftHot) and to
 * playerNumLiveData. init registers the instance through AppLogger so gift-sent events also cause
 * a fetch, and onCleared unregisters it and cancels the timer.
 */
package com.talmero.pcgo.common.ui.hot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.Subscribe
import app.config3.AppLogger
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.dalvenix.core.service.ServiceManager
import room.RoomService2 as RoomService
import gift2.GiftRequestHolder
import gift2.IntValueHolder
import kotlinx.coroutines.launch
import log.Logger
import kotlin.Pair
import org.greenrobot.eventbus.ThreadMode

class RoomHotViewModel : ViewModel(), WeakCountDownTimer.CountdownCallback {

    private var timer: WeakCountDownTimer<*>? = null
    private var keepRequest: Boolean = false
    /**
     * Starts true so the first tryRefreshHot goes through; it is cleared on each refresh and set
     * again only by onCountdownFinish.
     */
    private var shouldRefresh = true

    val hotLiveData = MutableLiveData<Pair<Int, Int>>()
    val playerNumLiveData = MutableLiveData<Int>()

    init {
        AppLogger.registerSafely(this)
    }

    public override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
        timer?.cancel()
        timer = null
    }

    /**
     * 倒计时
     *
     * @param timerIndex 计时器序号
     * @param second     还剩多长时间
     */
    override fun onCountdownTick(timerIndex: Int, second: Int) {

    }

    /**
     * 倒计时结束
     *
     * @param timerIndex timer index
     */
    override fun onCountdownFinish(timerIndex: Int) {
        shouldRefresh = true
        if (keepRequest) {
            tryRefreshHot()
        }
    }

    /**
     * Skips the shouldRefresh gate, so every successful gift send fetches at once without touching
     * the timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftSuccess(event: GiftRequestHolder) {
        Logger.log("RoomHotViewModel", "onSendGiftSuccess", 98, "_RoomHotViewModel.kt")
        requestHotData()
    }

    fun tryRefreshHot() {
        val roomId = ServiceManager.getService(RoomService::class.java).getRoomSession()
            .getRoomBaseInfo().getRoomId()
        Logger.log("RoomHotViewModel", "tryRefreshHot mShouldRefresh=$shouldRefresh roomId=$roomId", 50, "_RoomHotViewModel.kt")
        // A room id of 0 skips the request and leaves shouldRefresh set, so a later call can still
        // refresh.
        if (!shouldRefresh || roomId == 0L) {
            return
        }
        if (timer == null) {
            // Created once, then restarted on each refresh.
            timer = WeakCountDownTimer(60000L, 500L, this)
        }
        timer?.start()
        shouldRefresh = false
        requestHotData()
    }

    fun requestHotData() {
        Logger.log("RoomHotViewModel", "getRefreshHotData", 79, "_RoomHotViewModel.kt")
        val roomId = ServiceManager.getService(RoomService::class.java).getRoomSession()
            .getRoomBaseInfo().getRoomId()
        // The room id is read before launching. On failure nothing is posted, and missing data
        // posts zeros.
        this@RoomHotViewModel.viewModelScope.launch {
            val result = ServiceManager.getService(RoomService::class.java).getRoomBasicMgr()
                .getRoomRequestCtrl().getRoomInfoForTimer(roomId)
            if (result.isSuccess) {
                val hot = result.getData()?.hot ?: 0
                Logger.log("RoomHotViewModel", "hot=$hot", 85, "_RoomHotViewModel.kt")
                val giftHot = result.getData()?.giftHot ?: 0
                // postValue delivers to observers on the main thread, whatever thread the request
                // resumes on.
                hotLiveData.postValue(Pair(hot, giftHot))
                playerNumLiveData.postValue(result.getData()?.playerNum ?: 0)
                AppLogger.postCallback(IntValueHolder(giftHot))
            }
        }
    }

    fun setKeepRequest(keepRequest: Boolean) {
        Logger.log("RoomHotViewModel", "setKeepRequest keepRequest=$keepRequest", 74, "_RoomHotViewModel.kt")
        this.keepRequest = keepRequest
    }

}
