/*
 * Pages through pending chat room join applications and sends approve or reject decisions,
 * publishing results through LiveData for a UI to observe. queryData keeps pageToken between
 * calls: it is null before any page, then holds the server's next token, and an empty token stops
 * further requests. doOperation sends one decision and reports it with the caller's list position.
 * The isLoading and isOperating flags drop calls made while a request is in flight.
 */
package com.talmero.pcgo.im.ui.applyMsg

import log.Logger
import app.rpc.ChatRoomRpcRequest
import app.util2.ErrorUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pelbevio.nano.ChatRoomExt

class ImChatRoomApplyMsgViewModel : ViewModel() {
    /**
     * Posted only when a query fails; true means the failure happened before any page had loaded.
     */
    private val firstPageLive = MutableLiveData<Boolean>()
    private val operationResultLive = MutableLiveData<Pair<Int, Boolean>>()
    /**
     * The Boolean is true when the list is the first page, so the observer can tell a fresh list
     * from a further page.
     */
    private val applyListLive = MutableLiveData<Pair<Boolean, List<ChatRoomExt.ChatRoomApplicationInfo>>>()
    private var pageToken: String? = null
    private var isLoading = false
    private var isOperating = false

    companion object {
        private const val TAG = "ImChatRoomApplyMsgViewModel"
    }

    fun getFirstPageLive(): MutableLiveData<Boolean> {
        return firstPageLive
    }

    fun getOperationResultLive(): MutableLiveData<Pair<Int, Boolean>> {
        return operationResultLive
    }

    fun getApplyListLive(): MutableLiveData<Pair<Boolean, List<ChatRoomExt.ChatRoomApplicationInfo>>> {
        return applyListLive
    }

    // 尚未请求过任何一页时 pageToken 为 null
    private fun hasNoPageToken() = pageToken == null

    /**
     * 请求获取讨论组申请消息
     * */
    fun queryData() {
        Logger.i(TAG, "queryData", 33, "_ImChatRoomApplyMsgViewModel.kt")
        viewModelScope.launch {
            // 空字符串的 pageToken 表示没有更多数据
            if (pageToken?.isEmpty() == true) {
                Logger.i(TAG, "no more data!", 36, "_ImChatRoomApplyMsgViewModel.kt")
                return@launch
            }
            // A call made while a page is loading is dropped, not queued; the flag is cleared only
            // in the success or error callback.
            if (isLoading) return@launch
            isLoading = true

            val req = ChatRoomExt.GetChatRoomPendingAppliedToJoinReq()
            pageToken?.also { req.pageToken = it }
            ChatRoomRpcRequest.GetChatRoomPendingAppliedToJoinRequest(req).awaitResponse()
                .onSuccess { res ->
                    Logger.i(TAG, "queryData GetChatRoomPendingAppliedToJoin success", 44, "_ImChatRoomApplyMsgViewModel.kt")
                    // hasNoPageToken is read before the next line stores the new token. For
                    // example, the first call posts true and then stores the next token, so the
                    // following call posts false.
                    applyListLive.postValue(hasNoPageToken() to res.list.toList())
                    pageToken = res.nextPageToken
                    isLoading = false
                }
                .onError {
                    // pageToken is left unchanged on error, so a later queryData asks for the same
                    // page again.
                    firstPageLive.postValue(hasNoPageToken())
                    ErrorUtils.showError(it)
                    Logger.e(TAG, "queryData GetChatRoomPendingAppliedToJoin  is error=${it.message}", 51, "_ImChatRoomApplyMsgViewModel.kt")
                    isLoading = false
                }
        }
    }

    fun doOperation(applicationId: String, position: Int, approve: Boolean) {
        Logger.i(TAG, "doOperation", 59, "_ImChatRoomApplyMsgViewModel.kt")
        viewModelScope.launch {
            // A second decision sent while one is pending is dropped, so the caller gets no result
            // for it.
            if (isOperating) return@launch
            isOperating = true

            val req = ChatRoomExt.OperateChatRoomApplicationReq()
            req.approve = approve
            req.applicationId = applicationId
            ChatRoomRpcRequest.OperateChatRoomApplicationRequest(req).awaitResponse()
                .onSuccess {
                    Logger.i(TAG, "queryData GetChatRoomPendingAppliedToJoin success", 67, "_ImChatRoomApplyMsgViewModel.kt")
                    // The position comes from the caller, not from the response, which lets the UI
                    // find the row that was decided.
                    operationResultLive.postValue(position to approve)
                    isOperating = false
                }
                .onError {
                    ErrorUtils.showError(it)
                    Logger.e(TAG, "queryData GetChatRoomPendingAppliedToJoin  is error=${it.message}", 72, "_ImChatRoomApplyMsgViewModel.kt")
                    isOperating = false
                }
        }
    }
}
