/*
 * Hands community ownership to exactly one picked member; single turns a new tap into a
 * replacement of the previous pick.
 */
package com.talmero.pcgo.channel.memberlist.mgr.impl

import channel.community.CommunityMemberService
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel

/** The one community member picked to become its owner. */
class MemberTransferCommunityOwner(viewModel: MemberListViewModel?) : MemberSelectMgr(viewModel, ofChatRoom = false) {
    override val single = true

    /**
     * ids[0] exists because save returns early with a toast when nothing is picked.
     */
    override suspend fun send(ids: LongArray) = ServiceManager.getService(CommunityMemberService::class.java)
        .transferCommunityOwner(communityId, ids[0]).error
}
