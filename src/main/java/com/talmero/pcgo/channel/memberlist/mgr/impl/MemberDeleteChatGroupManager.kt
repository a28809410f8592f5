package com.talmero.pcgo.channel.memberlist.mgr.impl

import app.rpc.ChatRoomRpcRequest
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel
import pelbevio.nano.ChatRoomExt

/** The chat group's admins picked to lose the admin role, one request each (command 0). */
class MemberDeleteChatGroupManager(viewModel: MemberListViewModel?) : MemberSelectMgr(viewModel, reqType = 1) {
    override suspend fun send(ids: LongArray) = ids.toList().firstNotNullOfOrNull { id ->
        val req = ChatRoomExt.AppointChatRoomAdminReq().also {
            it.chatRoomId = chatRoomId
            it.playerId = id
            it.command = 0
        }
        ChatRoomRpcRequest.AppointChatRoomAdminRequest(req).awaitResponse().error
    }
}
