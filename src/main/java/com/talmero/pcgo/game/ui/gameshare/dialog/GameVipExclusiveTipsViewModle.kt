/*
 * Loads VIP page info in viewModelScope and publishes only successful responses through LiveData,
 * which the tips dialog observes.
 */
package com.talmero.pcgo.game.ui.gameshare.dialog

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import log.Logger
import app.pay3.PayService
import pelbevio.nano.StoreExt.GetVipPageInfoRes

@StabilityInferred(parameters = 0)
class GameVipExclusiveTipsViewModle : ViewModel() {
    companion object {
        private val TAG = "GameVipExclusiveTipsViewModle"
    }

    private val vipPageInfo = MutableLiveData<GetVipPageInfoRes>()

    fun loadVipInfo() {
        // Each call starts a new request, and the request is cancelled with the scope when the
        // view model is cleared.
        viewModelScope.launch {
            val res = ServiceManager.getService(PayService::class.java).getVipPageInfo()
            // On failure it logs, toasts the error message and posts nothing, so observers keep
            // their previous state.
            if (!res.isSuccess) {
                Logger.w(TAG, "getVipInfo failed", 24, "_GameVipExclusiveTipsViewModle.kt")
                ToastUtils.show(res.error?.message)
                return@launch
            }
            Logger.i(TAG, "getVipInfo success, res=${res.data}", 28, "_GameVipExclusiveTipsViewModle.kt")
            // postValue may be called from any thread the coroutine resumes on.
            vipPageInfo.postValue(res.data)
        }
    }

    fun getVipInfoLiveData(): MutableLiveData<GetVipPageInfoRes> {
        return vipPageInfo
    }
}
