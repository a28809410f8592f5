/*
 * Loads a community's channel and chat-room settings page, and sends create, delete and reorder
 * requests for channels and chat rooms, each as a suspending WebExtCall launched in
 * viewModelScope. Call setCommunityId before deleteContent, addChatRoom, addChannel and sortAll,
 * because they read the stored communityId; getCommunityChannelGroups takes its id as an argument
 * instead. Results reach the UI in three ways: posts to chatSettingPage, deleteResult and
 * sortResult, toasts, and, for additions, the new item assigned to HomeChannelDragManager's
 * insertChannel or insertChatroom. sortAll reads the order it sends from
 * HomeChannelDragManager.getChannels(), so the drag state held there decides the order saved. The
 * loading flag is raised before each launched request and lowered at the end of that coroutine.
 */
package com.talmero.pcgo.home.community.channel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.WebExtCall
import app.util2.ResourceUtil
import com.talmero.pcgo.common.R
import observers.HomeChannelDragManager
import home.model.ChannelSettingDataItem
import home.model.ChatRoomSettingDataItem
import kotlinx.coroutines.launch
import log.Logger
import ui.helper.ToastUtils
import pelbevio.nano.WebExt.CommunityChannelSort
import pelbevio.nano.WebExt.DelMultiChannelOrChatRoomReq
import pelbevio.nano.WebExt.GetCommunityChannelChatSettingPageReq
import pelbevio.nano.WebExt.GetCommunityChannelChatSettingPageRes
import pelbevio.nano.WebExt.ModCommunityChannelChatRoomReq
import pelbevio.nano.WebExt.ModCommunityChannelChatSortReq
import pelbevio.nano.WebExt.ModCommunityChannelSettingReq
import pelbevio.nano.WebExt.MultiChannelOrChatRoom

class HomeChannelChatroomManageViewModel : ViewModel() {
    /**
     * Stays 0 until setCommunityId is called; every request except getCommunityChannelGroups reads
     * it.
     */
    private var communityId: Int = 0
    /**
     * The Boolean is the success flag; on any failure the second item is a newly built, empty
     * GetCommunityChannelChatSettingPageRes, so observers must check the flag before using the
     * content.
     */
    val chatSettingPage = MutableLiveData<Pair<Boolean, GetCommunityChannelChatSettingPageRes>>()
    /**
     * Set only by sortAll: true on success, false on error, and not posted at all when the channel
     * list is null or empty.
     */
    val sortResult = MutableLiveData<Boolean>()
    private val addResult = MutableLiveData<Boolean>()
    /**
     * Only ever posts true; a failed delete shows the error message as a toast and leaves this
     * value as it was.
     */
    val deleteResult = MutableLiveData<Boolean>()
    /**
     * Starts true, so the screen counts as loading before the first fetch finishes; the private
     * setter means only this ViewModel's requests change it.
     */
    var loading: Boolean = true
        private set

    fun setCommunityId(id: Int) {
        communityId = id
    }

    /**
     * The id is used for this request only and is not stored, so later delete, add or sort calls
     * still use whatever setCommunityId last set.
     */
    fun getCommunityChannelGroups(id: Int) {
        Logger.d(
            TAG,
            "getCommunityChannelGroups(),id=$id",
            138,
            "_HomeChannelChatroomManageViewModel.kt"
        )
        loading = true
        viewModelScope.launch {
            val req = GetCommunityChannelChatSettingPageReq()
            req.communityId = id
            val result = WebExtCall.GetCommunityChannelChatSettingPageCall(req).executeSuspend()
            // Three outcomes: success with data posts true and the list; success with null data
            // and a failed call both post false with an empty response.
            if (result.isSuccess) {
                val list = result.data
                if (list != null) {
                    Logger.d(
                        TAG,
                        "getCommunityChannelGroups(),success,list=${result.data}",
                        146,
                        "_HomeChannelChatroomManageViewModel.kt"
                    )
                    chatSettingPage.postValue(true to list)
                } else {
                    Logger.e(
                        TAG,
                        "getCommunityChannelGroups(),failed,data is null",
                        149,
                        "_HomeChannelChatroomManageViewModel.kt"
                    )
                    chatSettingPage.postValue(false to GetCommunityChannelChatSettingPageRes())
                }
            } else {
                Logger.e(
                    TAG,
                    "getCommunityChannelGroups(),failed,code=${result.error?.code},msg=${result.error?.message}",
                    153,
                    "_HomeChannelChatroomManageViewModel.kt"
                )
                chatSettingPage.postValue(false to GetCommunityChannelChatSettingPageRes())
            }
            // Placed after all branches so the flag is cleared whichever of the three outcomes
            // happened.
            loading = false
        }
    }

    fun deleteContent(delList: List<MultiChannelOrChatRoom>) {
        Logger.d(
            TAG,
            "deleteContent() ,delList=$delList",
            81,
            "_HomeChannelChatroomManageViewModel.kt"
        )
        loading = true
        viewModelScope.launch {
            val req = DelMultiChannelOrChatRoomReq()
            req.communityId = communityId
            // All items go in one request, in the order of delList.
            req.delList = delList.toTypedArray()
            WebExtCall.DelMultiChannelOrChatRoomCall(req).executeSuspend()
                .onSuccess {
                    Logger.d(
                        TAG,
                        "deleteContent result=$it",
                        90,
                        "_HomeChannelChatroomManageViewModel.kt"
                    )
                    // Success shows the resource string h1, the same text used on success by
                    // addChatRoom, addChannel and sortAll.
                    ToastUtils.showText(ResourceUtil.getString(R.string.h1))
                    deleteResult.postValue(true)
                }
                .onError {
                    Logger.e(
                        TAG,
                        "deleteContent error=$it",
                        94,
                        "_HomeChannelChatroomManageViewModel.kt"
                    )
                    ToastUtils.showText(it.message)
                }
            loading = false
        }
    }

