/*
 * Loads paged consumption records over an RPC call and exposes them, together with a money
 * balance, through LiveData. queryConsumRecord runs the request on the IO dispatcher and posts the
 * requested page paired with the returned list. It advances currentPage only when hasMore comes
 * out true, so queryCurrentPage then fetches the following page. The balance is set either from
 * the user session or from an IntBox event delivered on the main thread.
 */
package com.talmero.pcgo.user.consum

import org.greenrobot.eventbus.Subscribe
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import app.rpc.WebExtCall
import com.dalvenix.core.service.ServiceManager
import log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.user.ctrl.UserService2 as UserService
import valuebox.IntBase
import pelbevio.nano.WebExt
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.ThreadMode

class UserConsumRecordViewModel : ViewModel() {

    companion object {
        private const val TAG = "UserConsumRecordViewModel"
    }

    /**
     * Starts false and is recomputed after every successful response that carries data.
     */
    private var hasMore: Boolean = false
    private val recordsLiveData = MutableLiveData<Pair<Int, List<WebExt.ConsumptionDetailInfo>?>>()
    private val moneyLiveData = MutableLiveData<Int>()

    private var records: ArrayList<WebExt.ConsumptionDetailInfo> = arrayListOf()
    /**
     * Next page to request; only a call with page 1 resets it, and only a result with hasMore
     * increments it.
     */
    private var currentPage = AtomicInteger(1)

    fun getHasMore(): Boolean {
        return hasMore
    }

    init {
        // Paired with unregisterSafely in onCleared.
        AppLogger.registerSafely(this)
    }

    fun queryCurrentPage() {
        queryConsumRecord(currentPage.get())
    }

    fun queryConsumRecord(page: Int) {
        if (page == 1) currentPage.set(1)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val req = WebExt.GetConsumptionDetailReq().apply {
                    this.page = page
                }
                Logger.info(TAG, "GetConsumptionDetail req:$req", 51, "_UserConsumRecordViewModel.kt")
                val response = WebExtCall.GetConsumptionDetailCall(req).awaitResponse()
                if (response.isSuccess) {
                    response.data?.apply {
                        // True when count is at most the returned list size; e.g. count 20 with 20
                        // items gives true, count 20 with 15 items gives false, and a null info
                        // list counts as size 0.
                        hasMore = count <= (info?.size ?: 0)
                        if (hasMore) currentPage.incrementAndGet()
                        Logger.info(
                            TAG,
                            "GetConsumptionDetail response count:$count, size:${info?.size}",
                            57,
                            "_UserConsumRecordViewModel.kt"
                        )
                        // Uses postValue, not setValue, because this runs on an IO thread; a null
                        // info list becomes a null list in the pair.
                        recordsLiveData.postValue(Pair(page, info?.toList()))
                    } ?: run {
                        Logger.info(TAG, "GetConsumptionDetail response data.isNull", 60, "_UserConsumRecordViewModel.kt")
                        notifyEmptyResult()
                    }
                } else {
                    Logger.error(TAG, "GetConsumptionDetail error:${response.error}", 64, "_UserConsumRecordViewModel.kt")
                    notifyEmptyResult()
                }
            }
        }
    }

    fun refreshAssetsMoney() {
        // setValue must run on the main thread, so this must be called from it.
        moneyLiveData.setValue(
            ServiceManager.getService(UserService::class.java).userSession.userInfo.gold
        )
    }

    private fun notifyEmptyResult() {
        // Failures after page 1 post nothing, so the last posted value stays in place.
        if (currentPage.get() == 1) recordsLiveData.postValue(Pair(currentPage.get(), null))
    }

    fun getRecordsLiveData(): MutableLiveData<Pair<Int, List<WebExt.ConsumptionDetailInfo>?>> {
        return recordsLiveData
    }

    fun getMoneyLiveData(): MutableLiveData<Int> {
        return moneyLiveData
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssetsMoneyUpdateEvent(event: IntBase.IntBox) {
        moneyLiveData.setValue(
            event.value
        )
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }
}
