/*
 * A single shared handler for taps on the home message icon. It logs the tap and checks that the
 * user is ready. If not, it sends the user to login and stops. Otherwise it reports an analytics
 * event and routes to the message centre.
 */
package com.talmero.pcgo.home.ui.main.widgets

import android.widget.ImageView
import app.prefs.LoginService
import app.report.ReportHub
import com.dalvenix.core.service.ServiceManager
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.user.ctrl.UserService2 as UserService

object MessageClickListener : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        onMessageClick(it)
    }

    private fun onMessageClick(it: ImageView) {
        Logger.info("HomeTopRightView", "click ivMessage", 66, "_HomeTopRightView.kt")
        val loginCtrl = ServiceManager.getService(UserService::class.java).loginCtrl
        // Returning here means a user who is not ready produces neither the report event nor the
        // navigation.
        if (!loginCtrl.isUserReady) {
            ServiceManager.getService(LoginService::class.java).gotoLoginActivity()
            return
        }
        val reportHub = ServiceManager.getService(ReportHub::class.java)
        reportHub.reportEvent("home_message_click")
        // The route string must match the target activity's ARouter path, or navigation finds no
        // destination.
        ARouter.getInstance().build("/im/ui/ImMessageCenterActivity").navigation()
    }
}
