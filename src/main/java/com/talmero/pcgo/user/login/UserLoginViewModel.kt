/*
 * Runs user login for a screen and publishes the outcome. Each entry point (third-party token,
 * account, phone, mail, debug test) launches a coroutine. All but the test path go through
 * doRealLogin. There, realLogin builds an encoded AccountLoginReq and waits for the response, and
 * the result is written into the user session's login cache before the login controller is
 * refreshed. The result reaches loginResult only while the long link is connected. Otherwise it is
 * parked in pendingLoginRes and posted by onConnectChange once an online event arrives, with every
 * access to that field locked on the view model. The instance registers itself with AppLogger in
 * init and unregisters in onCleared.
 */
package com.talmero.pcgo.user.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.common.viewmodelx.SingleLiveEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService
import app.account.AccountReporter
import app.config3.AppInfo
import app.config3.AppLogger
import app.config.WebUrls as AppSession
import app.report.ReportHub
import app.report.ReportParams
import app.rpc.AuthRequest
import app.protocol.result.ContinueResult
import connect.ConnectEvents
import connect.ConnectManagerImpl
import log.Logger
import sign.SignUtil
import crypto.TokenCodec
import app.product.AppIdUtil
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.Login.AccountLoginReq
import pelbevio.nano.Login.AccountLoginRes

class UserLoginViewModel : ViewModel() {

    companion object {
        private const val TAG = "UserLoginViewModel"
    }

    /**
     * Set true by every entry point except testLogin; cleared by doRealLogin or by the Google
     * failure path.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Carries result.data, which may be null, and is set to null when a Google step throws.
     */
    val loginResult = MutableLiveData<AccountLoginRes>()
    /**
     * Starts false from init and changes only through setPrivacyAgreed.
     */
    val privacyAgreed = SingleLiveEvent<Boolean>()

    // Held back until the long link is connected again
    private var pendingLoginRes: AccountLoginRes? = null

