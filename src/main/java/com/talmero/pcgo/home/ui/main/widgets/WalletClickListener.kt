/*
 * A single shared handler for taps on the home wallet icon. It follows the same steps as the
 * message handler: log, check the login state, report, navigate. Only the event name and the route
 * differ.
 */
package com.talmero.pcgo.home.ui.main.widgets

import android.widget.ImageView
import app.prefs.LoginService
import app.report.ReportHub
import com.dalvenix.core.service.ServiceManager
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import app.user.ctrl.UserService2 as UserService

object WalletClickListener : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        onWalletClick(it)
    }

    private fun onWalletClick(it: ImageView) {
        Logger.info("HomeTopRightView", "click ivWallet", 55, "_HomeTopRightView.kt")

        val loginCtrl = ServiceManager.getService(UserService::class.java).loginCtrl
        // If the user is not ready, only the login screen opens and the method returns. The wallet
        // event and route are skipped.
        if (!loginCtrl.isUserReady) {
            ServiceManager.getService(LoginService::class.java).gotoLoginActivity()
            return
        }
        val reportHub = ServiceManager.getService(ReportHub::class.java)
        reportHub.reportEvent("home_wallet_click")
        ARouter.getInstance().build("/user/me/WalletActivity").navigation()
    }
}
