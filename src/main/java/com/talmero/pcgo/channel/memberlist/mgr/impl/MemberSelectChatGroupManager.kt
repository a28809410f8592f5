/*
 * Makes the picked chat group members admins, sending one request per id with command 1.
 */
package com.talmero.pcgo.channel.memberlist.mgr.impl

import app.rpc.ChatRoomRpcRequest
import com.talmero.pcgo.channel.memberlist.viewmodel.MemberListViewModel
import pelbevio.nano.ChatRoomExt

/** The chat group's members picked to be made admins, one request each (command 1). */
class MemberSelectChatGroupManager(viewModel: MemberListViewModel?) : MemberSelectMgr(viewModel) {
    /**
     * Requests run in pick order and stop at the first error, which is returned. For ids [5, 7, 9]
     * where 7 fails, 5 stays an admin and 9 is never sent.
     */
    override suspend fun send(ids: LongArray) = ids.toList().firstNotNullOfOrNull { id ->
        val req = ChatRoomExt.AppointChatRoomAdminReq().also {
            it.chatRoomId = chatRoomId
            it.playerId = id
            it.command = 1
        }
        ChatRoomRpcRequest.AppointChatRoomAdminRequest(req).awaitResponse().error
    }
}
