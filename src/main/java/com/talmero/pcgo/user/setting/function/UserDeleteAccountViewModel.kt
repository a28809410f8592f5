package com.talmero.pcgo.user.setting.function

import Of.TokenEncoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppComponent
import app.prefs.LoginService
import app.rpc.AuthRequest
import app.rpc.SmsApiCall
import app.util2.ErrorUtils
import callback.ResultCallback
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import kotlinx.coroutines.launch
import log.Logger
import pelbevio.nano.AuthExt
import pelbevio.nano.Common
import pelbevio.nano.SmsExt

/**
 * The delete-account flow: the description page, the choice of how to prove the account is
 * the user's (Google 1, Facebook 2, SMS 3, password 4, mail code 5), the SMS page with its dial codes
 * and 60 s resend countdown, and the deleted page that shows when the deletion takes effect.
 */
class UserDeleteAccountViewModel : ViewModel(), WeakCountDownTimer.CountdownCallback {

    /** The pages of the flow, in the order the user meets them. */
    object UiState {
        enum class DeletePage { Desc, SelectType, SMS, EMAIL, Deleted }
    }

    companion object {
        private const val TAG = "UserDeleteAccountViewModel"
        private const val TYPE_SMS = 3
        private const val TYPE_PASSWORD = 4
    }

    private val currentPage = MutableLiveData<UiState.DeletePage>()
    private val finishTimestamp = MutableLiveData<Long>()
    private val countDown = MutableLiveData(0)
    private val countryList = MutableLiveData<List<Common.CountryInfo>>()
    private var countDownTimer: WeakCountDownTimer<*>? = null

    /** The dial code the SMS was last sent to (or the first of the list until then). */
    private var selectPhoneCode = ""

    fun getCurrentPage(): LiveData<UiState.DeletePage> = currentPage

    fun finishTimestamp(): LiveData<Long> = finishTimestamp

    fun getCountDown(): LiveData<Int> = countDown

    fun getCountryList(): LiveData<List<Common.CountryInfo>> = countryList

    fun getSelectPhoneCode(): String = selectPhoneCode

    fun initData() {
        currentPage.value = UiState.DeletePage.Desc
    }

    fun switchPage(page: UiState.DeletePage) {
        Logger.info(TAG, "switchPage $page")
        currentPage.value = page
    }

    fun navigateTo(page: UiState.DeletePage) = switchPage(page)

    fun setDeletePage(page: UiState.DeletePage) = switchPage(page)

    /** The SMS page: the dial codes of the countries the server knows. */
    fun loadData() {
        ServiceManager.getService(AppComponent::class.java).getAppInfoCtrl().getCountryList(0,
            object : ResultCallback<List<Common.CountryInfo>> {
                override fun onSuccess(data: List<Common.CountryInfo>?) {
                    if (data.isNullOrEmpty()) {
                        return
                    }
                    if (selectPhoneCode.isEmpty()) {
                        selectPhoneCode = data.first().countryNum
                    }
                    countryList.postValue(data)
                }

                override fun onError(code: Int, msg: String?) {
                    Logger.error(TAG, "getCountryList onError code=$code, msg=$msg")
                }
            })
    }

    /** Sends the code to phoneArea-phoneNumber; no resend while the countdown runs. */
    fun sendSmsCode(phoneNumber: String, phoneArea: String) {
        if ((countDown.value ?: 0) > 0) {
            Logger.warn(TAG, "sendSmsCode return, cause countdown ${countDown.value}")
            return
        }
        viewModelScope.launch {
            val req = SmsExt.SmsCodeReq()
            req.appId = 1000
            req.phone = "$phoneArea-$phoneNumber"
            req.type = TYPE_SMS
            val result = SmsApiCall.SmsCodeCall(req).awaitResponse()
            result.error?.let {
                Logger.error(TAG, "sendSmsCode error=$it")
                ErrorUtils.showError(it)
                return@launch
            }
            selectPhoneCode = phoneArea
            startCountdown()
        }
    }

    private fun startCountdown() {
        countDownTimer?.cancel()
        countDownTimer = WeakCountDownTimer(60000L, 1000L, this).also { it.start() }
    }

    override fun onCountdownTick(tag: Int, secondsLeft: Int) {
        countDown.postValue(secondsLeft)
    }

    override fun onCountdownFinish(tag: Int) {
        countDown.postValue(0)
    }

    /** Asks the server to delete the account, proven by type and code; on success the deleted page. */
    fun deleteAccount(type: Int, code: String) {
        Logger.info(TAG, "deleteAccount type=$type")
        viewModelScope.launch {
            val req = AuthExt.SubmitCancelAccountReq()
            req.authenticationType = type
            req.code = code
            val result = AuthRequest.SubmitCancelAccountRequest(req).awaitResponse()
            result.error?.let {
                Logger.error(TAG, "deleteAccount error=$it")
                ErrorUtils.showError(it)
                return@launch
            }
            finishTimestamp.value = result.data?.finishTimestamp ?: 0L
            currentPage.value = UiState.DeletePage.Deleted
        }
    }

    /** The password page: the password is sent as its MD5, as at sign-in. */
    fun login(type: Int, password: String) =
        deleteAccount(type, if (type == TYPE_PASSWORD) TokenEncoder.md5(password) else password)

    /** Google (1) or Facebook (2): the id of the account that signed in again. */
    fun verifyLogin(type: Int, uid: String) = deleteAccount(type, uid)

    fun submitVerify(type: Int, code: String) = deleteAccount(type, code)

    /** Done: the account is signed out and the login screen opens. */
    fun finishDelete() {
        Logger.info(TAG, "finishDelete")
        ServiceManager.getService(LoginService::class.java).logoutToLoginActivity()
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
