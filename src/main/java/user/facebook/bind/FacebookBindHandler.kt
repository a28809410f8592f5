/*
 * Links a Facebook account to the signed-in user. signIn starts the Facebook login and a timeout
 * watch. On success, a Graph "me" request fetches the profile, which is decoded into
 * FacebookFriend and sent to the server with the access token in a bind request. The shared fields
 * signingIn and timeoutJob are set by signIn and cleared by notifyBindFinished after success,
 * cancel, error or release. signIn only reaches Facebook after init has created loginFacebook.
 */
package user.facebook.bind

import android.app.Activity
import android.content.Intent
import app.config3.AppLogger
import app.event.model.ThirdBindEvent
import app.rpc.UserExtCall
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.api.bean.FacebookFriend
import com.dysdk.social.facebook.login.LoginFacebook
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import login.LoginPlatform
import json.FriendBeanJsonCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import org.json.JSONObject
import app.user.ctrl.UserService2 as UserService
import social.LoginCallback
import social.LoginError
import social.LoginResult
import pelbevio.nano.UserExt

class FacebookBindHandler : LoginPlatform {

    companion object {
        private const val TAG = "FacebookBindHandler"

        /**
         * After 8000 ms, the watch closes a FacebookActivity that is still on top.
         */
        private const val TIMEOUT_DURATION = 8000L //单位毫秒
    }

    private var loginFacebook: LoginFacebook? = null
    private var timeoutJob: Job? = null

    /**
     * Blocks overlapping sign-in flows; only notifyBindFinished resets it.
     */
    private var signingIn = false

    override fun init(activity: Activity) {
        Logger.info(TAG, "bind facebook init", 47, "_FacebookBindHandler.kt")
        // The instance is reused across init calls, but each call registers a new callback.
        if (loginFacebook == null) {
            loginFacebook = LoginFacebook()
        }
        loginFacebook?.init(activity, object : LoginCallback {
            override fun onSuccess(result: LoginResult) {
                Logger.info(TAG, "bind facebook success", 53, "_FacebookBindHandler.kt")
                // Runs before the profile request, so a second signIn can start while this bind is
                // still in flight.
                notifyBindFinished()
                // With no current token, the flow ends silently: no bind request and no event.
                val accessToken = AccessToken.getCurrentAccessToken() ?: return
                val request = GraphRequest.newMeRequest(accessToken, object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
                        // The raw response body is decoded, not the parsed jsonObject argument.
                        val friendBean =
                            FriendBeanJsonCodec.fromJson(response?.rawResponse, FacebookFriend::class.java)
                        Logger.info(TAG, "bind facebook get userInfo, response=$friendBean", 59, "_FacebookBindHandler.kt")
                        doBind(friendBean)
                    }
                })
                // Pins the Graph API version used for the profile request.
                request.version = "v17.0"
                request.executeAsync()
            }

            override fun onCancel() {
                Logger.info(TAG, "bind facebook cancel", 68, "_FacebookBindHandler.kt")
                notifyBindFinished()
            }

            override fun onError(error: LoginError) {
                Logger.error(TAG, "bind facebook failed", arrayOf<Any>(error), 73, "_FacebookBindHandler.kt")
                notifyBindFinished()
            }
        })
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The host activity must forward its results here for the login callback to fire.
        loginFacebook?.onActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        Logger.info(TAG, "bind facebook release", 149, "_FacebookBindHandler.kt")
        loginFacebook?.release()
        // Also cancels the timeout, so a later watch cannot close a Facebook screen after release.
        notifyBindFinished()
    }

    override fun signIn() {
        Logger.info(TAG, "bind facebook signIn", 107, "_FacebookBindHandler.kt")
        if (signingIn) {
            Logger.info(TAG, "bind facebook signIn is running, return", 109, "_FacebookBindHandler.kt")
            return
        }
        signingIn = true
        loginFacebook?.signIn()

        // Each call replaces timeoutJob; only the latest job is cancelled by notifyBindFinished.
        startTimeoutWatch()
    }

    private fun doBind(friendBean: FacebookFriend?) {
        // A null profile ends the flow without a server call or an event.
        friendBean ?: return
        GlobalScope.launch {
            val token = AccessToken.getCurrentAccessToken()
            val req = UserExt.BindFacebookReq().apply {
                facebookId = friendBean.id
                accessToken = token?.token
            }
            val callSync = UserExtCall.UserExtBindFacebookCall(req).awaitResponse()
            // When no error is present the code is 0, and 0 is treated as a successful bind below.
            val code = if (callSync.error != null) callSync.error?.code ?: 0 else 0
            if (code == 0) {
                //本地把绑定信息更新
                ServiceManager.getService(UserService::class.java).userSession.userInfo
                    .facebookId = friendBean.id.toString()
                ToastUtils.show(R.string.w0)
            } else {
                ToastUtils.show(callSync.error?.message.toString())
            }
            // Posted for both outcomes with the result code, e.g. ThirdBindEvent(1, 0, "") after a
            // successful bind.
            AppLogger.postCallback(ThirdBindEvent(1, code, ""))
        }
    }

    //避免异常情况loading弹窗没消失，超时自动消失，给个缺省交互。
    private fun startTimeoutWatch() {
        Logger.info(TAG, "finishLoadingActivityWhenTimeout", 125, "_FacebookBindHandler.kt")
        // The delay runs off the main thread; the Activity checks switch to Main.
        timeoutJob = GlobalScope.launch {
            delay(TIMEOUT_DURATION)
            withContext(Dispatchers.Main) {
                val topActivity = BaseApp.gStack.getTopActivity()
                val hasFacebookActivity = topActivity is FacebookActivity
                // If any other screen is on top, nothing is closed and only the result is logged.
                if (hasFacebookActivity) {
                    topActivity?.finish()
                    ToastUtils.show(R.string.w)
                }
                Logger.info(
                    TAG,
                    "finishLoadingActivityWhenTimeout, hasFacebookActivity=$hasFacebookActivity",
                    137,
                    "_FacebookBindHandler.kt"
                )
            }
        }
    }

    private fun notifyBindFinished() {
        Logger.info(TAG, "onBindFinish", 143, "_FacebookBindHandler.kt")
        // Resetting the flag lets the next signIn call proceed.
        signingIn = false

        //结束超时检测
        timeoutJob?.cancel()
    }
}
