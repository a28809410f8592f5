/*
 * Backs the fans list screen with cursor-based paging over the group service's friendship
 * controller, keeping the cursor in nextPage and hasMore. initDatas resets the cursor, loads a
 * first page of 5 via queryFansGroups and then marks fans as read, and loadMore fetches further
 * pages of PAGE_SIZE and merges them through applyPageResult. The list held by fansList is the
 * same object that later pages append to, so after the first fill observers get only an inserted
 * range on pageEntity. loadState is set to 1 when a paging request finishes, whether it succeeded
 * or not.
 */
package com.talmero.pcgo.im.ui.friend.viewmodel

import log.Logger
import app.config3.AppLogger
import app.im.util.FriendSortUtils
import app.util2.ResourceUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.api.bean.FriendItem
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import app.im4.GroupService
import pelbevio.nano.FriendExt

class FansViewModel : ViewModel() {

    init {
        AppLogger.registerSafely(this)
    }

    /**
     * Paging cursor sent to queryFriendPage; empty means the next response starts the list over.
     */
    private var nextPage = ""
    private var hasMore = true
    private val fansListLiveData = MutableLiveData<ArrayList<FriendItem>>()
    private val pageEntityLiveData = MutableLiveData<Pair<Int, Int>>()
    private val loadStateLiveData = MutableLiveData<Int>()

    /**
     * Returns the live list itself, so adding to it changes what fansList observers hold; a fresh
     * list is only published by applyPageResult's else branch.
     */
    private fun currentList(): ArrayList<FriendItem> {
        return fansListLiveData.value ?: arrayListOf()
    }

    fun toFriendItemMap(frienders: Array<FriendExt.Friender>?): Map<Long, FriendItem> {
        if (frienders.isNullOrEmpty()) {
            return emptyMap()
        }
        // Read before initDatas calls markFansRead, so the new flags reflect the state before this
        // visit.
        val lastReadFansTime = ServiceManager.getService(GroupService::class.java).friendShipCtrl.lastReadFansTime()
        Logger.d(TAG, "getMapList : lastReadFans : $lastReadFansTime")

        // LinkedHashMap keeps the server's order; a repeated id overwrites the item but keeps its
        // first position.
        val map = LinkedHashMap<Long, FriendItem>()
        frienders.forEach {
            val item = FriendItem(it)

            // Only a positive read time counts, and the creation time must be strictly later; with
            // read time 100, created 150 is new and 100 is not, and with read time 0 nothing is
            // new.
            val temp = lastReadFansTime > 0L && it.created > lastReadFansTime

            item.isNewFans = temp
            map[it.id] = item
        }
        return map
    }

    fun applyPageResult(result: FriendExt.GetFriendListByPageRsp?) {
        val list = currentList()
        // Checks the cursor before it is replaced below, so a page arriving after an empty cursor
        // replaces the list instead of appending.
        if (nextPage.isEmpty() && list.isNotEmpty()) {
            list.clear()
        }
        var pageEntity: Pair<Int, Int>? = null
        if (result != null) {
            nextPage = result.pageParam
            // Paging stops only when the server reports no more and the page is not empty
            hasMore = if (result.hasMore || result.list.isNullOrEmpty()) {
                true
            } else {
                false
            }
            if (!result.list.isNullOrEmpty()) {
                // For example, 5 items already shown plus an 8-item page gives pageEntity (5, 8),
                // the inserted range.
                val startIndex = list.size
                var count = 0
                result.list.forEach {
                    list.add(FriendItem(it))
                    count++
                }
                if (count > 0) {
                    pageEntity = startIndex to count
                }
            }
        }

        if (result == null) {
            ToastUtils.show(ResourceUtil.getString(R.string.network_error_try_later))
        }
        val value = fansListLiveData.value

        // A non-empty live value is the same object just appended to, so only the range is sent;
        // an empty or missing one means the list must be published whole.
        if (value?.isNotEmpty() == true) {
            Logger.i(TAG, "loadMore hasMore:$hasMore, nextPage=$nextPage, refresh pageEntity.value:${null != pageEntity}")
            pageEntity?.let { pageEntityLiveData.value = it }
        } else {
            Logger.i(TAG, "loadMore hasMore:$hasMore, nextPage=$nextPage, refresh memberList.value")
            fansListLiveData.value = list
        }
        // Uses setValue, so this must run on the main thread, as loadMore's coroutine does.
        loadStateLiveData.value = 1
    }

    fun initDatas() {
        viewModelScope.launch {
            // Resets paging so queryFansGroups fetches from the start.
            hasMore = true
            nextPage = ""
            val list = FriendSortUtils.toFriendList(queryFansGroups())
            Logger.d(TAG, "initDatas fans, list=${list.size}")
            fansList.postValue(list)

            ServiceManager.getService(GroupService::class.java).friendShipCtrl.markFansRead()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            // hasMore stays true unless a page came back non-empty with hasMore false.
            if (!hasMore) {
                Logger.w(TAG, "loadMore return, cause hasMore:$hasMore, nextPage=$nextPage")
                return@launch
            }

            Logger.d(TAG, "loadMore hasMore:$hasMore, nextPage=$nextPage")

            var result = ServiceManager.getService(GroupService::class.java)
                .friendShipCtrl.queryFriendPage(PAGE_SIZE, nextPage)
            if (result.isSuccess){
                applyPageResult(result.data)
            } else {
                loadStateLiveData.postValue(1)
            }
        }
    }

    suspend fun queryFansGroups(): Map<Long, FriendItem> {
        val ctrl = ServiceManager.getService(GroupService::class.java).friendShipCtrl

        // The first page asks for 5 items; later pages use PAGE_SIZE.
        val result = ctrl.queryFriendPage(5, nextPage)
        var frienders: Array<FriendExt.Friender>? = null
        if (result.isSuccess) {
            val list = result.data
            nextPage = list?.pageParam ?: ""
            hasMore = if (list?.hasMore == true || list?.list.isNullOrEmpty()) {
                true
            } else {
                false
            }
            // A missing list or body yields an empty map rather than an error.
            if (list != null && list.list != null) {
                frienders = list.list
            } else {
                Logger.w(TAG, "queryFansGroups faild, cause list == null")
            }
        } else {
            Logger.w(TAG, "queryFansGroups faild, cause error")
        }
        return toFriendItemMap(frienders)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    val loadState: MutableLiveData<Int>
        get() = loadStateLiveData

    val fansList: MutableLiveData<ArrayList<FriendItem>>
        get() = fansListLiveData


    val pageEntity: MutableLiveData<Pair<Int, Int>>
        get() = pageEntityLiveData


    companion object {
        private const val TAG = "FansViewModel"
        private const val PAGE_SIZE = 8
    }
}
