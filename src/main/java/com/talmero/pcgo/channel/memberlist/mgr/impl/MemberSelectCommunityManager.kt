/*
 * Makes the picked community members its admins, sending all the ids in one call.
 */
package com.talmero.pcgo.channel.memberlist.mgr.impl

import channel.community.CommunityMemberService
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel

/** The community's members picked to be made its admins. */
class MemberSelectCommunityManager(viewModel: MemberListViewModel?) : MemberSelectMgr(viewModel, ofChatRoom = false) {
    /**
     * The ids go in the second slot and null in the third, the reverse of the delete mode.
     */
    override suspend fun send(ids: LongArray) = ServiceManager.getService(CommunityMemberService::class.java)
        .appointCommunityAdmins(communityId, ids, null).error
}
