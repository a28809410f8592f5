/*
 * Loads a chat room's members page by page and lets the user mute or unmute a single member or the
 * whole room, publishing results through LiveData. loadData asks for 30 members at a time using a
 * cursor returned by the server, appends them to one shared list, and reports which index range
 * was added. The two mute actions share one in-flight flag, so only one request of either kind
 * runs at a time. Each call is launched on viewModelScope and writes LiveData values after the
 * response arrives.
 */
package com.talmero.pcgo.channel.ui.member.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.ChatRoomRpcRequest
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager
import log.Logger
import kotlinx.coroutines.launch
import app.im4.GroupService
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.WebExt.ChannelJoinPlayer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @Description : 频道管理成员禁言ViewModel
 */
@StabilityInferred(parameters = 0)
class GroupSettingShutUpViewModel : ViewModel() {

    companion object {
        private const val TAG = "ChatGroupMemberListViewModel"
    }

    /**
     * Paging cursor: sent as the request's flag, replaced by the flag in each response, and reset
     * to 0 by refresh.
     */
    private var nextFlag: Long = 0L
    /**
     * Once false, loadData returns at once until refresh sets it back to true.
     */
    private var hasMore = true
    /**
     * Shared by setShutUp and setShutUpAll, so a tap on either action while one request is pending
     * is skipped and logged.
     */
    private var clickRequesting = AtomicBoolean(false)

    var chatRoomId: Long = 0L

    /**
     * Filled with ChannelJoinPlayer entries; the list is mutated in place, and new pages are
     * announced through pageRange.
     */
    val memberList = MutableLiveData<ArrayList<Any?>>()
    /**
     * Holds the start index and the item count of the page just appended, for example (30, 30)
     * when a second full page follows 30 existing items.
     */
    val pageRange = MutableLiveData<Pair<Int, Int>>()

    // 1: loading finished
    val loadingState: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * Index of the member whose mute state was last updated by setShutUp.
     */
    val changedPosition = MutableLiveData<Int>()

    val isShutUpAll = MutableLiveData<Boolean>(false)

    /**
     * If the group info is missing, the current value is kept as it is.
     */
    private fun refreshShutUpAllState() {
        val groupInfo = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(chatRoomId)
        groupInfo?.let {
            isShutUpAll.value = groupInfo.allShutUpFlag == 1
        }
    }

    private fun currentMembers(): ArrayList<Any?> =
        memberList.value ?: arrayListOf()

    fun clearMemberList() {
        // Clears in place without setting a new value, so observers are not notified.
        if (memberList.value?.isNotEmpty() == true) memberList.value?.clear()
    }

    fun toArrayList(array: Array<ChannelJoinPlayer>): ArrayList<ChannelJoinPlayer> {
        val list = ArrayList<ChannelJoinPlayer>()
        list.addAll(array)
        return list
    }

    /**
     * Reads the cached group info directly and returns false when there is none.
     */
    fun isGroupShutUpAll(): Boolean {
        val groupInfo = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(chatRoomId)
        return groupInfo?.allShutUpFlag == 1
    }

    fun loadData(isRefresh: Boolean = false) {
        if (!hasMore) {//没有下一页数据
            Logger.w(TAG, "loadData, no more data", 60, "_GroupSettingShutUpViewModel.kt")
            return
        }
        val req = ChatRoomExt.GetChatRoomJoinPlayerReq()
        req.chatRoomId = chatRoomId
        req.flag = nextFlag
        // Page size.
        req.num = 30
        Logger.i(TAG, "loadData, nextPage=$nextFlag", 68, "_GroupSettingShutUpViewModel.kt")
        viewModelScope.launch {
            val res =
                ChatRoomRpcRequest.GetChatRoomJoinPlayerRequest(req).awaitResponse()
            var offset = -1
            if (isRefresh) {
                // The list is cleared only after the response arrives, so the old items stay
                // visible while the request is pending.
                clearMemberList()
            }
            var curList = currentMembers()
            // Publishing the empty list makes memberList hold the same instance that addAll fills
            // below, including when it was null.
            if (curList.size <= 0) {
                memberList.value = curList
            }

            res.data?.apply {
                Logger.i(
                    TAG,
                    "loadData, result size=${list.size}, nextPage=$nextFlag",
                    80,
                    "_GroupSettingShutUpViewModel.kt"
                )

                nextFlag = this.flag
                // stays true unless the server reports no more pages and this page is not empty
                hasMore = !(!this.more && !list.isNullOrEmpty())
                offset = curList.size
                if (!list.isNullOrEmpty()) {
                    var curSize = list.size
                    curList.addAll(toArrayList(list))
                    pageRange.value = Pair(offset, curSize)
                }
            } ?: run {
                // A missing response body shows a toast, but loading is still marked finished
                // below.
                ToastUtils.show(ResourceUtil.getString(R.string.request_failed))
            }
            refreshShutUpAllState()
            loadingState.value = 1
        }
    }

    /**
     * Resets the cursor before loading, because loadData does nothing while hasMore is false.
     */
    fun refresh() {
        hasMore = true
        nextFlag = 0L
        loadData(true)
    }

    fun setShutUp(item: ChannelJoinPlayer) {
        viewModelScope.launch {
            if (!clickRequesting.get()) {
                clickRequesting.set(true)

                // 1 asks the server to mute the member and 0 to unmute, so the command is the
                // opposite of the current state.
                var toCommand = if (item.isShutUp) 0 else 1
                val req = ChatRoomExt.ShutUpMemberReq()
                req.chatRoomId = chatRoomId
                req.playerId = item.playerId
                req.command = toCommand
                val result = ChatRoomRpcRequest.ShutUpMemberRequest(req).awaitResponse()
                val success = result.error == null
                if (!success) {
                    ToastUtils.show(result.error?.message.toString())
                }
                // Success flips the member's state, and failure leaves it as it was. For example,
                // a muted member whose unmute (0) fails stays muted (true).
                item.isShutUp = when (toCommand) {
                    1 -> success
                    else -> !success
                }
                // Finds the member by equality and publishes its index so that a single row can be
                // redrawn.
                for (i in 0 until memberList.value!!.size) {
                    if (memberList.value!![i] == item) {
                        changedPosition.value = i
                        break
                    }
                }
                clickRequesting.set(false)
            } else {
                Logger.w(TAG, "setShutUpAll, clickRequesting, skip", 145, "_GroupSettingShutUpViewModel.kt")
            }
        }
    }

    fun setShutUpAll(shutUp: Boolean) {
        viewModelScope.launch {
            if (!clickRequesting.get()) {
                clickRequesting.set(true)

                val req = ChatRoomExt.ShutUpAllMemberReq()
                val toCommand = if (shutUp) 1 else 0
                req.chatRoomId = chatRoomId
                req.command = toCommand
                val result =
                    ChatRoomRpcRequest.ShutUpAllMemberRequest(req).awaitResponse()
                val success = result.error == null
                // With no cached group info, the flag is not updated and isShutUpAll is not
                // refreshed.
                val groupInfo = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(chatRoomId)
                // The cached group info records a mute-all flag of 1 only when the group ends up fully muted,
                // then isShutUpAll is republished from it.
                groupInfo?.apply {
                    if (shutUp) {
                        setCount(if (success) 1 else 0)
                    } else {
                        setCount(if (success) 0 else 1)
                    }
                    refreshShutUpAllState()
                }
                // Released only after the response is handled, so later taps are accepted again.
                clickRequesting.set(false)
            } else {
                Logger.w(TAG, "setShutUpAll, clickRequesting, skip", 119, "_GroupSettingShutUpViewModel.kt")
            }
        }
    }
}
