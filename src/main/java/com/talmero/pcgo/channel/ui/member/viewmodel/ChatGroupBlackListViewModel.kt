/*
 * Pages through a channel's blacklisted players and lets an admin unblock one. loadData sends a
 * cursor-based request for 10 rows and appends the returned players to the list held by
 * playerList. It keeps nextPage and hasMore between calls to drive the next request. The first
 * page publishes the list through playerList, while later pages grow that same list in place and
 * report the added range through listChange. unblockPlayer sends an admin operation, then reload
 * resets paging and fetches from the first page again.
 */
package com.talmero.pcgo.channel.ui.member.viewmodel

import log.Logger
import app.util2.ResourceUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.WebExtCall
import com.talmero.pcgo.channel.R
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.ui.widget.ToastUtils
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt

class ChatGroupBlackListViewModel : ViewModel() {
    var channelId: Long = 0L

    /**
     * Paging cursor sent as the request flag; 0 means the first page.
     */
    private var nextPage: Long = 0L

    private var hasMore: Boolean = true

    val playerList: MutableLiveData<ArrayList<WebExt.ChannelBlackListPlayer>> = MutableLiveData<ArrayList<WebExt.ChannelBlackListPlayer>>()

    val listChange: MutableLiveData<Pair<Int, Int>> = MutableLiveData<Pair<Int, Int>>()

    val pageLoaded: MutableLiveData<Int> = MutableLiveData<Int>()

    private val players: ArrayList<WebExt.ChannelBlackListPlayer>
        get() = if (playerList.value == null) {
            arrayListOf()
        } else playerList.value!!

    fun loadData() {
        if (!hasMore) {
            Logger.d("ChatGroupBlackListViewModel", "loadData, no more data")
            return
        }

        // A cursor of 0, as after reload, marks this as the first page, whose list is posted whole
        // instead of as a range.
        val isFirstPage = nextPage == 0L
        val req = WebExt.GetChannelBackListReq().apply {
            channelId = this@ChatGroupBlackListViewModel.channelId
            flag = nextPage
            pageNum = 10
        }

        Logger.i("ChatGroupBlackListViewModel", "loadData, nextPage=${req.flag}")

        viewModelScope.launch {
            val result = WebExtCall.GetChannelBackListCall(req).awaitResponse()
            // Reads the list once so that every append and the later post use the same instance.
            val players = players
            result.data?.also {
                Logger.i(
                    "ChatGroupBlackListViewModel",
                    "loadData, result size=${it.list?.size}, nextPage=${nextPage}"
                )
                // The flag returned by the server becomes the cursor for the next call.
                nextPage = it.flag
                hasMore = it.more || it.list.isNullOrEmpty()
                it.list?.also { list ->
                    if (list.isNotEmpty()) {
                        val posStart = players.size
                        val itemCount = it.list.size
                        players.addAll(it.list.toList())
                        // Range is posted for every page after the first; e.g. 10 rows
                        // shown plus 10 new gives (10, 10).
                        if (!isFirstPage) {
                            listChange.value = (posStart to itemCount)
                        }
                    }
                }
            } ?: ToastUtils.show(ResourceUtil.getString(CommonR.string.request_failed))

            if (isFirstPage || playerList.value == null) playerList.value = players
            // Posted after every response, including a failed one.
            pageLoaded.value = 1
        }
    }

    /**
     * Clears the existing list in place and resets the cursor, so loadData treats the next fetch
     * as a first page and posts the list again.
     */
    fun reload() {
        hasMore = true
        nextPage = 0
        playerList.value?.also {
            if (it.isNotEmpty()) it.clear()
        }
        loadData()
    }

    fun unblockPlayer(playerId: Long) {
        viewModelScope.launch {
            val req = WebExt.ChannelAdminOperateReq().apply {
                channelId = this@ChatGroupBlackListViewModel.channelId
                this.playerId = playerId
                // unblock operation
                operateType = 2
            }

            val result = WebExtCall.ChannelAdminOperateCall(req).awaitResponse()
            if (result.error == null) {
                ToastUtils.show(ResourceUtil.getString(R.string.unblock_succeed))
            } else {
                ToastUtils.show(result.error?.message.toString())
            }
            // Runs whether the operation succeeded or failed.
            reload()
        }
    }

    companion object
}
