package com.talmero.pcgo.channel.memberlist.mgr.impl

import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel
import pelbevio.nano.Common.CommunityJoinedMember

/** The chat group's members to look at: a tapped row shows the member's user card. */
class MemberListShowChatGroupMember(viewModel: MemberListViewModel?) : MemberSelectMgr(viewModel) {
    override fun isSelectable() = false

    override fun onItemClick(member: CommunityJoinedMember) = showUserCard(member.uid)

    override suspend fun send(ids: LongArray) = null
}
