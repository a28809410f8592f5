package com.talmero.pcgo.home.ui.main.widgets

import android.widget.ImageView
import app.prefs.LoginService
import app.report.IReportService
import com.dalvenix.core.service.ServiceManager
import log.Logger
import router.Router
import user.UserService

object MessageClickListener : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        onMessageClick(it)
    }

    /**
     * This follows the wallet flow. Without a ready user it only opens login. Otherwise it reports
     * home_message_click and opens the message center.
     */
    private fun onMessageClick(it: ImageView) {
        Logger.info("HomeTopRightView", "click ivMessage", 66, "_HomeTopRightView.kt")
        val loginCtrl = ServiceManager.get(UserService::class.java).loginCtrl
        if (!loginCtrl.isUserReady) {
            ServiceManager.get(LoginService::class.java).gotoLoginActivity()
            return
        }
        val reportHub = ServiceManager.get(IReportService::class.java)
        reportHub.reportEvent("home_message_click")
        Router.getInstance().build("/im/ui/ImMessageCenterActivity").navigation()
    }
}
