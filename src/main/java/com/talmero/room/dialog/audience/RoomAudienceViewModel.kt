/*
 * Loads a room's gift rank list page by page and publishes each result to rankLiveData as a pair
 * of page number and entries. The shared page counter is reset by init calls and advanced by each
 * non-empty reply, and hasMore tells callers whether another page exists.
 */
package com.talmero.room.dialog.audience

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import log.Logger
import app.rpc.RoomRequest2
import pelbevio.nano.RoomExt.GetRoomGiftRankListReq
import pelbevio.nano.RoomExt.RoomGiftRankInfo

class RoomAudienceViewModel : ViewModel() {
    companion object {
        private const val TAG = "RoomAudienceViewModel"
    }

    /**
     * Next page to request; moves forward only after a non-empty page arrives.
     */
    private var page = 1
    var hasMore = false
        private set

    val rankLiveData = MutableLiveData<Pair<Int, List<RoomGiftRankInfo>>>()

    fun queryAudienceList(roomId: Long, isInit: Boolean) {
        Logger.info(
            TAG,
            "queryAudienceList isInit:$isInit, roomId=$roomId\uff0cget into the method",
            25,
            "_RoomAudienceViewModel.kt"
        )
        viewModelScope.launch {
            if (isInit) {
                page = 1
            }
            val requestPage = page
            val req = GetRoomGiftRankListReq().apply {
                page = requestPage
                this.roomId = roomId
            }

            val res = RoomRequest2.GetRoomGiftRankListRequest(req).awaitResponse()
            // Drops a stale reply: if an init call resets page to 1 while page 3 is in flight, 3
            // no longer matches.
            if (requestPage != this@RoomAudienceViewModel.page) {
                return@launch
            }
            val data = res.data
            if (!res.isSuccess && res.error != null) {
                Logger.warn(TAG, "queryAudienceList isInit:$isInit, roomId=$roomId, page=$page, return  failed=${res.error} ", 37, "_RoomAudienceViewModel.kt")
                return@launch
            }
            val list = data?.rankList
            // An empty page ends paging; observers still get the page number with an empty list.
            if (list.isNullOrEmpty()) {
                Logger.info(TAG, "queryAudienceList isInit:$isInit, roomId=$roomId, page=$page, data empty ", 46, "_RoomAudienceViewModel.kt")
                hasMore = false
                rankLiveData.postValue(Pair(page, mutableListOf()))
                return@launch
            }
            Logger.info(TAG, "queryAudienceList isInit:$isInit, roomId=$roomId, page=$page, success ", 41, "_RoomAudienceViewModel.kt")
            rankLiveData.postValue(Pair(page, list.toList()))
            // Advance after posting: page 1 is posted as 1, and the next call requests 2.
            page++
            hasMore = true
        }
    }
}
