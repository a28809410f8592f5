package com.talmero.pcgo.channel.memberlist.mgr.impl

import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel
import pelbevio.nano.Common.CommunityJoinedMember

/**
 * Members picked from the chat group (the @ picker): the pick goes back to the caller. With a
 * single choice the tapped member is the pick and the list closes at once.
 */
class MemberSelectCharGroupMember(viewModel: MemberListViewModel?) : MemberSelectMgr(viewModel) {
    override val single get() = viewModel?.canSelect() == true

    override fun onItemClick(member: CommunityJoinedMember) {
        super.onItemClick(member)
        if (single && selected.isNotEmpty()) viewModel?.onSaved()
    }

    override suspend fun send(ids: LongArray) = null
}
