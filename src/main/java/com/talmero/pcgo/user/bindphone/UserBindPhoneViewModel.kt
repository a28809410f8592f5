/*
 * Drives a phone-binding screen. It loads the country list when created, requests SMS codes with a
 * 60-second resend cooldown, and sends bind, change-bind or old-phone check requests inside
 * viewModelScope coroutines. The phone number and dial code are stored only after an SMS request
 * succeeds, and bindPhone and changeBindPhone reuse them, so requestSmsCode must run first.
 * Results go out through LiveData: pageResult pairs an error (null on success) with the page
 * status captured when the request started. pageStatus starts at -1, which blocks bind,
 * change-bind and SMS requests until a step is set through changePageStep.
 */
package com.talmero.pcgo.user.bindphone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppComponent as AppInfoService
import callback.ResultCallback
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.user.R
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import java.util.Locale
import kotlinx.coroutines.launch
import app.locale.LanguageHelper
import log.Logger
import app.rpc.SmsApiCall
import app.rpc.UserExtCall
import ui.helper.ToastUtils
import app.user.ctrl.UserService2 as UserService
import app.util2.ActivityUtil2
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import pelbevio.nano.Common
import pelbevio.nano.SmsExt
import pelbevio.nano.UserExt

/**
 * Registers itself as the timer's listener, so the timer's tick and finish callbacks write
 * straight into countdownSeconds.
 */
class UserBindPhoneViewModel : ViewModel(), WeakCountDownTimer.CountDownListener {

    companion object {
        private const val TAG = "BindPhoneViewModel"
        private const val LOG_FILE = "_UserBindPhoneViewModel.kt"
    }

    /**
     * Holds the full list from the app info service. It stays unset until a non-empty fetch
     * succeeds, and until then dial code and country code lookups return empty strings.
     */
    private val countryList = MutableLiveData<List<Common.CountryInfo>>()
    /**
     * Filled only by filterCountryList, so a search never changes the full list.
     */
    private val filteredCountryList = MutableLiveData<List<Common.CountryInfo>>()

    /**
     * -1 means no step has been set yet.
     */
    private val pageStatus = MutableLiveData(-1)
    /**
     * The first value is null on success. The second is the status when the request started, or -1
     * after clearError.
     */
    private val pageResult = MutableLiveData<Pair<DataException?, Int>>()

    /**
     * Set together with phoneCode only after a successful SMS request, and cleared once the
     * old-phone check passes.
     */
    private var phoneNumber: String = ""
    private var phoneCode: String = ""
    /**
     * Created lazily by startCountdown and set to null by cancelTimer, so the next countdown
     * builds a fresh timer.
     */
    private var countDownTimer: WeakCountDownTimer<*>? = null
    /**
     * While this is above zero, requestSmsCode refuses to send and shows the remaining seconds
     * instead.
     */
    private val countdownSeconds = MutableLiveData(0)

    /**
     * If this fetch has not returned yet, getCountryCode and getCountryNumber see a null list and
     * return empty strings.
     */
    init {
        // 初始化时获取国家列表
        loadCountryList()
    }

