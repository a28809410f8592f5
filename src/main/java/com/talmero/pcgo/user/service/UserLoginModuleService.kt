/*
 * Opens the login screen through ARouter and logs the user out before sending them back to it. The
 * no-argument gotoLoginActivity passes an empty deep link, no go-home and flags 0.
 * logoutToLoginActivity signs out of third-party login first, then the main login controller, then
 * opens login with key_next_go_home set.
 */
package com.talmero.pcgo.user.service

import android.content.Intent
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import log.Logger
import app.prefs.LoginService
import app.user.ctrl.UserService2 as UserService

class UserLoginModuleService : ServiceBase(), LoginService {

    companion object {
        private const val TAG = "UserLoginModuleService_"
    }

    override fun gotoLoginActivity() {
        gotoLoginActivity("", false, 0)
    }

    override fun gotoLoginActivity(nextDeepLink: String, nextGoHome: Boolean, flags: Int) {
        Logger.i(TAG, "gotoLoginActivity nextDeepLink:$nextDeepLink", 31, "_UserLoginModuleService.kt")
        var realFlags = flags
        // Zero means no flags were given, and FLAG_ACTIVITY_NEW_TASK is used instead, which
        // Android needs when an activity is started from outside an activity context.
        if (realFlags == 0) {
            realFlags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // greenChannel makes ARouter skip its registered interceptors for this navigation.
        ARouter.getInstance().build("/user/login/UserLoginActivity")
            .withFlags(realFlags)
            .withString("key_next_jump_deeplink", nextDeepLink)
            .withBoolean("key_next_go_home", nextGoHome)
            .greenChannel()
            .navigation()
    }

    override fun logoutToLoginActivity() {
        Logger.i(TAG, "logoutToLoginActivity", 42, "_UserLoginModuleService.kt")
        GlobalScope.launch {
            ServiceManager.getService(UserService::class.java).userThirdCtrl.logoutThirdLogin()
            val loginCtrl = ServiceManager.getService(UserService::class.java).loginCtrl
            val logoutSuccess = loginCtrl.logout()
            Logger.i(TAG, "gotoLogout logoutSuccess $logoutSuccess", 46, "_UserLoginModuleService.kt")
            // The login screen opens whether or not logout succeeded; logoutSuccess is only
            // logged.
            gotoLoginActivity("", true, 0)
        }
    }
}