    init {
        privacyAgreed.value = false
        AppLogger.registerSafely(this)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    /**
     * For type 9 the incoming token is exchanged for a Firebase ID token first; any other type
     * sends the token unchanged.
     */
    fun loginByThird(token: String, loginType: Int) {
        Logger.info(TAG, "start login loginType：$loginType")
        loading.value = true
        viewModelScope.launch {
            when (loginType) {
                // Google sign-in goes through Firebase first
                9 -> {
                    try {
                        val fireBaseUser: FirebaseUser = signInWithGoogleToken(token)

                        val firebaseToken = fetchFirebaseToken(fireBaseUser)

                        // Account and password are empty because the Firebase token is the only
                        // credential here.
                        doRealLogin(firebaseToken, loginType, "", "")

                    } catch (e: Exception) {
                        Logger.error(TAG, "login error: ", e)
                        loading.value = false
                        loginResult.value = null
                    }
                }

                else -> {
                    doRealLogin(token, loginType, "", "")
                }
            }
        }
    }

    /**
     * Bridges the Firebase Task callback into a suspend call; a failed sign-in resumes with
     * IllegalArgumentException, which loginByThird catches.
     */
    suspend fun signInWithGoogleToken(googleToken: String): FirebaseUser {
        return suspendCoroutine { continuation ->
            val auth = FirebaseAuth.getInstance()
            // The second argument is the access token, left null so only the ID token is used.
            val credentials = GoogleAuthProvider.getCredential(googleToken, null)
            auth.signInWithCredential(credentials).addOnCompleteListener {
                if (it.isSuccessful) {
                    it?.result?.user?.let {
                        continuation.resume(it)
                    }
                } else {
                    continuation.resumeWithException(IllegalArgumentException("firebaseAuthWithGoogle googleToken is wrong"))
                }
            }
        }
    }

    suspend fun fetchFirebaseToken(fireBaseUser: FirebaseUser): String {
        return suspendCoroutine { continuation ->
            fireBaseUser.getIdToken(true).addOnCompleteListener {
                if (it.isSuccessful) {
                    val token = it.result?.token
                    // A successful task with no token is treated as a failure too.
                    if (token != null) {
                        continuation.resume(token)
                    } else {
                        continuation.resumeWithException(IllegalArgumentException("firebaseGetToken googleToken is wrong"))
                    }
                } else {
                    continuation.resumeWithException(
                        IllegalArgumentException(
                            "firebaseGetToken googleToken is wrong \n ${it.exception?.message}"
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses type 0 with an empty token; passwordMd5 is sent as given, with no hashing here.
     */
    fun accountLogin(account: String, passwordMd5: String) {
        Logger.debug(TAG, "accountLogin account $account")
        loading.value = true
        viewModelScope.launch {
            doRealLogin("", 0, account, passwordMd5)
        }
    }

    /**
     * Same flow as accountLogin but with type 1.
     */
    fun phoneLogin(phoneNum: String, codeMd5: String) {
        Logger.info(TAG, "phoneLogin phoneNum:$phoneNum")
        loading.value = true
        viewModelScope.launch {
            doRealLogin("", 1, phoneNum, codeMd5)
        }
    }

    /**
     * Same flow but with type 12.
     */
    fun mailLogin(mail: String, codeMd5: String) {
        Logger.info(TAG, "mailLogin mail:$mail")
        loading.value = true
        viewModelScope.launch {
            doRealLogin("", 12, mail, codeMd5)
        }
    }

    /**
     * Builds the request and reports a start event, then suspends until the server answers,
     * returning the response wrapped in ContinueResult.
     */
    private suspend fun realLogin(idToken: String, loginType: Int, account: String, passwordMd5: String): ContinueResult<AccountLoginRes> {
        val deviceId = AppSession.sessionToken
        Logger.info(TAG, "realLogin loginType:$loginType deviceId:$deviceId account:$account")

        val req = AccountLoginReq()
        req.loginType = loginType
        // The first 24 characters of the device id serve as the key when available
        if (deviceId != null && deviceId.length >= 24) {
            req.code = TokenCodec.encode(idToken, deviceId.substring(0, 24))
        } else {
            req.code = TokenCodec.encode(idToken)
        }
        req.isEncrypt = true
        req.deviceType = AppIdUtil.getTypeId()
        req.deviceId = deviceId
        req.phone = account
        req.passwordMd5 = passwordMd5
        req.sign = SignUtil.sign(BaseApp.getContext())
        // The suffix is written before sending and again in onResponse, so the cache holds it
        // either way.
        ServiceManager.getService(UserService::class.java).userSession
            .getLoginCache().tokenKeySuffix = deviceId

        val startParams = ReportParams("short_login_start")
        startParams.putParam("login_type", loginType.toString())
        startParams.putParam("source_type", AppIdUtil.getSourceType())
        ServiceManager.getService(ReportHub::class.java).reportEntry(startParams)
        // The same params go to ReportHub and AppsFlyer under one event name.
        AppsFlyerLib.getInstance().logEvent(BaseApp.getContext(), "short_login_start", startParams.getParms())

        // Each override calls super first so the base request still does its own handling before
        // the extra reporting.
        return object : AuthRequest.AccountLoginRequest(req) {
            override fun onResponse(response: AccountLoginRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                ServiceManager.getService(UserService::class.java).userSession
                    .getLoginCache().tokenKeySuffix = deviceId
                val params = ReportParams("short_login_success")
                params.putParam("login_type", loginType.toString())
                ServiceManager.getService(ReportHub::class.java).reportEntry(params)
                Logger.debug(TAG, "realLogin onResponse success")
            }

            override fun onFailure(error: DataException, fromCache: Boolean) {
                super.onFailure(error, fromCache)
                val params = ReportParams("short_login_fail")
                params.putParam("fail_code", error.code.toString())
                params.putParam("fail_message", error.message)
                params.putParam("login_type", loginType.toString())
                ServiceManager.getService(ReportHub::class.java).reportEntry(params)
                Logger.error(TAG, "realLogin onError code: ${error.code} msg: ${error.message} ")
            }
        }.awaitResponse()
    }

    /**
     * Shared tail for every non-test login: applies a successful result to the session, then
     * delivers the result now or defers it.
     */
    private suspend fun doRealLogin(token: String, loginType: Int, account: String, passwordMd5: String) {
        val result = realLogin(token, loginType, account, passwordMd5)
        Logger.info(TAG, "doReaLogin  result ${result.isSuccess}")
        Logger.debug(TAG, "doReaLogin  result ${result.data}")
        // Cleared before branching so both success and failure hide the loading state.
        loading.value = false
        if (result.isSuccess) {
            val login = result?.data
            val isNew = login?.isNewUser
            val cache = ServiceManager.getService(UserService::class.java).userSession.loginInfo
            // A missing key is stored as an empty string rather than null.
            cache.token = login?.key ?: ""
            cache.loginFlag = isNew
            cache.cacheVersion = login?.registerFlowType
            cache.loginFlagCache = login?.isFirstRegister
            ServiceManager.getService(UserService::class.java).loginCtrl.refresh()
            // isNew is nullable, so only an explicit true reports registration.
            if (isNew == true) {
                AccountReporter.instance.reportRegLoginFinish(loginType)
            }
        } else {
            ToastUtils.show(result?.error?.message)
        }

        // Without a connection the result waits in pendingLoginRes and is posted on the next
        // online event.
        if (ConnectManagerImpl.getInstance().isConnected()) {
            loginResult.value = result.data
        } else {
            // Locked because onConnectChange reads and clears this field on a background thread.
            synchronized(this) { pendingLoginRes = result.data }
        }

        // The second argument is true when no data came back.
        AccountReporter.instance.reportLoginResult(loginType, result.data == null)
    }

    /**
     * Returns at once outside debug builds. It sends type 11 with the plain password field and no
     * code or device fields, and execute does not suspend, so the callbacks do all the work.
     */
    fun testLogin(testAccount: String, password: String) {
        if (!AppInfo.isDebugVersion()) {
            return
        }

        Logger.debug(TAG, "testLogin testAccount $testAccount")
        viewModelScope.launch {
            val req = AccountLoginReq()
            req.phone = testAccount
            req.loginType = 11
            req.password = password
            req.sign = SignUtil.sign(BaseApp.getContext())

            object : AuthRequest.AccountLoginRequest(req) {
                override fun onResponse(response: AccountLoginRes?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.debug(TAG, "testLogin success response $response")

                    val cache = ServiceManager.getService(UserService::class.java).userSession.loginInfo
                    cache.token = response?.key ?: ""
                    cache.loginFlag = response?.isNewUser

                    ServiceManager.getService(UserService::class.java).loginCtrl.refresh()
                    if (ConnectManagerImpl.getInstance().isConnected()) {
                        // postValue is used because LiveData accepts it from any thread.
                        loginResult.postValue(response)
                    } else {
                        // Locks the outer view model, the same monitor used elsewhere; a plain
                        // this would be the anonymous request.
                        synchronized(this@UserLoginViewModel) { pendingLoginRes = response }
                    }
                }

                override fun onFailure(dataException: DataException, fromCache: Boolean) {
                    super.onFailure(dataException, fromCache)
                    Logger.debug(TAG, "testLogin onError code ${dataException.code} msg ${dataException.message}")
                    ToastUtils.show("登录失败 ${dataException.message}")
                }
            }.execute()
        }
    }

    fun setPrivacyAgreed(agree: Boolean) {
        privacyAgreed.value = agree
    }

    /**
     * Runs on a background thread, hence postValue. The lock makes the check-and-clear atomic
     * against writers, and offline events leave any pending result in place.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onConnectChange(event: ConnectEvents.LongLinkStatusEvent) {
        Logger.info(TAG, "onConnectChange connect:${event.isOnline}")
        synchronized(this) {
            if (event.isOnline && pendingLoginRes != null) {
                loginResult.postValue(pendingLoginRes)
                pendingLoginRes = null
            }
        }
    }
}
