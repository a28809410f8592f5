/*
 * Runs the account login lifecycle around the token stored in userSession.loginInfo, where an
 * empty token means logged out. On construction it applies the stored token to CacheableRequest,
 * asks the server whether the login is still valid when the long link is not yet up, and starts
 * the socket login. Long-link logins go through one Handler message (what = 1) on a ThreadUtil
 * looper, so triggers from startSocketLogin and onConnectChange merge into one pending attempt.
 * LoginCallback records the account and posts LongLoginSuccessEvent on success, or keeps the error
 * code, which sets the next retry delay. Logout clears local state first, then awaits the server
 * request.
 */
package app.user2

import log.Logger
import device2.DeviceIdProvider
import sign.SignUtil
import org.greenrobot.eventbus.Subscribe
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.account.AccountReporter
import device.DeviceIdentity
import app.config3.AppLogger
import app.event.model.AccountChangedEvent
import app.event.model.DataErrorEvent
import app.event.model.LogoutEvent
import app.event.model.LongLoginSuccessEvent
import app.protocol.result.ContinueResult
import app.report.ReportHub
import app.report.ReportParams
import app.rpc.CacheableRequest
import app.rpc.UserStatusExtCall.UserStatusCheckLoginStatusCall
import app.rpc.UserStatusExtCall.UserStatusLoginCall
import app.rpc.UserStatusExtCall.UserStatusLogoutCall
import app.util2.ThreadUtil
import valuebox.AssetsService
import com.google.firebase.messaging.FirebaseMessaging
import com.ta.utdid2.device.UTDevice
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import connect.ConnectEvents
import connect.ConnectManagerImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.random.Random
import app.product.AppIdUtil
import app.user.ctrl.AvatarUploader
import app.user.ctrl.LoginCtrl
import app.user.ctrl.UserService2
import app.user.ctrl.UserSession
import login.LoginPlatform
import org.greenrobot.eventbus.ThreadMode
import user.facebook.bind.FacebookBindHandler
import pelbevio.nano.UserStatusExt.CheckLoginStatusReq
import pelbevio.nano.UserStatusExt.CheckLoginStatusRes
import pelbevio.nano.UserStatusExt.LoginReq
import pelbevio.nano.UserStatusExt.LoginRes
import pelbevio.nano.UserStatusExt.LogoutReq
import pelbevio.nano.UserStatusExt.LogoutRes

/**
 * 用户登录控制器
 */
