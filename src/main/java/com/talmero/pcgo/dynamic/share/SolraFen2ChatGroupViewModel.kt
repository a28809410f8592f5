/*
 * Loads the chat rooms the user has joined and exposes them, with a success flag, as Compose
 * state. It also records a share of a dynamic post by its tag. Both network calls run in
 * viewModelScope and are independent, so they may be called in any order.
 */
package com.talmero.pcgo.dynamic.share

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import log.Logger
import app.rpc.WebExtCall
import app.util2.ErrorUtils
import pelbevio.nano.WebExt.DynamicOnlyTag
import pelbevio.nano.WebExt.GetJoinedCommunityChatRoomReq
import pelbevio.nano.WebExt.JoinedCommunityChatRoom
import pelbevio.nano.WebExt.RecordUserShareUgcReq

@StabilityInferred(parameters = 0)
class SolraFen2ChatGroupViewModel : ViewModel() {
    companion object {
    }

    val joinedChatRooms = mutableStateOf(emptyArray<JoinedCommunityChatRoom>())
    val loadSuccess = mutableStateOf(false)

    fun loadJoinedChatRooms() {
        viewModelScope.launch {
            WebExtCall.GetJoinedCommunityChatRoomCall(GetJoinedCommunityChatRoomReq())
                .awaitResponse()
                .apply {
                    // loadSuccess is set before the list on both paths. A failed reload turns it
                    // false but leaves the previously loaded rooms in place.
                    loadSuccess.value = isSuccess
                    if (isSuccess) {
                        // A successful response with no data or no list yields an empty array, so
                        // the state is never null.
                        joinedChatRooms.value = data?.list ?: emptyArray()
                        Logger.info(
                            "DynamicShare2ChatGroupViewModel",
                            "GetJoinedCommunityChatRoom success, chatRoomGroups.size:${joinedChatRooms.value.size}",
                            31,
                            "_SolraFen2ChatGroupViewModel.kt"
                        )
                    } else {
                        // The error is shown to the user and also logged.
                        ErrorUtils.showError(error)
                        Logger.error(
                            "DynamicShare2ChatGroupViewModel",
                            "GetJoinedCommunityChatRoom error, cause ${error}",
                            34,
                            "_SolraFen2ChatGroupViewModel.kt"
                        )
                    }
                }
        }
    }

    fun recordShare(dynamicTag: DynamicOnlyTag) {
        Logger.info(
            "DynamicShare2ChatGroupViewModel",
            "recordShare ",
            40,
            "_SolraFen2ChatGroupViewModel.kt"
        )
        // The share is recorded without waiting: its response is neither checked nor stored, so a
        // failure leaves no trace in this ViewModel's state.
        viewModelScope.launch {
            WebExtCall.RecordUserShareUgcCall(RecordUserShareUgcReq().apply {
                this.uniqueTag = dynamicTag
            }).awaitResponse()
        }
    }
}
