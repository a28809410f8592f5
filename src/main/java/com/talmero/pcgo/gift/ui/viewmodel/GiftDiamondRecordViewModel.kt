/*
 * Holds Compose state for a two-tab gift record screen and loads its pages with
 * GetGiftRecordListRequest. Each tab has its own PagedRecords state. selectTab switches the tab
 * and may start a first load. loadMore reads the selected tab, requests the next page by its token
 * and replaces that tab's state with a new PagedRecords so observers recompose. setRefresh drives
 * the loading flag with a minimum on-time, and getGiftInfo serves gift base info from a lazily
 * filled cache.
 */
package com.talmero.pcgo.gift.ui.viewmodel

import log.Logger
import giftapi.GiftAvailabilityService
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gift.BagService2 as BagService
import app.rpc.GiftRequest
import com.talmero.pcgo.common.R
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.user.ctrl.UserService2 as UserService
import paging.PagedRecords
import pelbevio.nano.GiftExt

class GiftDiamondRecordViewModel : ViewModel() {

    companion object {
        private const val TAG = "GiftDiamondRecordViewModel"
    }

    /**
     * Records of tab 0; __records2 holds the records of every other tab index.
     */
    private val __records: MutableState<PagedRecords<GiftExt.GiftRecord>> =
        mutableStateOf(PagedRecords())
    private val __records2: MutableState<PagedRecords<GiftExt.GiftRecord>> =
        mutableStateOf(PagedRecords())
    private val __selectTab: MutableState<Int> = mutableStateOf(0)
    private val __loading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Start time of the latest refresh in milliseconds, which setRefresh(false) reads to work out
     * how long to keep the loading flag on.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Filled from the config gift list on first use, keyed by item id.
     */
    private val giftInfoCache: ArrayMap<Long, GiftExt.BaseItemInfo> = ArrayMap()

    val isLoading: Boolean get() = __loading.value

    val selectTabState get() = __selectTab

    val tabIcon: Int get() = if (__selectTab.value == 0) R.drawable.common_tab_left_bg else R.drawable.common_tab_right_bg

    val userId get() = ServiceManager.getService(UserService::class.java).userSession.userInfo.getUserIdStr()
    val diamondAmount2 get() = ServiceManager.getService(BagService::class.java).diamondAmount

    /**
     * Index 0 gives __records and any other index gives __records2.
     */
    fun getRecordsState(index: Int) = if (index == 0) __records else __records2

    fun loadMore(refresh: Boolean = false) {
        viewModelScope.launch {
            // The tab is read once at launch, so the response is stored under the tab selected
            // when the call started, even if the user switches tabs meanwhile.
            val selectTab = selectTabState.value
            // Tab 0 requests type 1 and any other tab requests type 2.
            val reqType = if (selectTab == 0) 1 else 2
            val recordsState = getRecordsState(selectTab)
            Logger.d(TAG, "loadMore, refresh:$refresh reqType:$reqType", 40, "_GiftDiamondRecordViewModel.kt")
            // A refresh clears the token so the first page is requested, and the result then
            // replaces the list instead of being appended to it.
            if (refresh) {
                recordsState.value.pageToken = ""
            } else if (!recordsState.value.hasMore) {
                Logger.i(TAG, "loadMore, no more, return", 46, "_GiftDiamondRecordViewModel.kt")
                return@launch
            }
            val reqBody = GiftExt.GetGiftRecordListReq()
            reqBody.reqType = reqType
            reqBody.pageToken = recordsState.value.pageToken
            val r = GiftRequest.GetGiftRecordListRequest(reqBody).awaitResponse()
            // Called before the error check, so the loading flag is cleared on both failure and
            // success.
            setRefresh(false)
            if (r.error != null) {
                // On error the loaded records are kept and only the error message is set on a
                // copy; assigning a new value is what makes the state notify observers.
                recordsState.value = recordsState.value.copyPage().also {
                    it.setError(r.error!!.getErrorMsg())
                }
                return@launch
            }

            val size = r.data?.records?.size
            Logger.d(TAG, "loadMore, success size:$size", 62, "_GiftDiamondRecordViewModel.kt")
            // An empty token means the first page, so the list starts fresh; otherwise the new
            // page is appended to a copy of what is already loaded.
            val newRecords = if (recordsState.value.pageToken.isEmpty()) {
                PagedRecords()
            } else {
                recordsState.value.copyPage()
            }
            newRecords.apply {
                addRecords(r.data!!.records)
                // hasMore stays true only when the server returned a next token and this page was
                // not empty; for example, an empty page that still carries a token ends paging.
                if (r.data!!.nextPageToken.isNotEmpty()) {
                    pageToken = r.data!!.nextPageToken
                    hasMore = r.data!!.records.isNotEmpty()
                } else {
                    hasMore = false
                }
            }
            recordsState.value = newRecords
        }
    }

    // Keeps the loading state on for at least two seconds after a refresh started.
    fun setRefresh(refresh: Boolean) {
        if (refresh) {
            lastRefreshTime = System.currentTimeMillis()
            __loading.value = refresh
        } else {
            // Time left of the two-second minimum: if the refresh started 500 ms ago this gives
            // 1500, and the flag drops after that delay. If it started 1950 ms ago, the 50 left is
            // under the 100 ms threshold and the flag drops at once.
            val diff = 2000 - (System.currentTimeMillis() - lastRefreshTime)
            if (diff > 100) {
                viewModelScope.launch {
                    delay(diff)
                    __loading.value = refresh
                }
            } else {
                __loading.value = refresh
            }
        }
    }

    fun selectTab(index: Int) {
        Logger.d(TAG, "setSelectTab, index:$index", 78, "_GiftDiamondRecordViewModel.kt")
        this.__selectTab.value = index
        val recordsState = getRecordsState(index)
        // Loads only when the tab has no items yet and hasMore is set, so switching back to a
        // filled tab does not fetch again.
        if (recordsState.value.hasMore && recordsState.value.items.isEmpty()) {
            loadMore(true)
        }
    }

    fun getGiftInfo(giftId: Long): GiftExt.BaseItemInfo {
        // If the config list is empty the cache stays empty and is rebuilt on every call.
        if (giftInfoCache.isEmpty()) {
            ServiceManager.getService(GiftAvailabilityService::class.java).getConfigGiftList().forEach { gift ->
                giftInfoCache[gift.base.itemId] = gift.base
            }
        }
        // An unknown id yields a new empty BaseItemInfo rather than null.
        return giftInfoCache[giftId] ?: GiftExt.BaseItemInfo()
    }
}
