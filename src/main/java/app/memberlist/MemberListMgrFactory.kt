/*
 * Maps a member-list mode to the manager object for that mode, handing each one the same view
 * model. Callers pass a MemberType, which may be null, and always get a MemberListMgr back. Each
 * listed type gets its own implementation class. A null value or any unlisted type falls back to
 * the show-members manager. The factory keeps no state between calls.
 */
package app.memberlist

import com.talmero.pcgo.channel.memberlist.mgr.impl.MemberDeleteChatGroupManager
import com.talmero.pcgo.channel.memberlist.mgr.impl.MemberDeleteCommunityManager
import com.talmero.pcgo.channel.memberlist.mgr.impl.MemberKillOutChatGroupMember
import com.talmero.pcgo.channel.memberlist.mgr.impl.MemberListShowChatGroupMember
import com.talmero.pcgo.channel.memberlist.mgr.impl.MemberSelectCharGroupMember
import com.talmero.pcgo.channel.memberlist.mgr.impl.MemberSelectChatGroupManager
import com.talmero.pcgo.channel.memberlist.mgr.impl.MemberSelectCommunityManager
import com.talmero.pcgo.channel.memberlist.mgr.impl.MemberSetMute
import com.talmero.pcgo.channel.memberlist.mgr.impl.MemberTransferCommunityOwner
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel
import log.Logger
import app.chat.common.MemberType
import memberlist.mgr.MemberListMgr

/**
 * 创建MemberListMgr Factory
 */
object MemberListMgrFactory {
    /**
     * The viewModel is passed through unchanged to whichever manager is built, and may be null.
     * Nothing here checks it.
     */
    fun createMemberListMgr(
        memberTypeValue: MemberType?,
        viewModel: MemberListViewModel?
    ): MemberListMgr {
        Logger.info("MemberListMgrFactory", "createMemberListMgr memberTypeValue=$memberTypeValue", 16, "_MemberListMgrFactory.kt")
        // Every branch returns, so exactly one new manager is created per call and no code runs
        // after the when.
        when (memberTypeValue) {
            MemberType.SHOW_CHAT_GROUP_MEMBER -> {
                return MemberListShowChatGroupMember(viewModel)
            }
            MemberType.KILL_OUT_CHAT_GROUP_MEMBER -> {
                return MemberKillOutChatGroupMember(viewModel)
            }
            MemberType.SET_MUTE_FOR_CHAT_GROUP_MEMBER -> {
                return MemberSetMute(viewModel)
            }
            MemberType.SELECT_COMMUNITY_MANAGER -> {
                return MemberSelectCommunityManager(viewModel)
            }
            MemberType.TRANSFER_COMMUNITY_OWNER -> {
                return MemberTransferCommunityOwner(viewModel)
            }
            MemberType.SELECT_CHAT_GROUP_MANAGER -> {
                return MemberSelectChatGroupManager(viewModel)
            }
            MemberType.DELETE_CHAT_GROUP_MANAGER -> {
                return MemberDeleteChatGroupManager(viewModel)
            }
            MemberType.SELECT_CHAT_GROUP_MEMBER -> {
                return MemberSelectCharGroupMember(viewModel)
            }
            MemberType.DELETE_COMMUNITY_MANAGER -> {
                return MemberDeleteCommunityManager(viewModel)
            }
            else -> {
                // This branch covers a null memberTypeValue as well as any enum value not matched
                // above. Such callers therefore get the show-only manager rather than an error.
                return MemberListShowChatGroupMember(viewModel)
            }
        }
    }
}
