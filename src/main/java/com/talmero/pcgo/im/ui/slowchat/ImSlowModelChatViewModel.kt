/*
 * Loads the available slow-mode configs and saves a chosen one for a chat room, with both RPCs
 * running in viewModelScope. selectedModeId is the shared state. querySlowModel seeds it once from
 * the caller, postSelectedModel replaces it after a successful save, and isSelected compares
 * against it. Each loaded config is wrapped with a flag that says whether its id matches
 * selectedModeId at load time.
 */
package com.talmero.pcgo.im.ui.slowchat

import log.Logger
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.ChatRoomRpcRequest
import app.util2.ActivityUtil2
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import com.talmero.pcgo.common.ui.widget.LoadingTipDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.im.R
import kotlinx.coroutines.launch
import slowmode.SlowModeWrapper
import pelbevio.nano.ChatRoomExt

class ImSlowModelChatViewModel : ViewModel() {

    val slowModels = MutableLiveData<List<SlowModeWrapper>>()

    private var selectedModeId: Int = 0

    /**
     * Limits the seeding in querySlowModel to the first call, so a later call cannot overwrite an
     * id stored by a successful postSelectedModel.
     */
    private var selectedModeIdSet = false

    private fun showLoadingDialog() {
        var args = Bundle().apply {
            putString(
                "common_loding_content",
                ResourceUtil.getString(R.string.X)
            )
            putBoolean("common_loding_is_countdown", true)
            putBoolean("common_loding_is_cancelable", true)
            putLong("common_loding_countdown", 30000L)

        }
        // The dialog goes on whichever activity is in the foreground at that moment, not on one
        // held by this view model.
        LoadingTipDialogFragment.showLoading(ActivityUtil2.getForegroundActivity(), args)
    }

    private fun hideLoadingDialog() {

        LoadingTipDialogFragment.dismissLoading(ActivityUtil2.getForegroundActivity())
    }

    fun postSelectedModel(modelId: Int, chatRoomId: Long) {
        Logger.i(TAG, "postSelectedModel modelId $modelId chatRoomId:$chatRoomId", 59, "_ImSlowModelChatViewModel.kt")
        viewModelScope.launch {
            showLoadingDialog()
            val req = ChatRoomExt.SetChatRoomSlowModeReq().apply {
                slowModeId = modelId
                this.chatRoomId = chatRoomId
            }
            val result = ChatRoomRpcRequest.SetChatRoomSlowModeRequest(req).awaitResponse()
            // Dismissed before the branch, so the dialog closes on both success and failure.
            hideLoadingDialog()
            if (result.isSuccess) {
                Logger.i(TAG, "postSelectedModel rsp ${result.data}", 68, "_ImSlowModelChatViewModel.kt")
                // Only a successful save moves selectedModeId. On failure it keeps its previous
                // value, and isSelected answers as before.
                selectedModeId = modelId
                ToastUtils.show(ResourceUtil.getString(R.string.d0))
            } else {
                Logger.e(TAG, "postSelectedModel onError ${result.error}", 73, "_ImSlowModelChatViewModel.kt")
                ErrorUtils.showError(result.error)
            }
        }
    }

    fun querySlowModel(slowModeId: Int) {
        Logger.i(TAG, "querySlowModel slowModeId=$slowModeId", 37, "_ImSlowModelChatViewModel.kt")
        if (!selectedModeIdSet) {
            selectedModeId = slowModeId
            selectedModeIdSet = true
        }
        viewModelScope.launch {

            val req = ChatRoomExt.GetSlowModeConfigsReq()
            val result =  ChatRoomRpcRequest.GetSlowModeConfigsRequest(req).awaitResponse()
            Logger.i(TAG, "querySlowModel result $result", 41, "_ImSlowModelChatViewModel.kt")
            // On failure slowModels keeps its previous value, so a list already on screen is not
            // cleared.
            if (!result.isSuccess) {
                ToastUtils.show(result.error?.message)
                return@launch
            }
            // A null list leaves slowModels unset. Otherwise each config is marked selected when
            // its id equals the selected one.
            result.data?.list?.apply {
                val list = map { SlowModeWrapper(it, it.slowModeId == selectedModeId) }
                slowModels.value = list
            }
        }
    }

    companion object {
        private const val TAG = "ImSlowModelChatViewModel"
    }

    fun isSelected(initSelectModeId: Int): Boolean {
        return selectedModeId == initSelectModeId
    }
}
