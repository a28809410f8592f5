package com.talmero.pcgo.channel

import channel.community.CommunityMemberService
import com.dalvenix.core.module.BaseModuleInit
import com.dalvenix.core.service.ServiceHub

/**
 * The channel module's startup hook (loaded by name by LaunchHelper): binds the community member
 * service (channel state, members, admins), which the search screen, the community pages, the IM
 * at-list and the member lists read.
 */
class ChannelInit : BaseModuleInit() {
    override fun registerServices() {
        ServiceHub.getInstance().register(CommunityMemberService::class.java, "channel.community.CommunityMemberServiceImpl")
    }
}