    /**
     * 取消倒计时
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        // Resetting to 0 lets requestSmsCode send again right away.
        countdownSeconds.postValue(0)
    }

    /**
     * 获取国家列表
     */
    private fun loadCountryList() {
        viewModelScope.launch {
            Logger.i(TAG, "getCountryList", 190, LOG_FILE)
            ServiceManager.getService(AppInfoService::class.java).getAppInfoCtrl().getCountryList(
                0,
                object : ResultCallback<List<Common.CountryInfo>> {
                    override fun onSuccess(data: List<Common.CountryInfo>?) {
                        Logger.i(
                            TAG,
                            "getCountryList onSuccess",
                            197,
                            LOG_FILE
                        )
                        // An empty result is treated like null, so countryList is never replaced
                        // by an empty list and keeps any earlier value.
                        val list = data.let {
                            if (it.isNullOrEmpty()) null else it
                        }
                        list?.let {
                            countryList.postValue(it)
                        }
                    }

                    // Failures are only logged, and countryList keeps its previous state.
                    override fun onError(code: Int, msg: String?) {
                        Logger.i(
                            TAG,
                            "getCountryList onError msg=$msg,code=$code",
                            193,
                            LOG_FILE
                        )
                    }

                })
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // Reuses an existing timer if there is one. Each run lasts 60000 ms and ticks every 1000
        // ms.
        if (countDownTimer == null) {
            countDownTimer = WeakCountDownTimer(
                60000L,
                1000L,
                this
            )
        }
        countDownTimer?.start()
    }

    /**
     * 绑定手机号
     * @param smsCode 短信验证码
     */
    fun bindPhone(smsCode: String) {
        // Captures the status first so the result is tagged with the step that sent it, even if
        // pageStatus changes while the request runs.
        val curPageStatus = pageStatus.value ?: -1
        if (curPageStatus == -1) {
            Logger.w(
                TAG,
                "bindPhone return, cause curPageStatus is unknow",
                135,
                LOG_FILE
            )
            return
        }
        // Looks up phoneCode in the loaded list. The result is empty if the list is not loaded or
        // no entry matches.
        val countryCode = getCountryCode()
        Logger.i(
            TAG,
            "bindPhone smsCode=***, phoneNumber=$phoneNumber, phoneCode=$phoneCode, countryCode=$countryCode, curPageStatus=$curPageStatus",
            140,
            LOG_FILE
        )
        viewModelScope.launch {
            // Sends the phone as "code-number", for example phoneCode "86" and phoneNumber
            // "123456" give "86-123456".
            val mobile = "$phoneCode-$phoneNumber"
            val bindPhoneReq = UserExt.BindPhoneReq()
            bindPhoneReq.countryCode = countryCode
            bindPhoneReq.phone = mobile
            bindPhoneReq.smsCode = smsCode
            val bindResp = UserExtCall.UserExtBindPhoneCall(bindPhoneReq).awaitResponse()
            // On error, posts the exception and returns, so the user info refresh below is
            // skipped.
            bindResp.error?.run {
                pageResult.postValue(Pair(this, curPageStatus))
                return@launch
            }

            // Asks for fresh user info after a successful bind, then reports success with a null
            // error.
            ServiceManager.getService(UserService::class.java).userInfoCtrl.refresh()
            pageResult.postValue(Pair(null, curPageStatus)) // null 代表绑定成功
        }
    }

    /**
     * Follows the same flow as bindPhone but sends a ChangeBindPhoneReq, using the phone number
     * and dial code stored by the last successful requestSmsCode.
     */
    fun changeBindPhone(smsCode: String) {
        val curPageStatus = pageStatus.value ?: -1
        if (curPageStatus == -1) {
            Logger.w(
                TAG,
                "changeBindPhone return, cause curPageStatus is unknow",
                323,
                LOG_FILE
            )
            return
        }

        val countryCode = getCountryCode()

        Logger.i(
            TAG,
            "changeBindPhone smsCode=***,phoneNumber=$phoneNumber, phoneCode=$phoneCode, countryCode=$countryCode, curPageStatus=$curPageStatus",
            328,
            LOG_FILE
        )
        viewModelScope.launch {
            val mobile = "$phoneCode-$phoneNumber"
            val req = UserExt.ChangeBindPhoneReq()
            req.countryCode = countryCode
            req.phone = mobile
            req.smsCode = smsCode
            val resp = UserExtCall.UserExtChangeBindPhoneCall(req).awaitResponse()
            resp.error?.run {
                pageResult.postValue(Pair(this, curPageStatus))
                return@launch
            }

            ServiceManager.getService(UserService::class.java).userInfoCtrl.refresh()
            pageResult.postValue(Pair(null, curPageStatus))
        }
    }


    /**
     * 校验旧手机号的短信验证码
     */
    fun checkOldPhone(smsCode: String) {
        // Has no page status guard. A failure shows a dialog instead of posting to pageResult.
        viewModelScope.launch {
            val req = UserExt.CheckOldPhoneReq().apply {
                this.smsCode = smsCode
                checkType = 2
            }
            Logger.i(
                TAG,
                "checkOldPhone smsCode:***",
                291,
                LOG_FILE
            )
            val result = UserExtCall.UserExtCheckOldPhoneCall(req).awaitResponse()
            if (result.isSuccess) {
                Logger.i(
                    TAG,
                    "checkOldPhone success",
                    295,
                    LOG_FILE
                )
                // Clearing the stored phone makes getCountryNumber fall back to the session or the
                // system locale for the next step. Cancelling the timer allows an SMS to the new
                // phone right away.
                phoneNumber = ""
                phoneCode = ""
                //重置倒计时
                cancelTimer()
                changePageStep(4)
            } else {
                Logger.w(
                    TAG,
                    "checkOldPhone error, cause ${result.error}",
                    302,
                    LOG_FILE
                )
                // Opens on the current foreground activity with a single confirm button.
                NormalAlertDialogFragment.Builder()
                    .setTitle(ResourceUtil.getString2(R.string.r))
                    .setContent(ResourceUtil.getString2(R.string.q))
                    .setShowCancel(false)
                    .setConfirmText(ResourceUtil.getString2(CommonR.string.u))
                    .show(ActivityUtil2.getForegroundActivity(), "dialog_check_old_phone_tag")
            }
        }
    }

    /**
     * 清除错误，将错误状态重置
     */
    fun clearError() {
        // Posts a null error with status -1 so observers can tell a reset apart from a result
        // tagged with a real step.
        pageResult.postValue(Pair(null, -1))
    }

    /**
     * 获取倒计时
     */
    fun getCountdownSeconds(): MutableLiveData<Int> = countdownSeconds

    /**
     * 根据区号获取国家码
     */
    fun getCountryCode(): String {
        // Matches phoneCode against each entry's countryNum and returns that entry's code. The
        // first match wins.
        val countryCode =
            countryList.value?.find { it.countryNum == phoneCode }?.code ?: ""
        Logger.i(
            TAG,
            "getCountryCodeByPhoneCode countryCode=$countryCode",
            181,
            LOG_FILE
        )
        return countryCode
    }

    /**
     * 获取国家列表
     */
    fun getCountryList(): MutableLiveData<List<Common.CountryInfo>> = countryList

    /**
     * 获取session中国家码，判断格式的支持“国家码-手机号”
     */
    fun getSessionCountryCode(): String {
        // 获取账号，判断格式的支持“国家码-手机号”
        val sessionPhoneNum = ServiceManager.getService(UserService::class.java).userSession.userInfo.phone
        // Splits on the first dash, so "86-123456" gives "86". A phone with no dash, or a null or
        // empty one, gives "".
        return if (!sessionPhoneNum.isNullOrEmpty() && sessionPhoneNum.contains("-")
            && sessionPhoneNum.split("-").size > 1
        ) {
            sessionPhoneNum.split("-")[0]
        } else {
            ""
        }
    }

    /**
     * 获取session中手机号，判断格式的支持“国家码-手机号”
     */
    fun getSessionPhoneNumber(): String {
        // 获取账号，判断格式的支持“国家码-手机号”
        val sessionPhoneNum = ServiceManager.getService(UserService::class.java).userSession.userInfo.phone
        return if (!sessionPhoneNum.isNullOrEmpty() && sessionPhoneNum.contains("-")
            && sessionPhoneNum.split("-").size > 1
        ) {
            // Takes the part after the first dash, so "86-123456" gives "123456", and "1-2-3"
            // gives only "2".
            sessionPhoneNum.split("-")[1]
        } else {
            // With no dash, the session phone is returned unchanged.
            sessionPhoneNum
        }
    }

    /**
     * 页面状态
     */
    fun getPageStatus(): MutableLiveData<Int> = pageStatus

    /**
     * 获取当前页面的国家代码
     */
    fun getCountryNumber(): String {
        // Uses the user's chosen phoneCode first. Otherwise it takes the session country code, or
        // the system locale's country if that is empty. The code is upper-cased and mapped through
        // the list to its dial code, so "cn" becomes "CN" and then that entry's countryNum.
        var code = ""
        //优先获取用户选择的phoneCodeNumber
        if (phoneCode.isNotEmpty()) {
            code = phoneCode
        } else {
            // With no phoneCode and no loaded list, the method returns "".
            if (!countryList.value.isNullOrEmpty()) {
                code = ServiceManager.getService(UserService::class.java).userSession.userInfo.country?.code ?: ""
                if (code.isEmpty()) {
                    val locale = LanguageHelper.fetchSystemLocale()
                    code = locale?.country.orEmpty().uppercase(Locale.getDefault())
                } else {
                    code = code.uppercase(Locale.getDefault())
                }
                return countryList.value?.firstOrNull { it.code == code }?.countryNum ?: ""
            }
        }
        return code
    }

    /**
     * 获取当前页面的手机号
     */
    fun getPhoneNumber(): String {
        return phoneNumber
    }

    /**
     * 页面返回结果 DataException：不为空：请求失败；为空：请求成功 Int：页面状态
     */
    fun getPageResult(): MutableLiveData<Pair<DataException?, Int>> = pageResult

    /**
     * 请求短信验证码
     */
    fun requestSmsCode(
        phoneNumber: String, phoneCode: String, pageStatus: Int, type: Int
    ) {
        // Checks the pageStatus argument rather than the LiveData, and that same value tags the
        // posted result.
        if (pageStatus == -1) {
            Logger.w(
                TAG,
                "getSMSCode return, cause curPageStatus is unknow",
                87,
                LOG_FILE
            )
            return
        }
        // Stops a resend while a countdown is still running.
        val countdown = countdownSeconds.value ?: 0
        if (countdown > 0) {
            Logger.w(
                TAG,
                "getSMSCode return, cause countdown > 0",
                92,
                LOG_FILE
            )
            ToastUtils.showText(ResourceUtil.getFormattedString(R.string.R2, countdown))
            return
        }

        val phoneCodeNumber = "${phoneCode}-${phoneNumber}"
        // A positive user id counts as logged in. The call then requires login; otherwise it is
        // allowed to go through anonymously.
        val isLogin = ServiceManager.getService(UserService::class.java).userSession.userInfo.userId > 0

        Logger.i(
            TAG,
            "getSMSCode phoneNumber=$phoneNumber,phoneCode=$phoneCode,phoneCodeNumber=$phoneCodeNumber, isLogin:${isLogin}, pageStatus:${pageStatus}",
            98,
            LOG_FILE
        )
        viewModelScope.launch {
            val req = SmsExt.SmsCodeReq()
            req.appId = 1000
            req.phone = phoneCodeNumber
            req.type = type

            val ct = object : SmsApiCall.SmsCodeCall(req) {
                override fun allowAnonymous(): Boolean {
                    return !isLogin
                }

                override fun needLogin(): Boolean {
                    return isLogin
                }
            }
            val result = ct.awaitResponse()

            // On error, the message is shown and posted, while the stored phone and the timer stay
            // unchanged, so the user can retry at once.
            result.error?.run {
                Logger.e(
                    TAG,
                    "getSMSCode error=$this",
                    111,
                    LOG_FILE
                )
                ErrorUtils.showError(this)
                pageResult.postValue(Pair(this, pageStatus))
                return@launch
            }

            // Status 0 and status 1 show different toasts. Any other status shows no toast but
            // still goes on to success.
            result.data?.run {
                if (status == 0) {
                    ToastUtils.showResId(R.string.i)
                } else if (status == 1) {
                    ToastUtils.showResId(com.talmero.pcgo.modules_api.R.string.s)
                }
            }

            // Stored only after a successful send, so later bind calls use the number that
            // actually received the code.
            this@UserBindPhoneViewModel.phoneNumber = phoneNumber
            this@UserBindPhoneViewModel.phoneCode = phoneCode
            startCountdown()
            pageResult.postValue(Pair(null, pageStatus))
        }
    }

    /**
     * 获取筛选后的国家列表
     */
    fun getFilteredCountryList(): MutableLiveData<List<Common.CountryInfo>> =
        filteredCountryList

    /**
     * 是否为验证步骤
     */
    fun isVerifyStep(): Boolean = pageStatus.value in setOf(4, 5, 6)

    /**
     * 倒计时毫秒回调，这里不需要处理
     */
    override fun onMillisTick(millisUntilFinished: Long) {
    }

    /**
     * 倒计时每秒回调，更新剩余秒数
     */
    override fun onCountdownTick(timerIndex: Int, second: Int) {
        // Uses setValue, which Android only allows on the main thread.
        countdownSeconds.value = second
    }

    /**
     * 倒计时结束回调，剩余秒数归零
     */
    override fun onCountdownFinish(timerIndex: Int) {
        // Setting 0 lets requestSmsCode send again.
        countdownSeconds.value = 0
    }


    /**
     * 切换页面的状态，可以用来做预处理，或者在viewmodel中控制页面状态
     */
    fun changePageStep(pageChangeStatus: Int) {
        Logger.i(
            TAG,
            "refreshPageStep pageChangeStatus=$pageChangeStatus currentPageStatus=${pageStatus.value}",
            74,
            LOG_FILE
        )
        // A request for the current step is dropped, so observers are not triggered again for the
        // same step.
        if (pageChangeStatus != pageStatus.value) {
            pageStatus.postValue(pageChangeStatus)
        } else {
            Logger.w(TAG, "refreshPageStep same pageStatus,dont change", 76, LOG_FILE)
        }
    }

    /**
     * Stops the timer so it no longer calls back into this cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }

    /**
     * The match ignores case on the country name and checks the dial code as a plain substring.
     * For example, "chi" matches the name "China" and "86" matches the countryNum "86". An empty
     * key keeps every entry.
     */
    fun filterCountryList(key: String) {
        Logger.i(TAG, "key=$key", 165, LOG_FILE)
        if (countryList.value.isNullOrEmpty()) {
            filteredCountryList.value = null
        }
        // When countryList is null, the filtered list ends up null as well.
        filteredCountryList.value =
            countryList.value?.filter {
                it.name.uppercase(Locale.getDefault()).contains(key.uppercase(Locale.getDefault())) ||
                        it.countryNum.contains(key)
            }?.toList()
    }
}
