/*
 * Fetches the dice rule text in viewModelScope and publishes it through ruleText, or shows the
 * error message in a toast when the request fails; the work is cancelled when the view model is
 * cleared.
 */
package com.talmero.pcgo.im.ui.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.protocol.result.ContinueResult
import com.talmero.pcgo.common.ui.widget.ToastUtils
import log.Logger
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt.GetAppTextReq
import pelbevio.nano.WebExt.GetAppTextRes

class ChatDiceBaseViewModel : ViewModel() {

    val ruleText = MutableLiveData<String>()

    fun queryDiceRule() {
        Logger.info("ChatDiceBaseViewModel", "queryDiceRule", 32, "_ChatDiceBaseViewModel.kt")
        // viewModelScope runs on the main thread, so ruleText.value can be set directly rather
        // than through postValue.
        viewModelScope.launch {
            val result = requestDiceRule()
            if (result.isSuccess) {
                val data = result.getOrNull()
                ruleText.value = data?.text
            } else {
                val error = result.errorOrNull()
                ToastUtils.show(error?.message)
            }
        }
    }

    private suspend fun requestDiceRule(): ContinueResult<GetAppTextRes> {
        Logger.info("ChatDiceBaseViewModel", "queryDiceRule", 45, "_ChatDiceBaseViewModel.kt")
        val req = GetAppTextReq()
        req.type = 1
        // Suspends until the call reports a response or a failure, wrapped as a ContinueResult.
        return DiceRuleRequest(req).awaitResponse()
    }


    companion object

}
