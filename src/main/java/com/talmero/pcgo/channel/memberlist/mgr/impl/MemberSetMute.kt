/*
 * Each tap sends its own request, and the local pick changes only once the server agrees, so the
 * picks track the mute state.
 */
package com.talmero.pcgo.channel.memberlist.mgr.impl

import androidx.lifecycle.viewModelScope
import app.rpc.ChatRoomRpcRequest
import app.util2.ErrorUtils
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel
import kotlinx.coroutines.launch
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.Common.CommunityJoinedMember

/**
 * The chat group's members to mute: a tapped row mutes the member (or lifts it) at once; the
 * selected rows are the ones muted here.
 */
class MemberSetMute(viewModel: MemberListViewModel?) : MemberSelectMgr(viewModel) {
    /**
     * Set after any toggle succeeds, so isForceChange reports that the list changed something even
     * though nothing is saved.
     */
    private var changed = false
    /**
     * Holds the uids whose request is still in flight. A second tap on the same member while its
     * request is running is dropped.
     */
    private val pending = HashSet<Any>()

    override fun onItemClick(member: CommunityJoinedMember) {
        viewModel?.viewModelScope?.launch {
            if (!pending.add(member.uid)) return@launch
            val req = ChatRoomExt.ShutUpMemberReq().also {
                it.chatRoomId = chatRoomId
                it.playerId = member.uid
                // Command 0 lifts the mute of a member already marked, and 1 mutes an unmarked
                // one.
                it.command = if (isSelected(member)) 0 else 1
            }
            val error = try {
                ChatRoomRpcRequest.ShutUpMemberRequest(req).awaitResponse().error
            } finally {
                pending.remove(member.uid)
            }
            if (error == null) {
                changed = true
                // single is false here, so the base toggle only flips this member's mark.
                super.onItemClick(member)
            } else {
                ErrorUtils.showError(error)
            }
        }
    }

    /**
     * Nothing remains to send at save, so saving with any marked row closes the list at once.
     */
    override suspend fun send(ids: LongArray) = null

    override fun isForceChange() = changed
}
