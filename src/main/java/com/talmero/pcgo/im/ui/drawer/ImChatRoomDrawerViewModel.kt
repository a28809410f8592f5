/*
 * The chat room drawer's live rooms: asked from the server (GetChatRoomLivingRoomList) each time
 * the drawer opens. The protocol's response carries no room list in this build, so the list
 * stays empty until it does.
 */
package com.talmero.pcgo.im.ui.drawer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.ChatRoomRpcRequest
import kotlinx.coroutines.launch
import log.Logger
import pelbevio.nano.ChatRoomExt
import pelbevio.nano.Common

class ImChatRoomDrawerViewModel : ViewModel() {
    val roomList = MutableLiveData<List<Common.LiveStreamItem>>()

    fun queryRoom() {
        viewModelScope.launch {
            val result = ChatRoomRpcRequest.GetChatRoomLivingRoomListRequest(ChatRoomExt.GetChatRoomLivingRoomListReq()).awaitResponse()
            Logger.i("ImChatRoomDrawerViewModel", "queryRoom success:${result.isSuccess}")
            if (result.isSuccess) roomList.value = emptyList()
        }
    }
}
