/*
 * Click handler for the mail entry that logs the click and sends a generic event and an entry
 * event. It then opens the bind-email route with the mail_code_type extra set to 1.
 */
package me.asset.compose

import log.Logger
import app.report.ReportHub
import com.alibaba.android.arouter.launcher.ARouter
import app.util2.reportEvent
import com.dalvenix.core.service.ServiceManager

internal object MailClickAction : () -> Unit {
    override fun invoke() {
        Logger.log("MeFragment", "click mail", 126, "_MeFragmentHeadExt.kt")
        reportEvent("me_mail_click")
        ServiceManager.getService(ReportHub::class.java).report("user_bind_email_tips")
        ARouter.getInstance().build("/user/bindemail/UserBindEmailActivity")
            .withInt("mail_code_type", 1).navigation()
    }
}
