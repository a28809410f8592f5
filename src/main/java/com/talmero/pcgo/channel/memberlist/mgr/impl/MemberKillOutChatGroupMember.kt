package com.talmero.pcgo.channel.memberlist.mgr.impl

import app.rpc.ChatRoomRequest
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel
import pelbevio.nano.ChatRoomExt

/** Members picked to be put out of the chat group, one request each. */
class MemberKillOutChatGroupMember(viewModel: MemberListViewModel?) : MemberSelectMgr(viewModel) {
    override suspend fun send(ids: LongArray) = ids.toList().firstNotNullOfOrNull { id ->
        val req = ChatRoomExt.DeleteMemberReq().also {
            it.chatRoomId = chatRoomId
            it.playerId = id
        }
        ChatRoomRequest.DeleteMemberRequest(req).awaitResponse().error
    }
}
