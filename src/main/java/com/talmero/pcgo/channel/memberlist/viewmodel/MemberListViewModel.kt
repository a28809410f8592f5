package com.talmero.pcgo.channel.memberlist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.common.MemberType
import app.chat.member.MemberListEnterParams
import app.im4.GroupService
import app.rpc.ChatRoomRpcRequest
import app.util2.ErrorUtils
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import log.Logger
import memberlist.mgr.MemberListMgr
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.Common.CommunityJoinedMember

/**
 * The member list's state: the pages of members (the mode's selector asks for them, 30 a page),
 * the search result, the mute-all switch of the mute mode, and whether the list changed something.
 */
class MemberListViewModel : ViewModel() {
    var listParams: MemberListEnterParams? = null
        private set
    private var selector: MemberListMgr? = null
    private var nextPageToken = ""
    private var changed = false
    private var listBeforeSearch: List<CommunityJoinedMember>? = null

    /** A page: the token it was asked with ("" for the first page) and its members. */
    val pageLiveData = MutableLiveData<Pair<String, List<CommunityJoinedMember>>>()
    /** The search result. */
    val membersLiveData = MutableLiveData<List<CommunityJoinedMember>>()
    val muteLiveData = MutableLiveData<Boolean>()
    val selectedLiveData = MutableLiveData<List<CommunityJoinedMember>>()
    val dismissLiveData = MutableLiveData<Boolean>()

    fun initParams(params: MemberListEnterParams?) {
        listParams = params
        if (params?.memberType == MemberType.SET_MUTE_FOR_CHAT_GROUP_MEMBER) {
            val groupInfo = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(params.chatRoomId ?: 0L)
            muteLiveData.value = groupInfo?.allShutUpFlag == 1
        }
    }

    fun setSelector(selector: MemberListMgr?) {
        this.selector = selector
    }

    /** Whether a tap picks one member at once (single choice), so the list needs no save. */
    fun canSelect() = listParams?.isForceSingleChoose == true

    fun refresh(isFromUser: Boolean) {
        Logger.i(TAG, "refresh isFromUser=$isFromUser")
        nextPageToken = ""
        selector?.loadMembers("")
    }

    fun hasMore() = nextPageToken.isNotEmpty()

    fun loadMore() {
        selector?.loadMembers(nextPageToken)
    }

    fun updateMemberList(nextPageToken: String?, pageToken: String, members: List<CommunityJoinedMember>?) {
        this.nextPageToken = nextPageToken ?: ""
        pageLiveData.value = pageToken to members.orEmpty()
    }

    fun search(searchKey: String) {
        selector?.search(searchKey)
    }

    fun updateSearchResult(members: List<CommunityJoinedMember>?) {
        membersLiveData.value = members.orEmpty()
    }

    /** Keeps the rows shown before a search; [getSearchMembers] gives them back when it ends. */
    fun setSelectedMembers(members: List<CommunityJoinedMember>?) {
        listBeforeSearch = members
    }

    fun getSearchMembers() = listBeforeSearch

    fun getSelectedMembers() = selector?.getSelectedMembers()

    fun onSelectedChanged() {
        selectedLiveData.value = selector?.getSelectedMembers()
    }

    fun isMuteOn() = muteLiveData.value == true

    /** The mute-all switch: the whole chat group is muted (or let speak again) on the server. */
    fun setMuteOn(on: Boolean) {
        viewModelScope.launch {
            val req = ChatRoomExt.ShutUpAllMemberReq().also {
                it.chatRoomId = listParams?.chatRoomId ?: 0L
                it.command = if (on) 1 else 0
            }
            val error = ChatRoomRpcRequest.ShutUpAllMemberRequest(req).awaitResponse().error
            if (error == null) {
                changed = true
                muteLiveData.value = on
            } else {
                ErrorUtils.showError(error)
            }
        }
    }

    fun save() {
        selector?.save()
    }

    /** The mode's change went through (or a single pick was made): the list closes. */
    fun onSaved() {
        changed = true
        dismissLiveData.value = true
    }

    fun hasChange() = changed

    companion object {
        private const val TAG = "MemberListViewModel"
    }
}
