/*
 * Loads the daily sign-in list and submits sign-in claims for the home screen. requestSignInfo
 * fetches the list in viewModelScope and posts it to a LiveData that the UI reads through
 * getSignInfoLiveData. requestDailySignReward sends a claim for one day, reports the granted gold,
 * shows the server message, and on success fetches the list again so observers see the new state.
 * A boolean flag drops new claims while one is pending, and currentSignDay is a string that
 * callers store and read back.
 */
package com.talmero.pcgo.home.ui.dailySign

import log.Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.ReportHub
import app.report.ReportParams
import app.rpc.WebExtCall
import app.util2.ErrorUtils
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import pelbevio.nano.WebExt.DoDailySignReq
import pelbevio.nano.WebExt.GetDailySignInfoListReq
import pelbevio.nano.WebExt.GetDailySignInfoListRes

class HomeDailySignViewModel : ViewModel() {

    companion object {
        private const val TAG = "HomeDailySignViewModel"
    }

    /**
     * Filled with postValue from the coroutine and empty until the first successful fetch; a
     * failed fetch posts nothing, so observers keep the last list.
     */
    private val signInfoLiveData = MutableLiveData<GetDailySignInfoListRes>()
    /**
     * Checked and set before the first suspension of the claim coroutine, so a second tap during
     * the await returns early instead of sending a duplicate claim.
     */
    private var rewardRequesting = false
    private var currentSignDay: String = ""

    fun requestSignInfo() {
        viewModelScope.launch {
            WebExtCall.GetDailySignInfoListCall(GetDailySignInfoListReq()).awaitResponse().apply {
                if (isSuccess) {
                    Logger.info(TAG, "initData success, signRes:${this.data}", 37, "_HomeDailySignViewModel.kt")
                    signInfoLiveData.postValue(this.data)
                } else {
                    // On failure the error is shown to the user as well as logged.
                    ErrorUtils.showError(error)
                    Logger.error(TAG, "initData error, cause ${this.error}", 41, "_HomeDailySignViewModel.kt")
                }
            }
        }
    }

    /**
     * 签到上报，传入签到金币
     */
    private fun reportSignGold(gold: Int) {
        Logger.info(TAG, "reportSignGold gold=$gold", 86, "_HomeDailySignViewModel.kt")
        // A reward of 0 is logged but sends no report event.
        if (gold != 0) {
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(ReportParams("sign_gold_event").apply { putParam("sign_gold_num", gold.toString()) })
        }
    }

    fun getSignInfoLiveData(): MutableLiveData<GetDailySignInfoListRes> {
        return signInfoLiveData
    }

    fun requestDailySignReward(requestParamDay: Long) {
        viewModelScope.launch {
            // A claim made while another is pending is dropped, not queued.
            if (rewardRequesting) {
                return@launch
            }
            rewardRequesting = true
            val req = DoDailySignReq().apply {
                day = requestParamDay
            }
            Logger.info(TAG, "GetDailySignReward", 55, "_HomeDailySignViewModel.kt")
            WebExtCall.DoDailySignCall(req).awaitResponse().let {
                // Cleared before the result is inspected, so a refused or failed claim still lets
                // the next one through.
                rewardRequesting = false
                val res = it.data
                // Non-null data means the server answered; res.isSuccess then tells whether the
                // sign-in was granted, and both branches toast the server message only when it is
                // not empty.
                if (res != null) {
                    Logger.info(TAG, "GetDailySignReward success res:${res}", 59, "_HomeDailySignViewModel.kt")
                    if (res.isSuccess) {
                        reportSignGold(res.rewardGold.toInt())
                        if (res.msg.isNotEmpty()) {
                            ToastUtils.show(res.msg)
                        }
                        // The refetch runs in its own launch, so the list refreshes after the
                        // claim coroutine has finished.
                        requestSignInfo()
                    } else {
                        if (res.msg.isNotEmpty()) {
                            ToastUtils.show(res.msg)
                        }
                    }
                } else {
                    val error: DataException? = it.error
                    if (error != null) {
                        // Two error codes also send a report event before the toast, and any other
                        // code only shows the toast; with a null error only the log line runs.
                        when (error.code) {
                            1110005 -> ServiceManager.getService(ReportHub::class.java).report("home_sign_limit_virtual_device")
                            1110006 -> ServiceManager.getService(ReportHub::class.java).report("home_sign_limit_mut_account")
                        }
                        ToastUtils.show(error.message)
                    }
                    Logger.error(TAG, "GetDailySignReward error, cause ${it.error}", 80, "_HomeDailySignViewModel.kt")
                }
            }
        }
    }

    /**
     * Returns the string from the last setCurrentSignDay call, or an empty string before any call.
     */
    fun getCurrentSignDay(): String {
        return currentSignDay
    }

    fun setCurrentSignDay(day: String) {
        currentSignDay = day
    }
}
