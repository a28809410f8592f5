/*
 * Requests the join count for one channel and publishes the reply through onlineNumLive.
 * fetchOnlineNum builds the request, awaits it inside viewModelScope, and sets the LiveData only
 * when the response carries data; otherwise it logs the response error.
 */
package com.talmero.pcgo.gameinfo.community.dialog

import log.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rpc.WebExtCall
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt.GetChannelJoinNumReq
import pelbevio.nano.WebExt.GetChannelJoinNumRes

class ServerSettingViewModel : ViewModel() {
    /**
     * Receives only successful responses. After a failed request, observers keep whatever value
     * they saw last.
     */
    val onlineNumLive = MutableLiveData<GetChannelJoinNumRes>()

    /**
     * 获取在线人数
     */
    fun fetchOnlineNum(channelId: Long) {
        Logger.info(TAG, "getOnlineNum channelId=$channelId", 24, "_ServerSettingViewModel.kt")
        val req = GetChannelJoinNumReq()
        req.channelId = channelId
        // viewModelScope cancels the pending call when the ViewModel is cleared. It resumes on the
        // main dispatcher, so assigning value directly is allowed here.
        viewModelScope.launch {
            val resp = WebExtCall.GetChannelJoinNumCall(req).awaitResponse()
            resp.getData()?.let {
                onlineNumLive.value = it
            } ?: Logger.error(TAG, "error=${resp.getError()}", 31, "_ServerSettingViewModel.kt")
        }
    }

    companion object {
        private const val TAG = "ServerSettingViewModel"
    }
}