    /**
     * channelId is the parent channel of the new room; the room itself has no id yet, so
     * chatRoomId is sent as 0L and the id comes back in the response as it.chatRoomId.
     */
    fun addChatRoom(channelId: Int, name: String) {
        Logger.d(
            TAG,
            "addChatRoom() ,name=$name",
            59,
            "_HomeChannelChatroomManageViewModel.kt"
        )
        loading = true
        viewModelScope.launch {
            val req = ModCommunityChannelChatRoomReq()
            req.community = communityId
            req.channelId = channelId
            req.chatRoomId = 0L
            req.name = name
            WebExtCall.ModCommunityChannelChatRoomCall(req).executeSuspend()
                .onSuccess {
                    Logger.d(
                        TAG,
                        "addChatRoom result=$it",
                        69,
                        "_HomeChannelChatroomManageViewModel.kt"
                    )
                    ToastUtils.showText(ResourceUtil.getString(R.string.h1))
                    // The new room is not added to chatSettingPage; it goes to
                    // HomeChannelDragManager as a pair of the parent channel id and a default item
                    // built from the returned id and the name passed in here.
                    HomeChannelDragManager.insertChatroom = Pair(channelId, ChatRoomSettingDataItem.createDefault(it.chatRoomId, name))
                }
                .onError {
                    Logger.e(
                        TAG,
                        "addChatRoom error=$it",
                        73,
                        "_HomeChannelChatroomManageViewModel.kt"
                    )
                    ToastUtils.showText(it.message)
                }
            loading = false
        }
    }

    /**
     * Follows the same pattern as addChatRoom: channelId is sent as 0 and the response carries the
     * id of the new channel.
     */
    fun addChannel(name: String) {
        Logger.d(
            TAG,
            "addChannel() ,name=$name",
            38,
            "_HomeChannelChatroomManageViewModel.kt"
        )
        loading = true
        viewModelScope.launch {
            val req = ModCommunityChannelSettingReq()
            req.communityId = communityId
            req.channelId = 0
            req.name = name
            WebExtCall.ModCommunityChannelSettingCall(req).executeSuspend()
                .onSuccess {
                    Logger.d(
                        TAG,
                        "addChannel result=$it",
                        47,
                        "_HomeChannelChatroomManageViewModel.kt"
                    )
                    ToastUtils.showText(ResourceUtil.getString(R.string.h1))
                    // The returned channelId is turned into an Int with toInt() for
                    // ChannelSettingDataItem, and sortAll turns it back into a Long with toLong()
                    // when it sends the order.
                    HomeChannelDragManager.insertChannel = ChannelSettingDataItem.createDefault(it.channelId.toInt(), name)
                }
                .onError {
                    Logger.e(
                        TAG,
                        "addChannel error=$it",
                        51,
                        "_HomeChannelChatroomManageViewModel.kt"
                    )
                    ToastUtils.showText(it.message)
                }
            loading = false
        }
    }

    /**
     * Sends the current channel order held by HomeChannelDragManager, and each channel's chat-room order,
     * as one request. The order of sortList and chatRoomIds follows HomeChannelDragManager's lists exactly.
     */
    fun sortAll() {
        val list = HomeChannelDragManager.getChannels()
        Logger.d(
            TAG,
            "sortAll(),list=$list",
            103,
            "_HomeChannelChatroomManageViewModel.kt"
        )
        // With a null or empty list no request is sent, loading keeps its current value and
        // sortResult is not posted.
        if (!list.isNullOrEmpty()) {
            loading = true
            viewModelScope.launch {
                val req = ModCommunityChannelChatSortReq()
                req.communityId = communityId
                val sortList = ArrayList<CommunityChannelSort>()
                // Example: channel 3 with rooms 7 and 9, then channel 5 with no rooms, gives
                // sortList [{3, [7, 9]}, {5, chatRoomIds unset}], in that order.
                list.forEach {
                    val sort = CommunityChannelSort()
                    sort.channelId = it.channelId.toLong()
                    // Channels without chat rooms are sent with their id only
                    if (!it.chatRoomItemList.isNullOrEmpty()) {
                        sort.chatRoomIds = it.chatRoomItemList?.map { data -> data.chatroomId }?.toLongArray()
                    }
                    sortList.add(sort)
                }
                req.list = sortList.toTypedArray()
                WebExtCall.ModCommunityChannelChatSortCall(req).executeSuspend()
                    .onSuccess {
                        Logger.d(
                            TAG,
                            "ModCommunityChannelChatSort result=$it",
                            125,
                            "_HomeChannelChatroomManageViewModel.kt"
                        )
                        ToastUtils.showText(ResourceUtil.getString(R.string.h1))
                        sortResult.postValue(true)
                    }
                    .onError {
                        Logger.e(
                            TAG,
                            "ModCommunityChannelChatSort error=$it",
                            129,
                            "_HomeChannelChatroomManageViewModel.kt"
                        )
                        ToastUtils.showText(it.message)
                        // A failed sort posts false, so observers of sortResult get a value
                        // whether the request works or not.
                        sortResult.postValue(false)
                    }
                loading = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // HomeChannelDragManager is shared state that this ViewModel adds to. It is released here, so the
        // data it holds does not outlive this screen.
        HomeChannelDragManager.reset()
    }

    companion object {
        /**
         * The tag differs from the class name, so search the logs of every method here by this
         * string.
         */
        private const val TAG = "HomeChannelGroupsManageViewModel"
    }
}
