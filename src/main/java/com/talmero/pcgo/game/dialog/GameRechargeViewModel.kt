/*
 * Fetches the recharge-prompt data for the game in the current owner session and publishes it
 * through rechargeInfo. Each call launches a coroutine in viewModelScope, so a pending request is
 * cancelled when the view model is cleared. On success the response body is posted. On failure
 * null is posted, the error is shown and it is logged, so observers must handle a null value.
 */
package com.talmero.pcgo.game.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvenix.core.service.ServiceManager
import game.session.GameService
import kotlinx.coroutines.launch
import log.Logger
import app.rpc.StoreExtCall
import util.showError
import pelbevio.nano.StoreExt.GameGuideRechargeReq
import pelbevio.nano.StoreExt.GameGuideRechargeRes

class GameRechargeViewModel : ViewModel() {
    // 充值弹框数据
    val rechargeInfo = MutableLiveData<GameGuideRechargeRes>()

    fun requestRechargeInfo() {
        viewModelScope.launch {
            val req = GameGuideRechargeReq()
            // The session's game id is narrowed with toInt to fit the request's field.
            req.gameId = ServiceManager.getService(GameService::class.java).ownerGameSession.gameId.toInt()
            val resp = StoreExtCall.GameGuideRechargeCall(req).awaitResponse()
            when {
                resp.isSuccess -> {
                    Logger.info(TAG, "GameGuideRecharge response:${resp.data}", 28, "_GameRechargeViewModel.kt")
                    rechargeInfo.postValue(resp.data)
                }
                else -> {
                    // Posting null tells observers that this request finished without data, rather
                    // than leaving the previous value in place.
                    rechargeInfo.postValue(null)
                    resp.error.showError()
                    Logger.error(TAG, "GameGuideRecharge error, cause ${resp.error}", 33, "_GameRechargeViewModel.kt")
                }
            }
        }
    }

    companion object {
        private const val TAG = "GameRechargeViewModel"
    }
}
