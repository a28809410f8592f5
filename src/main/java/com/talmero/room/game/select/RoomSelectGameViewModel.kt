/*
 * Loads pages of selectable games from the room service on the IO dispatcher and publishes each
 * page as a pair of its page number and games. A refresh resets to page 1 and clears hasMore,
 * while any other call asks for the page after the last successful one. page and hasMore change
 * only on a successful response that carries data. Failures post an empty list only while page is
 * still 1.
 */
package com.talmero.room.game.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import room.RoomService2 as RoomService
import pelbevio.nano.Common.GameSimpleNode
import pelbevio.nano.WebExt.GetRoomSetGameReq

class RoomSelectGameViewModel : ViewModel() {
    companion object

    /**
     * Taken from the response's more flag, and read by the activity to decide whether scrolling
     * requests another page.
     */
    var hasMore = false
        private set
    val gameListLiveData = MutableLiveData<Pair<Int, List<GameSimpleNode>>>()

    /**
     * The last page that loaded successfully, starting at 1.
     */
    private var page = 1

    /**
     * Because nothing is posted unless page is 1, a failed later page leaves the list already
     * shown untouched.
     */
    private fun postEmptyResult() {
        if (page == 1) {
            gameListLiveData.postValue(
                Pair(
                    page, ArrayList()
                )
            )
        }
    }

    fun getChannelMoreData(refresh: Boolean, searchMsg: String = "") {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // For example, after page 2 has loaded, a load-more asks for page 3, while a
                // refresh asks for page 1 whatever page holds.
                var currentPage = page + 1
                if (refresh) {
                    hasMore = false
                    currentPage = 1
                }
                val req = GetRoomSetGameReq().apply {
                    page = currentPage
                    this.searchMsg = searchMsg
                }
                val roomBasicManager =
                    (ServiceManager.getService(RoomService::class.java)).roomBasicMgr.roomBasicManager
                val result = roomBasicManager.getRoomSetGame(req)
                Logger.d(
                    "RoomSelectGameViewModel",
                    "getChannelMoreData page $currentPage result ${result.isSuccess}",
                    44,
                    "_RoomSelectGameViewModel.kt"
                )
                if (result.isSuccess) {
                    val res = result.data ?: run {
                        postEmptyResult()
                        return@withContext
                    }
                    // This is the only place page is updated, so a failed request for page 3
                    // leaves it at 2 and the next load-more asks for page 3 again.
                    page = currentPage
                    hasMore = res.more
                    gameListLiveData.postValue(
                        Pair(
                            page, res.gameList.toList()
                        )
                    )
                } else {
                    postEmptyResult()
                }
            }
        }
    }
}
