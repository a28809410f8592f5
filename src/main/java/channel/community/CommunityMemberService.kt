package channel.community

import app.chat.member.MemberListEnterParams
import app.protocol.result.ContinueResult
import pelbevio.nano.ChatRoomExt.GetChatRoomMembersRes
import pelbevio.nano.Common.CommunityJoinedMember
import pelbevio.nano.SearchExt.SearchChatRoomMembersRes
import pelbevio.nano.SearchExt.SearchCommunityMembersRes
import pelbevio.nano.WebExt.AppointCommunityAdminRes
import pelbevio.nano.WebExt.GetCommunityMembersRes
import pelbevio.nano.WebExt.TransferCommunityOwnerRes

/**
 * Community member management API.
 * Declares community-level member operations: listing, admin appointment,
 * ownership transfer, and search.
 */
interface CommunityMemberService {
    /** 获取社区成员列表（分页） */
    suspend fun getCommunityMemberList(
        communityId: Int,
        pageToken: String,
        pageNum: Int,
        reqType: Int
    ): ContinueResult<GetCommunityMembersRes>

    /** 获取聊天室成员列表（分页） */
    suspend fun getChatRoomMemberList(
        chatRoomId: Long,
        pageToken: String,
        pageNum: Int,
        reqType: Int
    ): ContinueResult<GetChatRoomMembersRes>

    /** 任命 / 移除社区管理员 */
    suspend fun appointCommunityAdmins(
        communityId: Int,
        appointMemberIds: LongArray?,
        removeMemberIds: LongArray?
    ): ContinueResult<AppointCommunityAdminRes>

    /** 转让社区服主 */
    suspend fun transferCommunityOwner(
        communityId: Int,
        transferTargetUserId: Long
    ): ContinueResult<TransferCommunityOwnerRes>

    /** 搜索社区成员 */
    suspend fun searchCommunityMemberByKey(
        communityId: Int,
        searchKey: String,
        searchType: Int
    ): ContinueResult<SearchCommunityMembersRes>

    /** 搜索聊天室成员 */
    suspend fun searchChatRoomMemberByKey(
        chatRoomId: Long,
        communityId: Int,
        searchKey: String,
        searchType: Int
    ): ContinueResult<SearchChatRoomMembersRes>

    /**
     * Per-channel admin, icon and reply-seq state. onEnterChannel fills it, and each enter
     * replaces that session's earlier state, so isAdmin reflects only the latest admin list.
     */
    val channelSession: ChannelSessionStore
    /**
     * Observation and selection of the current channel; only observeChannelInfo is bound to a
     * lifecycle, so the other observers are not removed with one.
     */
    val channelViewModel: ChannelViewModelApi

    /** Open the member-picker dialog. Callback is invoked with the selected member list. */
    fun openDialog(enterParams: MemberListEnterParams, block: ((List<CommunityJoinedMember>, Boolean) -> Unit)?)

    /** Mark reply messages of a chat room as read. */
    fun readReplyMessageForChatRoom(channelId: Long, chatRoomId: Long)
}
