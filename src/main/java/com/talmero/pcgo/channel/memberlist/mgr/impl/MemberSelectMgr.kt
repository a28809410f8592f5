package com.talmero.pcgo.channel.memberlist.mgr.impl

import androidx.lifecycle.viewModelScope
import app.memberlist.BaseMemberListDataMgr
import com.dalvenix.core.data.exception.DataException
import app.util2.ErrorUtils
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel
import kotlinx.coroutines.launch
import memberlist.mgr.MemberListMgr
import pelbevio.nano.Common.CommunityJoinedMember

/**
 * The modes' common part: the chat room's members (or the community's, [ofChatRoom] false) asked
 * with [reqType] (0 all members, 1 the admins), rows picked and unpicked by a tap (one at a time
 * when [single]), and save sending [send] for the picked ids.
 */
abstract class MemberSelectMgr(
    viewModel: MemberListViewModel?,
    private val ofChatRoom: Boolean = true,
    private val reqType: Int = 0,
) : BaseMemberListDataMgr(viewModel), MemberListMgr {

    protected val selected = LinkedHashMap<Long, CommunityJoinedMember>()

    protected val chatRoomId get() = viewModel?.listParams?.chatRoomId ?: 0L
    protected val communityId get() = viewModel?.listParams?.communityId ?: 0

    protected open val single = false

    override fun loadMembers(pageToken: String) {
        val params = viewModel?.listParams
        if (ofChatRoom) getChatRoomMemberListData(params?.chatRoomId, pageToken, reqType)
        else getCommunityMemberListData(params?.communityId, pageToken, reqType)
    }

    override fun search(searchKey: String) {
        val params = viewModel?.listParams
        if (ofChatRoom) searchChatRoomMemberByKey(params?.chatRoomId, params?.communityId, searchKey, reqType)
        else searchCommunityMemberByKey(params?.communityId, searchKey, reqType)
    }

    override fun isSelectable() = true

    override fun isSelected(member: CommunityJoinedMember) = selected.containsKey(member.uid)

    override fun onItemClick(member: CommunityJoinedMember) {
        if (selected.remove(member.uid) == null) {
            if (single) selected.clear()
            selected[member.uid] = member
        }
        viewModel?.onSelectedChanged()
    }

    override fun getSelectedMembers() = selected.values.toList()

    override fun save() {
        val ids = selected.keys.toLongArray()
        if (ids.isEmpty()) {
            showToast()
            return
        }
        viewModel?.viewModelScope?.launch {
            val error = send(ids)
            if (error == null) viewModel?.onSaved() else ErrorUtils.showError(error)
        }
    }

    /** Sends the change for the picked ids; the error, or null on success. */
    protected abstract suspend fun send(ids: LongArray): DataException?

    override fun isForceChange() = false
}
