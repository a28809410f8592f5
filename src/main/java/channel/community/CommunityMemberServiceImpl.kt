/*
 * Community and chat-room member operations backed by server calls, plus the channel state shared
 * with the UI. Each suspend method copies its arguments into a protobuf request message and
 * returns the ContinueResult that awaitResponse yields for the matching call. ChannelState keeps
 * the selected channel in LiveData: selectChannel posts the id at once, then asks for the channel
 * detail and posts the loaded id and channel info when the detail arrives.
 * readReplyMessageForChatRoom works on the sessions held in channelSession.
 */
package channel.community

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chat.member.MemberListEnterParams
import app.config3.AppLogger
import app.protocol.result.ContinueResult
import app.rpc.ChatRoomRpcRequest
import app.rpc.SearchRequest
import app.rpc.WebExtCall
import channel.event.ChannelReplyUpdateEvent
import com.dalvenix.core.service.ServiceBase
import com.talmero.pcgo.channel.memberlist.MemberListDialogFragment
import log.Logger
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.Common
import pelbevio.nano.SearchExt
import pelbevio.nano.WebExt

/**
 * The community member service: member lists, admins, owner transfer and member search are asked
 * of the server; the channel sessions and the current channel are kept here.
 */
class CommunityMemberServiceImpl : ServiceBase(), CommunityMemberService {

    /**
     * One store for the service's whole life; readReplyMessageForChatRoom looks sessions up here
     * by channel id.
     */
    override val channelSession = ChannelSessionStore()

    override val channelViewModel: ChannelViewModelApi = ChannelState()

    override suspend fun getCommunityMemberList(
        communityId: Int, pageToken: String, pageNum: Int, reqType: Int
    ): ContinueResult<WebExt.GetCommunityMembersRes> {
        val req = WebExt.GetCommunityMembersReq().also {
            it.communityId = communityId
            // pageToken and pageNum pass straight through. This method keeps no paging state, so
            // callers carry the token from page to page.
            it.pageToken = pageToken
            it.pageNum = pageNum
            it.reqType = reqType
        }
        return WebExtCall.GetCommunityMembersCall(req).awaitResponse()
    }

    override suspend fun getChatRoomMemberList(
        chatRoomId: Long, pageToken: String, pageNum: Int, reqType: Int
    ): ContinueResult<ChatRoomExt.GetChatRoomMembersRes> {
        val req = ChatRoomExt.GetChatRoomMembersReq().also {
            it.chatRoomId = chatRoomId
            it.pageToken = pageToken
            it.pageNum = pageNum
            it.reqType = reqType
        }
        return ChatRoomRpcRequest.GetChatRoomMembersRequest(req).awaitResponse()
    }

    override suspend fun appointCommunityAdmins(
        communityId: Int, appointMemberIds: LongArray?, removeMemberIds: LongArray?
    ): ContinueResult<WebExt.AppointCommunityAdminRes> {
        val req = WebExt.AppointCommunityAdminReq().also {
            it.communityId = communityId
            // A null list becomes an empty array, so the request never carries a null repeated
            // field. Passing null for both sends a request that appoints and removes no one.
            it.appointMemberIds = appointMemberIds ?: LongArray(0)
            it.removeMemberIds = removeMemberIds ?: LongArray(0)
        }
        return WebExtCall.AppointCommunityAdminCall(req).awaitResponse()
    }

    override suspend fun transferCommunityOwner(
        communityId: Int, transferTargetUserId: Long
    ): ContinueResult<WebExt.TransferCommunityOwnerRes> {
        val req = WebExt.TransferCommunityOwnerReq().also {
            it.communityId = communityId
            it.targetUserId = transferTargetUserId
        }
        return WebExtCall.TransferCommunityOwnerCall(req).awaitResponse()
    }

    override suspend fun searchCommunityMemberByKey(
        communityId: Int, searchKey: String, searchType: Int
    ): ContinueResult<SearchExt.SearchCommunityMembersRes> {
        val req = SearchExt.SearchCommunityMembersReq().also {
            it.communityId = communityId
            // The search key goes into the field named searchMsg.
            it.searchMsg = searchKey
            it.searchType = searchType
        }
        return SearchRequest.SearchCommunityMembersRequest(req).awaitResponse()
    }

    override suspend fun searchChatRoomMemberByKey(
        chatRoomId: Long, communityId: Int, searchKey: String, searchType: Int
    ): ContinueResult<SearchExt.SearchChatRoomMembersRes> {
        val req = SearchExt.SearchChatRoomMembersReq().also {
            it.chatRoomId = chatRoomId
            it.communityId = communityId
            it.searchMsg = searchKey
            it.searchType = searchType
        }
        return SearchRequest.SearchChatRoomMembersRequest(req).awaitResponse()
    }

    override fun openDialog(enterParams: MemberListEnterParams, block: ((List<Common.CommunityJoinedMember>, Boolean) -> Unit)?) {
        // Members reported as null reach block as an empty list. With a null block the dialog
        // still opens and its result is dropped.
        MemberListDialogFragment.show(enterParams) { members, changed -> block?.invoke(members.orEmpty(), changed) }
    }

    /** The chat room's replies count as read: its reply seq is dropped and its channel is told. */
    override fun readReplyMessageForChatRoom(channelId: Long, chatRoomId: Long) {
        channelSession.getSession(channelId).replySeqs.remove(chatRoomId)
        // The event carries count 0, the count once the replies are read.
        AppLogger.postCallback(ChannelReplyUpdateEvent(channelId, 0))
    }

    /** The current channel: the one selected and, once its detail is known, its info. */
    private inner class ChannelState : ChannelViewModelApi {
        /**
         * Posted as soon as a channel is selected, before its detail is known.
         */
        private val channelId = MutableLiveData<Long>()
        /**
         * Set only after the detail call succeeds, so observers can tell a selection that is still
         * loading from one that is ready.
         */
        private val channelIdLoaded = MutableLiveData<Long>()
        private val channelInfo = MutableLiveData<Common.Channel>()

        /**
         * observeForever keeps observers until they are removed elsewhere; only channelInfo is
         * bound to a lifecycle owner.
         */
        override fun observeChannelId(observer: Observer<Long>) = channelId.observeForever(observer)

        override fun observeChannelInfo(lifecycleOwner: LifecycleOwner, observer: Observer<Common.Channel>) =
            channelInfo.observe(lifecycleOwner, observer)

        override fun observeChannelIdLoaded(observer: Observer<Long>) = channelIdLoaded.observeForever(observer)

        override fun selectChannel(channelId: Long) {
            Logger.i(TAG, "selectChannel $channelId")
            // postValue can be called from any thread and hands the value to observers on the main
            // thread. Several posts made before delivery reach observers as the last one only.
            this.channelId.postValue(channelId)
            val req = WebExt.GetChannelDetailReq().also { it.channelId = channelId }
            // On error only a log line is written, so channelIdLoaded and channelInfo keep the
            // previous channel's values while channelId already shows the new one. For example,
            // selecting 7 after 3 and failing leaves channelId at 7 but channelInfo still for 3.
            WebExtCall.GetChannelDetailCall(req).execute({ res ->
                channelIdLoaded.postValue(channelId)
                // A reply without the channel still tells observers which channel is loaded.
                channelInfo.postValue(res.channel ?: Common.Channel().also { it.channelId = channelId })
            }, {
                Logger.w(TAG, "selectChannel $channelId error:$it")
            })
        }
    }

    companion object {
        private const val TAG = "CommunityMemberService"
    }
}