internal class UserLoginCtrl(
    private val userSession: UserSession,
    private val userInfoCtrl: AvatarUploader
) : LoginCtrl {

    /**
     * Code of the last failed long login, set back to 0 on success; only 37008 changes the delay
     * that tryLongLogin picks.
     */
    private var loginErrorCode = 0

    // Message 1 triggers a long-link login with the current session token
    private val longLoginHandler = Handler(ThreadUtil.getLooper(2)) { msg ->
        if (msg.what == 1) {
            // The token sent in msg.obj is not read; the session token is read when the message is
            // delivered, so a token cleared during the delay skips the login, and a link that
            // dropped meanwhile sends nothing until onConnectChange schedules again.
            val isConnected = ConnectManagerImpl.getInstance().isConnected
            Logger.i(TAG, "handleMsg longLogin, isConnected=$isConnected")
            if (isConnected) {
                userSession.loginInfo.token.let { token ->
                    if (token.isNotEmpty()) {
                        longLogin(token)
                    }
                }
            }
        }
        // Returning true marks the message as handled by this callback.
        true
    }

    /**
     * Only checks for a non-empty stored token; no server call is made.
     */
    override fun isLoggedIn(): Boolean = userSession.loginInfo.token.isNotEmpty()

    init {
        AppLogger.registerSafely(this)
        CacheableRequest.setToken(userSession.loginInfo.token)
        // checkLogin answers asynchronously, so a token it clears may be cleared after
        // startSocketLogin has already handed it to the connection manager.
        checkLogin()
        startSocketLogin()
    }

    override suspend fun logout(): ContinueResult<LogoutRes> {
        Logger.i(TAG, "logout")
        val logoutReq = LogoutReq()
        // The key is read before beforeLogout blanks the token; swapping these steps would send an
        // empty key.
        logoutReq.key = userSession.loginInfo.token
        beforeLogout()
        // Suspends until the server answers; LogoutCallback stops the connection manager in both
        // outcomes.
        return LogoutCallback(logoutReq).awaitResponse()
    }

    /**
     * Re-applies the current session token to requests, reconnects the long link with it and posts
     * AccountChangedEvent.
     */
    override fun refresh() {
        CacheableRequest.setToken(userSession.loginInfo.token)
        startSocketLogin()
        AppLogger.postCallback(AccountChangedEvent())
    }

    /**
     * The type is ignored; each call returns a new FacebookBindHandler.
     */
    override fun getLoginStrategy(type: Int): LoginPlatform = FacebookBindHandler()

    /**
     * Runs on a background thread. Online with a token schedules a long login; offline clears the
     * foreground flag, which a successful LoginCallback sets back to true.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onConnectChange(event: ConnectEvents.LongLinkStatusEvent) {
        Logger.d(TAG, "onConnectChange connected: ${event.isOnline()}")
        if (event.isOnline()) {
            val serverToken = userSession.loginInfo.token
            Logger.i(TAG, "connect success,state = %d", event.status)
            if (!TextUtils.isEmpty(serverToken)) {
                tryLongLogin(serverToken)
            }
        } else {
            ConnectManagerImpl.getInstance().setForeground(false)
        }
    }

    /**
     * True when the code is one of the listed values; LoginCallback.onFailure then posts a
     * DataErrorEvent.
     */
    fun isLoginFailure(error: DataException): Boolean = error.code == 37001 ||
            error.code == 37004 ||
            error.code == 37003 ||
            error.code == 37002 ||
            error.code == 37005 ||
            error.code == 37006 ||
            error.code == 33001 ||
            error.code == 33002 ||
            error.code == 33003 ||
            error.code == 33005 ||
            error.code == 39002 ||
            error.code == 39003 ||
            error.code == 39004 ||
            error.code == 39005 ||
            error.code == 39006 ||
            error.code == 39007 ||
            error.code == 39008 ||
            error.code == 39009 ||
            error.code == 39010 ||
            error.code == 39011 ||
            error.code == 39012 ||
            error.code == 39013 ||
            error.code == 39014 ||
            error.code == 39001 ||
            error.code == 39015 ||
            error.code == 39016 ||
            error.code == 39017 ||
            error.code == 37008 ||
            error.code == 33005 ||
            error.code == 37004 ||
            error.code == 34009

    fun startSocketLogin() {
        val serverToken = userSession.loginInfo.token
        Logger.i(TAG, "startSocketLogin")
        if (serverToken.isEmpty()) {
            Logger.i(TAG, "startSocketLogin serverToken isEmpty return")
            return
        }
        val connectManager = ConnectManagerImpl.getInstance()
        // The current link is dropped before the token is set. If the manager still reports
        // connected, the login is scheduled here; otherwise it waits for onConnectChange to see
        // the link come online.
        connectManager.disconnect()
        connectManager.setToken(serverToken)
        Logger.i(TAG, " LongLinkConnected = ${connectManager.isConnected}")
        if (connectManager.isConnected) {
            tryLongLogin(serverToken)
        }
    }

    fun checkLogin() {
        val serverToken = userSession.loginInfo.token
        // Skipped with no token, and when the link is already connected, since the long login
        // sends the token then.
        if (serverToken.isEmpty() || ConnectManagerImpl.getInstance().isConnected) {
            return
        }
        Logger.i(TAG, "checkLogin")
        val req = CheckLoginStatusReq()
        req.sign = SignUtil.sign(BaseApp.getContext())
        CheckLoginCallback(req, this).execute()
    }

    fun tryLongLogin(serverToken: String) {
        // At most one login message waits at a time; a second call is dropped even if it carries
        // another token.
        if (longLoginHandler.hasMessages(1)) {
            Logger.w(TAG, "tryLongLogin msg repeat, skip")
            return
        }
        // After error 37008 retry with a random delay between 2 and 10 seconds
        val delay = if (loginErrorCode == 37008) {
            // nextInt(100) gives 0..99, so e.g. 50 gives 2000 + 8000 * 0.5 = 6000 ms, and 99 gives
            // 2000 + 7920 = 9920 ms.
            2000L + (8000f * (Random.nextInt(100) / 100f)).toLong()
        } else {
            0L
        }
        Logger.i(TAG, "tryLongLogin, delay=$delay")
        val msg = Message.obtain(longLoginHandler, 1, serverToken)
        longLoginHandler.sendMessageDelayed(msg, delay)
    }

    fun onAuthTokenInvalid(errorCode: Int) {
        when (errorCode) {
            // Only these four codes clear the token; any other failure keeps it so a later attempt
            // can reuse it.
            33005, 34009, 37004, 37009 -> {
                Logger.w(TAG, "onAuthTokenInvalid code:$errorCode, clean token")
                cleanLocalToken()
            }
        }
    }

    /**
     * Clears the token in the session and for CacheableRequest only; user info, ServiceHub and the
     * long link stay as they are.
     */
    fun cleanLocalToken() {
        Logger.i(TAG, "cleanLocalToken")
        userSession.loginInfo.token = ""
        CacheableRequest.setToken("")
    }

    fun longLogin(serverToken: String) {
        val deviceId = DeviceIdentity.getInstance().getDeviceId(BaseApp.getContext())
        Logger.i(TAG, "longLogin start deviceId $deviceId")
        val req = LoginReq()
        req.key = serverToken
        req.deviceType = AppIdUtil.getTypeId()
        req.deviceId = deviceId
        // The device id is stored in UserService2's session before the request, and is also passed
        // to LoginCallback for the success report.
        ServiceManager.getService(UserService2::class.java)
            .userSession
            .loginInfo
            .deviceId = deviceId
        ServiceManager.getService(ReportHub::class.java)
            .reportEntry(
                ReportParams("long_login_start")
                    .putParam("has_act", (BaseApp.gStack.getActivityCount() > 0).toString())
            )
        LoginCallback(req, this, deviceId).execute()
    }

    fun onLongLoginSuccess() {
        Logger.i(TAG, "onLongLoginSuccess")
        // ServiceHub started here is stopped again in beforeLogout.
        ServiceHub.getInstance().start()
        AppLogger.postCallback(LongLoginSuccessEvent())
    }

    private fun beforeLogout() {
        // Requests lose the token first, then ServiceHub stops and LogoutEvent is posted before
        // user info and the token are reset. deleteToken removes this device's Firebase Messaging
        // registration token.
        Logger.i(TAG, "beforeLogout")
        CacheableRequest.setToken("")
        ServiceHub.getInstance().stop()
        AppLogger.postCallback(LogoutEvent())
        userSession.userInfo.reset()
        userSession.loginInfo.token = ""
        FirebaseMessaging.getInstance().deleteToken()
    }

    private fun queryLongLoginUserInfo(userId: Long) {
        // Launched on GlobalScope, so it is not tied to this object's lifetime; onLongLoginSuccess
        // runs only after fetchPlayerInfo returns.
        GlobalScope.launch {
            userInfoCtrl.fetchPlayerInfo(userId)
            onLongLoginSuccess()
        }
    }

    private fun initMoney() {
        Logger.i(TAG, "initMoney")
        val assetsService = ServiceManager.getService(AssetsService::class.java)
        // Money is queried only when none is cached yet.
        if (assetsService.getAssetsMoney() == null) {
            assetsService.queryAssetsMoney()
        }
    }

    /**
     * Asks the server whether the stored login is still online; offline clears the token, and a
     * failure passes its code to onAuthTokenInvalid.
     */
    private class CheckLoginCallback(
        req: CheckLoginStatusReq,
        private val loginCtrl: UserLoginCtrl
    ) : UserStatusCheckLoginStatusCall(req) {

        override fun onResponse(response: CheckLoginStatusRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "checkLogin onResponse success")
            if (!response.isOnline) {
                loginCtrl.cleanLocalToken()
            }
        }

        override fun onFailure(dataException: DataException, fromCache: Boolean) {
            super.onFailure(dataException, fromCache)
            Logger.w(
                TAG,
                "checkLogin onError " + dataException.code + " " + dataException.message
            )
            loginCtrl.onAuthTokenInvalid(dataException.code)
        }
    }

    private class LoginCallback(
        req: LoginReq,
        private val loginCtrl: UserLoginCtrl,
        private val deviceId: String
    ) : UserStatusLoginCall(req) {

        override fun onResponse(response: LoginRes?, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            // Counted as a success before the null check, so a null response is reported as
            // success but changes no state.
            AccountReporter.reportLongLogin(true)
            Logger.v(TAG, "longLogin success %s", response?.toString())
            if (response == null) {
                Logger.e(TAG, "UserStatusFunction login error, response == null")
                return
            }
            ConnectManagerImpl.getInstance().setForeground(true)
            // Reset so the next tryLongLogin sends at once instead of waiting.
            loginCtrl.loginErrorCode = 0
            // Read before userId is overwritten: a userId of 0 means this login is the first for
            // the session.
            val noUserYet = loginCtrl.userSession.userInfo.userId == 0L
            loginCtrl.userSession.userInfo.userId = response.accountId
            loginCtrl.userSession.userInfo.loginId = response.accountId
            loginCtrl.initMoney()
            // Both branches end in onLongLoginSuccess. The query branch (a session that had no user
            // before this login) calls it only after the user info query for accountId finishes.
            if (noUserYet) {
                loginCtrl.queryLongLoginUserInfo(response.accountId)
            } else {
                loginCtrl.onLongLoginSuccess()
            }
            ServiceManager.getService(ReportHub::class.java)
                .reportEntry(
                    ReportParams("long_login_success")
                        .putParam("androidId", DeviceIdProvider.getInstance().getAndroidId(BaseApp.getContext()))
                        .putParam("userId", response.accountId.toString())
                        .putParam("deviceId", deviceId)
                        .putParam("utdid", UTDevice.getUtdid(BaseApp.getContext()))
                        .putParam(
                            "has_act",
                            (BaseApp.gStack.getActivityCount() > 0).toString()
                        )
                )
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            // onAuthTokenInvalid may clear the token before the code is kept; a kept 37008 gives
            // the next tryLongLogin a 2000 to 9920 ms delay.
            AccountReporter.reportLongLogin(false)
            loginCtrl.onAuthTokenInvalid(error.code)
            val loginFailure = loginCtrl.isLoginFailure(error)
            loginCtrl.loginErrorCode = error.code
            Logger.e(
                TAG,
                "longLogin onError code: " + error.code + " msg: " + error.message
                        + " isLoginFail: " + loginFailure
            )
            if (loginFailure) {
                AppLogger.postCallback(DataErrorEvent(error))
            }
            ServiceManager.getService(ReportHub::class.java)
                .reportEntry(
                    ReportParams("long_login_fail")
                        .putParam("fail_code", error.code.toString())
                        .putParam("fail_message", error.message)
                        .putParam(
                            "has_act",
                            (BaseApp.gStack.getActivityCount() > 0).toString()
                        )
                )
        }
    }

    /**
     * Both outcomes stop the connection manager; only a successful response also logs out the
     * third-party login.
     */
    private class LogoutCallback(
        logoutReq: LogoutReq
    ) : UserStatusLogoutCall(logoutReq) {

        override fun onResponse(response: LogoutRes, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.i(TAG, "logout response=%s", response.toString())
            ConnectManagerImpl.getInstance().stop()
            ServiceManager.getService(UserService2::class.java)
                .userThirdCtrl
                .logoutThirdLogin()
        }

        override fun onFailure(error: DataException, fromCache: Boolean) {
            super.onFailure(error, fromCache)
            Logger.e(TAG, "logout error=%s", error.toString())
            ConnectManagerImpl.getInstance().stop()
        }
    }

    companion object {
        private const val TAG = "UserLoginCtrl"
    }
}
