/*
 * Drives login and logout of the Tencent IM SDK for a numeric identify string and reports results
 * to an ImLoginLifeListener. imLogin rejects a repeat of the current user or a throttled call. It
 * then starts a coroutine that logs out any existing SDK user, fetches a signature from the
 * listener and calls the SDK login. Failed logins and post-logout relogins are posted as messages
 * to a looper-bound handler, which retries or restarts the flow. The retry counter, the
 * in-progress flag and loginUserId are shared between the coroutine, the SDK callbacks and that
 * handler. init must run first, because it stores the listener that supplies the signature.
 */
package app.im2

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.talmero.component.dyim.R
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import imapi.ImLoginCtrlApi
import imservice.ImServiceProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.ImLoginLifeListener
import log.Logger
import util.StringUtils
import throttle.ThrottleLimiter
import app.util2.ResourceUtil
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImLoginCtrl : ImLoginCtrlApi {

    /**
     * Checked in checkLoginAllowed with this instance as key and 2000; a limited result rejects
     * the login.
     */
    private val frequencyLimiter = ThrottleLimiter()

    /**
     * Counts handler retries after failed SDK logins and is compared against RETRY_COUNT_MAX.
     * Starting from 0, one imLogin can make up to 4 login attempts (the first plus 3 retries)
     * before the final error. Cleared by init, imLogout and a successful login.
     */
    private var loginRetryCount = 0
    /**
     * Set just before the SDK login call and cleared in both of its callbacks. While it is set,
     * any further tryLoginTIM call returns without logging in.
     */
    private val loginInProgress = AtomicBoolean(false)
    private var listener: ImLoginLifeListener? = null

    /**
     * Holds the full identify (suffix included) parsed as a Long after a successful login; 0 means
     * none. It is cleared by a successful logout and required to be positive by isLogin.
     */
    private var loginUserId = 0L

    /**
     * Bound to the looper of the ServiceHub handler, so retries and relogins run on that looper's
     * thread rather than in the launching coroutine.
     */
    private val handler = ServiceHub.getInstance().handler.looper.let { it ->
        object : Handler(it) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    TRY_IM_LOGIN_FAIL -> {
                        if (loginRetryCount < RETRY_COUNT_MAX) {
                            // These keys must match the ones written in sendRetryMessage; a
                            // missing value becomes an empty string.
                            val identify = msg.data.getString("identify") ?: ""
                            val userSig = msg.data.getString("userSig") ?: ""
                            loginRetryCount++
                            Logger.v(
                                "ImLoginCtrl",
                                "re request ReImLogin=%d",
                                loginRetryCount
                            )
                            Logger.d(
                                "ImLoginCtrl",
                                "re request identify=%s, ReImLogin=%d",
                                identify, loginRetryCount
                            )

                            // Retries with the same signature; it does not fetch a new one or run
                            // the logout step again.
                            tryLoginTIM(identify, userSig)
                        } else {
                            Logger.v(
                                "ImLoginCtrl",
                                "re request final fail ReImLogin=%d",
                                loginRetryCount
                            )
                            // Reached once loginRetryCount is 3: failures after the initial
                            // attempt and retries 1, 2 and 3 end here.
                            listener?.onImLoginError(
                                -1, "登录失败"
                            )
                        }
                    }
                    TRY_IM_LOGIN -> {
                        Logger.i("ImLoginCtrl", "handleMessage TRY_IM_LOGIN")
                        // Sent by startLogin after a successful logout, with obj holding the
                        // identify; this reruns startLogin without the duplicate and frequency
                        // checks.
                        startLogin(msg.obj as String)
                    }
                }
            }
        }
    }

    companion object {

        private const val TRY_IM_LOGIN_FAIL = 10001
        private const val TRY_IM_LOGIN = 10002
        private const val RETRY_COUNT_MAX = 3
    }

    /**
     * Only logs connection and session events; kick-offline or signature expiry does not change
     * loginUserId or trigger a relogin here.
     */
    class ImSdkListener : V2TIMSDKListener() {
        override fun onConnecting() {
            Logger.i("ImLoginCtrl", "onConnecting")
        }

        override fun onConnectSuccess() {
            Logger.i("ImLoginCtrl", "onConnectSuccess")
        }

        override fun onConnectFailed(code: Int, error: String?) {
            Logger.i("ImLoginCtrl", "onConnectFailed, code=$code error=$error")
        }

        override fun onKickedOffline() {
            Logger.i("ImLoginCtrl", "onKickedOffline")
        }

        override fun onUserSigExpired() {
            Logger.i("ImLoginCtrl", "onUserSigExpired")
        }

    }

    /**
     * Every call registers another ImSdkListener with the SDK and replaces the stored listener.
     */
    override fun init(appId: Int, listener: ImLoginLifeListener) {
        Logger.i("ImLoginCtrl", "init appId $appId")

        this.listener = listener

        resetLoginState()

        // 初始化SDK基础服务
        val context = BaseApp.getContext()
        val config = V2TIMSDKConfig()
        config.logLevel = 4

        V2TIMManager.getInstance().initSDK(context, appId, config)

        V2TIMManager.getInstance().addIMSDKListener(ImSdkListener())

        Logger.i("ImLoginCtrl", " Im init finish ")
    }

    /**
     * All three must hold: the SDK reports logged-in status, it has a non-empty login user, and
     * this controller recorded a positive loginUserId.
     */
    override fun isLogin(): Boolean {
        val userId = V2TIMManager.getInstance().loginUser
        return V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED &&
                !userId.isNullOrEmpty() && loginUserId > 0
    }

    /**
     * Returns silently when checkLoginAllowed refuses; no listener callback is made in that case.
     */
    override fun imLogin(identify: String) {
        Logger.i("ImLoginCtrl", "IM login -> start imLogin identify $identify")

        // 1.检测是否可以登录
        if (!checkLoginAllowed(identify)) {
            return
        }

        startLogin(identify)
    }

    /**
     * Runs in GlobalScope, so the flow is not cancelled by any caller lifecycle.
     */
    private fun startLogin(identify: String) {
        GlobalScope.launch {
            // 2.退出之前的账号
            if (hasLoginUser()) {
                // logout old userId
                val result = logoutTIM()
                Logger.i("ImLoginCtrl", "IM login checkLogoutFirstNecessary logoutTIM result $result")
                // After the old account logs out, the login flow restarts on the handler thread,
                // past the frequency check. If logout fails, the code goes on and logs in anyway.
                if (result) {
                    // retry try login
                    val message = handler.obtainMessage()
                    message.what = TRY_IM_LOGIN
                    message.obj = identify
                    handler.sendMessage(message)
                    return@launch
                }
            }

            // 3.获取token
            val sig = getSignature(identify)
            // Also hit when init was never called, since getSignature then returns an empty
            // string.
            if (sig.isEmpty()) {
                listener?.onImLoginError(
                    -1, ResourceUtil.getString(R.string.im_login_fail)
                )
                return@launch
            }

            // 4.开始登录IM
            tryLoginTIM(identify, sig)
        }
    }

    /**
     * For example, identify "1234501" maps to "12345"; if the SDK's login user is already "12345",
     * the call is refused. The throttle is only consulted after this duplicate check passes.
     */
    private fun checkLoginAllowed(identify: String): Boolean {
        val loginUser = V2TIMManager.getInstance().loginUser

        // not enable two login
        if (transformRealId(identify).trim { it <= ' ' }.isNotEmpty()
            && transformRealId(identify) == loginUser
        ) {
            Logger.i("ImLoginCtrl", "IM login identify = loginUser")
            return false
        }

        if (frequencyLimiter.isLimited(this, 2000)) {
            Logger.i("ImLoginCtrl", "IM login so frequently (2000)")
            return false
        }

        return true
    }

    /**
     * Counters are reset at once, but loginUserId is only cleared when the SDK reports the logout
     * succeeded.
     */
    override fun imLogout() {
        Logger.i("ImLoginCtrl", "imLogout")
        resetLoginState()

        GlobalScope.launch {
            logoutTIM()
        }
    }

    /**
     * A positive userId from the IM base proxy takes priority; otherwise the value recorded at
     * login is returned, which may be 0.
     */
    override fun getUserId(): Long {
        val userId = ServiceManager.getService(ImServiceProvider::class.java).imBaseProxyCtrl().userId
        if (userId > 0) {
            return userId
        }
        return loginUserId
    }

    // 登陆相关服务(逻辑)

    private fun hasLoginUser(): Boolean {
        return !StringUtils.isEmpty(V2TIMManager.getInstance().loginUser)
    }

    // 去掉identify末尾两位得到IM用户id
    private fun transformRealId(id: String): String {
        if (TextUtils.isEmpty(id)) {
            Logger.e("ImLoginCtrl", "transformRealId: identify is empty!")
            return ""
        }
        if (id.length <= 2) {
            Logger.e(
                "ImLoginCtrl",
                "transformRealId: identify is illegal, length less than 2!"
            )
            return ""
        }
        return id.substring(0, id.length - 2)
    }

    /**
     * The get-then-set pair is not a single atomic step; the flag only blocks calls made after it
     * is set.
     */
    private fun tryLoginTIM(identify: String, userSig: String) {
        Logger.v("ImLoginCtrl", "tryLoginTIM %b", loginInProgress.get())

        if (loginInProgress.get()) {
            Logger.i("ImLoginCtrl", "tryLoginTIM is logining return")
            return
        }

        loginInProgress.set(true)

        loginTIM(identify, userSig)
    }

    /**
     * Suspends until LogoutCallback resumes it; it resolves to true only on SDK logout success.
     */
    private suspend fun logoutTIM(): Boolean {
        return suspendCoroutine { continuation ->
            val loginUser = V2TIMManager.getInstance().loginUser
            Logger.i("ImLoginCtrl", "tencent IM login has user userId = $loginUser")
            V2TIMManager.getInstance().logout(LogoutCallback(continuation, loginUser, this))
        }
    }

    /**
     * Resumes its continuation exactly once, from whichever SDK callback fires. On success it also
     * clears the owning controller's loginUserId.
     */
    class LogoutCallback(
        private val continuation: Continuation<Boolean>,
        private val loginUser: String?,
        private val controller: ImLoginCtrl
    ) : V2TIMCallback {
        override fun onSuccess() {
            Logger.i("ImLoginCtrl", "IM login -> logout (login before) success $loginUser")
            controller.loginUserId = 0L
            continuation.resume(true)
        }

        override fun onError(code: Int, msg: String) {
            Logger.w(
                "ImLoginCtrl",
                "IM login -> logout(login before) error : code = %d , msg = %s",
                code,
                msg
            )
            continuation.resume(false)
        }
    }

    private suspend fun getSignature(identify: String): String {
        return listener?.getSignature(identify) ?: ""
    }

    /**
     * The SDK receives the shortened id, while loginUserId later stores the full identify. With
     * "1234501", the SDK login is "12345" and loginUserId is 1234501.
     */
    private fun loginTIM(identify: String?, userSig: String?) {
        Logger.d("ImLoginCtrl", "loginTIM identify=%s", identify)

        if (identify != null && userSig != null) {
            V2TIMManager.getInstance()
                .login(transformRealId(identify), userSig, object : V2TIMCallback {
                    override fun onSuccess() {
                        Logger.i("ImLoginCtrl", "IM login success")

                        loginInProgress.set(false)
                        // Clears the retry count, so the next failure sequence gets the full
                        // number of retries.
                        resetLoginState()

                        // normally login must to have userId
                        loginUserId = identify.toLong()

                        listener?.onImLoginSuccess()
                    }

                    override fun onError(code: Int, msg: String) {
                        // IM登录错误进行多次重试
                        Logger.e("ImLoginCtrl", "IM login onError  code: $code msg : $msg")

                        loginInProgress.set(false)
                        // The flag is cleared before posting, so the handler's tryLoginTIM is not
                        // blocked by this attempt.
                        sendRetryMessage(identify, userSig)
                    }
                })
        }
    }

    /**
     * Does not touch loginUserId; that is managed separately by the login and logout callbacks.
     */
    private fun resetLoginState() {
        loginRetryCount = 0
        loginInProgress.set(false)
    }

    /**
     * Carries the identify and signature so that the handler can retry without fetching them
     * again.
     */
    private fun sendRetryMessage(identify: String, userSig: String) {
        val message = Message()
        message.what = TRY_IM_LOGIN_FAIL
        val bundle = Bundle()
        bundle.putString("identify", identify)
        bundle.putString("userSig", userSig)
        message.data = bundle
        handler.sendMessage(message)
    }

}
