package com.talmero.pcgo.home.ui.main.widgets

import android.widget.ImageView
import app.prefs.LoginService
import app.report.IReportService
import com.dalvenix.core.service.ServiceManager
import log.Logger
import router.Router
import user.UserService

object WalletClickListener : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        onWalletClick(it)
    }

    /**
     * A user who is not ready is only sent to login. The event is reported only when navigation to
     * the wallet follows.
     */
    private fun onWalletClick(it: ImageView) {
        Logger.info("HomeTopRightView", "click ivWallet", 55, "_HomeTopRightView.kt")

        val loginCtrl = ServiceManager.get(UserService::class.java).loginCtrl
        if (!loginCtrl.isUserReady) {
            ServiceManager.get(LoginService::class.java).gotoLoginActivity()
            return
        }
        val reportHub = ServiceManager.get(IReportService::class.java)
        reportHub.reportEvent("home_wallet_click")
        Router.getInstance().build("/user/me/WalletActivity").navigation()
    }
}
