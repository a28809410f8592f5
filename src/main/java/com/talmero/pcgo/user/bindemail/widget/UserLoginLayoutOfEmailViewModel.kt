/*
 * Drives an email verification-code flow: it requests a code for an address, blocks resends for 60
 * seconds through a countdown, and verifies the code the user entered. initCodeType must be called
 * first, because both requests return early while codeType is still -1. The timer callbacks write
 * countdown, and getMailCode reads it to refuse a resend while it is positive. A successful
 * verification writes the email into the user session and publishes the outcome through
 * verifyResult.
 */
package com.talmero.pcgo.user.bindemail.widget

import android.text.Html
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Of.TokenEncoder
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.WeakCountDownTimer
import com.talmero.pcgo.user.R
import com.dalvenix.core.service.ServiceManager
import app.config.AppComponent
import kotlinx.coroutines.launch
import language.LanguageInitializer
import log.Logger
import app.rpc.MailCall.GetMailCodeCall
import app.rpc.MailCall.VerifyMailCodeCall
import ui.helper.ToastUtils
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.ErrorUtils
import app.util2.ResourceUtil
import pelbevio.nano.MailExt

class UserLoginLayoutOfEmailViewModel : ViewModel(), WeakCountDownTimer.CountdownCallback {

    companion object {
        private const val TAG = "UserLoginLayoutOfEmailViewModel"
    }

    /**
     * At most one timer is kept; startCountdown cancels the old one before creating another.
     */
    private var timer: WeakCountDownTimer<*>? = null

    /**
     * -1 means no type has been set yet, and every request is refused until initCodeType replaces
     * it.
     */
    val codeType = MutableLiveData(-1)
    /**
     * Seconds left before another code may be requested; 0 allows a new request.
     */
    val countdown = MutableLiveData(0)
    /**
     * Holds the server's verdict from the latest successful verify call; call errors leave it
     * unchanged.
     */
    val verifyResult = MutableLiveData(false)

    /**
     * setValue must run on the main thread, so these callbacks are expected to arrive there.
     */
    override fun onCountdownTick(timerIndex: Int, second: Int) {
        countdown.value = second
    }

    override fun onCountdownFinish(timerIndex: Int) {
        countdown.value = 0
    }

    /**
     * Cancels the timer so it stops writing into countdown once the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        stopCountdown()
    }

    private fun stopCountdown() {
        timer?.cancel()
        timer = null
        // postValue is used so the reset is accepted from any thread; it reopens resending at
        // once.
        countdown.postValue(0)
    }

    // 60 second countdown, ticking once per second
    private fun startCountdown() {
        // Cancelling first keeps a second timer from ticking into countdown alongside the old one.
        stopCountdown()
        timer = WeakCountDownTimer(60000, 1000, this).apply { start() }
    }

    fun getMailCode(email: String) {
        (countdown.value ?: 0).run {
            if (this > 0) {
                Logger.warn(TAG, "getMailCode return, cause countdown > 0", 46, "_UserLoginLayoutOfEmailViewModel.kt")
                ToastUtils.showToast(
                    ResourceUtil.getString(
                        R.string.R2,
                        this
                    )
                )
                return
            }
        }
        val codeType = this.codeType.value ?: -1
        if (codeType == -1) {
            Logger.warn(TAG, "getMailCode return, cause codeType:$codeType is unknow", 53, "_UserLoginLayoutOfEmailViewModel.kt")
            return
        }
        val req = MailExt.GetMailCodeReq()
        req.mail = email
        req.lang = LanguageInitializer.Companion.getLanguage()
        req.type = codeType
        Logger.info(TAG, "getMailCode req:$req", 62, "_UserLoginLayoutOfEmailViewModel.kt")
        viewModelScope.launch {
            val result = GetMailCodeCall(req).awaitResponse()
            if (result.isSuccess) {
                ToastUtils.showToast(ResourceUtil.getString(R.string.i))
                // The cooldown starts only after a successful send, so a failed call can be
                // retried immediately.
                startCountdown()
                // Remote config flag, off unless configured; when on, a one-button notice dialog
                // opens over the top activity.
                val isShowTips = ServiceManager.getService(AppComponent::class.java).dyConfigCtrl
                    .getBoolean("show_email_code_tips", false)
                Logger.info(TAG, "getMailCode success, isShowTips:$isShowTips, status:${result.data?.resStatus}", 70, "_UserLoginLayoutOfEmailViewModel.kt")
                if (isShowTips) {
                    NormalAlertDialogFragment.Builder()
                        .setTitle(
                            ResourceUtil.getString(
                                R.string.v0
                            )
                        )
                        .setContent(Html.fromHtml(ResourceUtil.getString(R.string.u0)))
                        .setShowCancel(false)
                        .setConfirmText(ResourceUtil.getString(com.talmero.pcgo.common.R.string.u))
                        .show(
                            ActivityUtil2.getTopActivity(),
                            NormalAlertDialogFragment::class.java
                        )
                }
            } else {
                Logger.warn(TAG, "getMailCode error, cause ${result.error}", 82, "_UserLoginLayoutOfEmailViewModel.kt")
                ErrorUtils.showError(result.error)
            }
        }
    }

    fun verifyMailCode(email: String, vCode: Int) {
        val codeType = this.codeType.value ?: -1
        if (codeType == -1) {
            Logger.warn(TAG, "verifyMailCode return, cause codeType:$codeType is unknow", 91, "_UserLoginLayoutOfEmailViewModel.kt")
            return
        }
        val req = MailExt.VerifyMailCodeReq()
        req.mail = email
        // The code goes through Int before being encoded, so a typed "0123" is sent as "123".
        req.key = TokenEncoder.encode("$vCode")
        req.type = codeType
        Logger.info(TAG, "verifyMailCode req:$req", 100, "_UserLoginLayoutOfEmailViewModel.kt")
        viewModelScope.launch {
            val result = VerifyMailCodeCall(req).awaitResponse()
            if (result.isSuccess) {
                Logger.info(TAG, "verifyMailCode success, ${result.data}", 104, "_UserLoginLayoutOfEmailViewModel.kt")
                val useUserSession = ServiceManager.getService(UserService2::class.java).userSession
                // A missing response body counts as not verified.
                val verified = result.data?.result ?: false
                // The session email is set only when the returned result is true.
                if (verified) {
                    useUserSession.userInfo.mail = email
                    ToastUtils.showToast(ResourceUtil.getString(R.string.i))
                }

                // Posted for false too, so observers can tell a wrong code from a call error,
                // which posts nothing.
                verifyResult.postValue(
                    verified
                )
            } else {
                Logger.warn(TAG, "verifyMailCode error, cause ${result.error}", 112, "_UserLoginLayoutOfEmailViewModel.kt")
                ErrorUtils.showError(result.error)
            }
        }
    }

    /**
     * Must run before getMailCode or verifyMailCode, which both use this type in their requests.
     */
    fun initCodeType(codeType: Int) {
        Logger.info(TAG, "initCodeType codeType:$codeType", 39, "_UserLoginLayoutOfEmailViewModel.kt")
        this.codeType.value = codeType
    }
}
