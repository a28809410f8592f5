/*
 * Exposes VIP page state to the UI through three LiveData fields and fetches that state through
 * PayService in viewModelScope coroutines, so requests stop when the ViewModel is cleared.
 * Subscription events arrive on the main thread in onSubscribeVipEvent, which publishes the status
 * and refetches page info. A successful sign-in reward also refetches page info. A failed
 * subscription cancellation is reported as status 7777 in subscribeStatusLiveData. Registration in
 * init must stay paired with unregistration in onCleared.
 */
package com.talmero.pcgo.pay.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.Subscribe
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.pay.R
import com.dalvenix.core.service.ServiceManager
import app.config3.AppLogger
import kotlinx.coroutines.launch
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.pay3.PayService
import subscription.SubscriptionStatusEvent
import app.util2.ResourceUtil
import pelbevio.nano.StoreExt.GetVipPageInfoRes

/**
 * VIP 页数据层
 */
class PayVipPageViewModel : ViewModel() {


    companion object {
        private const val TAG = "VipPageViewModel"
    }

    /**
     * Only ever given non-null page data, so a failed or empty fetch leaves the last value in
     * place.
     */
    val vipPageInfoLiveData = MutableLiveData<GetVipPageInfoRes>()

    val vipStatusLiveData = MutableLiveData<Boolean>()

    /**
     * Carries either an incoming event status (1, 2 or 4) or 7777 after a failed stopSubscribe.
     */
    val subscribeStatusLiveData = MutableLiveData<Int>()


    init {
        AppLogger.registerSafely(this)
    }

    fun notifyVipReward() {
        Logger.i(TAG, "notifyVipReward", 85, "_PayVipPageViewModel.kt")
        viewModelScope.launch {
            ServiceManager.getService(PayService::class.java).notifyVipReward()
        }
    }

    fun stopSubscribe() {
        Logger.i(TAG, "stopSubscribe", 95, "_PayVipPageViewModel.kt")
        viewModelScope.launch {
            val res = ServiceManager.getService(PayService::class.java).stopSubscribe()
            Logger.i(TAG, "stopSubscribe result=$res", 98, "_PayVipPageViewModel.kt")
            // Only failure is published here; a successful cancellation produces no value from
            // this method.
            if (!res.isSuccess) {
                subscribeStatusLiveData.postValue(7777)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeVipEvent(event: SubscriptionStatusEvent) {
        val status = event.status
        Logger.i(TAG, "onSubscribeVipEvent status=$status", 112, "_PayVipPageViewModel.kt")
        // Any other status is logged and ignored, so neither the LiveData nor the page info
        // changes.
        if (status == 1 || status == 2 || status == 4) {
            //支付完成
            subscribeStatusLiveData.value = (status)
            dealWithSubscribeSuccess()
        }
    }

    fun dealWithSubscribeSuccess() {
        Logger.i(TAG, "dealWithSubscribeSuccess", 44, "_PayVipPageViewModel.kt")
        getVipPageInfo()
    }

    fun getVipPageInfo() {
        Logger.i(TAG, "getVipPageInfo", 53, "_PayVipPageViewModel.kt")
        viewModelScope.launch {
            val res = ServiceManager.getService(PayService::class.java).getVipPageInfo().data
            Logger.i(TAG, "getVipSignInReward result=$res", 56, "_PayVipPageViewModel.kt")
            res?.let {
                vipPageInfoLiveData.postValue(it)
            }
        }
    }

    fun initVipSignInReward() {
        Logger.i(TAG, "getVipSignInReward", 67, "_PayVipPageViewModel.kt")
        viewModelScope.launch {
            val res = ServiceManager.getService(PayService::class.java).getVipSignInReward()
            Logger.i(TAG, "getVipSignInReward result=$res", 70, "_PayVipPageViewModel.kt")
            // On success the page info is refetched so the page reflects the claimed reward; on
            // failure only a toast is shown and vipStatusLiveData is left untouched.
            if (res.isSuccess) {
                ToastUtils.show(ResourceUtil.getString(R.string.pay_vip_sign_in_reward_success))
                vipStatusLiveData.postValue(true)
                getVipPageInfo()
            } else {
                ToastUtils.show(ResourceUtil.getString(R.string.pay_vip_sign_in_reward_fail))
            }
        }
    }


}
