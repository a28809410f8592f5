/*
 * Sends a request that changes a chat room's join audit type, with an optional verify question,
 * while a loading dialog shows on the foreground activity. saveSetting launches in viewModelScope,
 * builds the request, then runs a fixed delay and the RPC as two concurrent child tasks. The RPC
 * task waits for the delay before it dismisses the dialog and posts true or false to saveResult.
 * On error it also shows the error through ErrorUtils.
 */
package com.talmero.pcgo.im.ui.joinSetting

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.ChatRoomRpcRequest
import app.util2.ActivityUtil2
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.im.R
import log.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pelbevio.nano.ChatRoomExt.ModifyChatRoomJoinAuditTypeReq

class ImJoinSettingViewModel : ViewModel() {
    companion object

    /**
     * Gets true after a successful save and false after an error; postValue hands the value to
     * observers on the main thread.
     */
    val saveResult = MutableLiveData<Boolean>()


    private fun showLoadingDialog() {
        val bundle = Bundle().apply {
            putString("common_loding_content", ResourceUtil.getString(R.string.im_join_setting_loading))
            putBoolean("common_loding_is_countdown", true)
            putBoolean("common_loding_is_cancelable", true)
        }
        // The dialog is attached to whichever activity is in the foreground when the coroutine
        // starts.
        LoadingTipDialogFragment.showLoading(ActivityUtil2.getForegroundActivity(), bundle)
    }

    private fun dismissLoadingDialog() {
        LoadingTipDialogFragment.dismissLoading(ActivityUtil2.getForegroundActivity())
    }


    fun saveSetting(chatRoomId: Long, auditType: Int, content: String?) {
        Logger.info(
            "ImJoinSettingViewModel",
            "saveSetting ModifyChatRoomJoinAuditTypeReq mChatRoomId=" + chatRoomId + ",mAuditType=" + auditType + ", mAuditContent=" + content,
            33,
            "_ImJoinSettingViewModel.kt"
        )
        viewModelScope.launch {
            showLoadingDialog()
            val modifyChatRoomJoinAuditTypeReq = ModifyChatRoomJoinAuditTypeReq().also {
                it.joinAuditType = auditType
                it.chatRoomId = chatRoomId
                // When content is null, verifyQuestion keeps the request's default value.
                if (content != null) {
                    it.verifyQuestion = content
                }
            }
            // Keep the loading dialog visible for at least 800 ms
            val task1 = async {
                delay(800)
            }
            val task2 = async {
                val response = ChatRoomRpcRequest.ModifyChatRoomJoinAuditTypeRequest(modifyChatRoomJoinAuditTypeReq).awaitResponse()
                // Both outcomes wait for task1, so a reply in 200 ms is handled at about 800 ms,
                // while a reply in 1200 ms is handled at once.
                task1.await()
                response
                    .onSuccess {
                        Logger.info(
                            "ImJoinSettingViewModel",
                            "saveSetting ModifyChatRoomJoinAuditTypeReq success",
                            44,
                            "_ImJoinSettingViewModel.kt"
                        )
                        dismissLoadingDialog()
                        saveResult.postValue(true)
                    }.onError {
                        dismissLoadingDialog()
                        saveResult.postValue(false)
                        ErrorUtils.showError(it)
                        Logger.e(
                            "ImJoinSettingViewModel",
                            "saveSetting ModifyChatRoomJoinAuditTypeReq is error =${it.message}",
                            51,
                            "_ImJoinSettingViewModel.kt"
                        )
                    }
            }
            // Awaiting both keeps the launched coroutine alive until the delay and the response
            // handling finish; cancelling viewModelScope cancels both tasks.
            task1.await()
            task2.await()

        }
    }


}
