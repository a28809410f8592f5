/*
 * Takes the admin role away from the picked community admins. The admin list is loaded with
 * reqType 1, and all the ids go in one call.
 */
package com.talmero.pcgo.channel.memberlist.mgr.impl

import channel.community.CommunityMemberService
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel

/** The community's admins picked to lose the admin role. */
class MemberDeleteCommunityManager(viewModel: MemberListViewModel?) :
    MemberSelectMgr(viewModel, ofChatRoom = false, reqType = 1) {
    /**
     * The ids are passed in the third slot with null in the second, the reverse of
     * MemberSelectCommunityManager's call.
     */
    override suspend fun send(ids: LongArray) = ServiceManager.getService(CommunityMemberService::class.java)
        .appointCommunityAdmins(communityId, null, ids).error
}
