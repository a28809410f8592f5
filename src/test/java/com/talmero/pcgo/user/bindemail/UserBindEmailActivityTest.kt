package com.talmero.pcgo.user.bindemail

import android.view.View
import android.widget.TextView
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.MailExt
import standin.server.StandInServer

/**
 * For a user with no e-mail, Settings' e-mail row opens the bind page (code type 1); the typed
 * address asks the mail server for a code, and once the server takes the code the address is the
 * account's and the page closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserBindEmailActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun typedAddressGetsACodeAndIsBoundOnceVerified() {
        val data = tmp.newFolder("server")
        // An empty answer is enough here, since the check below reads what the page sent, not what
        // it got back.
        UserJobs.answer(data, "mail.MailExtObj", "GetMailCode", "{}")
        UserJobs.answer(data, "mail.MailExtObj", "VerifyMailCode", """{"result": true}""")
        val home = UserJobs.toHomeLoggedIn(data)
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        val settings = UserJobs.started(SettingActivity::class.java)
        AppStart.tap(settings.requireViewById<View>(R.id.bind_email_layout))
        val page = UserJobs.started(UserBindEmailActivity::class.java)

        // The address goes into the field before the send tap, since the request below must carry
        // it.
        page.requireViewById<TextView>(AppR.id.edt_email_address).text = "mia@mail.test"
        AppStart.tap(page.requireViewById<View>(R.id.tv_email_send_msg))
        UserJobs.waitFor { StandInServer.get().last("mail.MailExtObj", "GetMailCode") != null }
        val asked = StandInServer.get().last("mail.MailExtObj", "GetMailCode").decode(MailExt.GetMailCodeReq::class.java)
        assertEquals("mia@mail.test", asked.mail)
        assertEquals(1, asked.type)

        page.requireViewById<TextView>(AppR.id.edt_email_code_num).text = "123456"
        AppStart.tap(page.requireViewById<View>(R.id.tv_email_login))
        // Finishing is the sign that the true verify answer was taken, so the session's mail is
        // read only after it.
        UserJobs.waitFor { page.isFinishing }
        assertEquals("mia@mail.test", ServiceManager.getService(UserService2::class.java).userSession.userInfo.mail)
    }
}
