package com.talmero.pcgo.user.login

import Of.TokenEncoder
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.widget.hometab.HomeTabView
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.Login.AccountLoginReq
import pelbevio.nano.MailExt
import standin.server.StandInServer

/**
 * A new user on the login screen taps "Other ways to sign in": the agreement first, then the more-login dialog, whose
 * email option shows the mail code layout. "Send code" asks the server for a login code for the typed mail; "Verify"
 * with no code is refused by the layout, with the code it logs in (Login type 12, the mail and the code's MD5), the
 * screen closes and the Me tab shows the server's player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class UserMailLoginTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun newUserSignsInWithAMailCodeAndReachesTheMeTab() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "auth.AuthExtObj", "Login", """{"@class": "pelbevio.nano.Login${'$'}AccountLoginRes", "key": "session-of-mia"}""")
        UserJobs.answer(data, "userstatus.UserStatusExtObj", "Login", """{"accountId": 42}""")
        UserJobs.answer(data, "userstatus.UserStatusExtObj", "CheckLoginStatus", """{"isOnline": true}""")
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer", """{"@class": "pelbevio.nano.UserExt${'$'}PlayerRes", "player": {"id": 42, "nickname": "Mia Lee"}}""")
        UserJobs.answer(data, "user.UserExtObj", "GetUserCenterV2", """{"playerInfo": {"player": {"id": 42, "nickname": "Mia Lee"}}}""")
        val home = AppStart.toHome(data)
        val meTab = home.requireViewById<HomeTabView>(AppR.id.tabLayout).tabItemViews[4]
        AppStart.tap(meTab)
        val page = UserJobs.started(UserLoginActivity::class.java)

        AppStart.tap(page.requireViewById(R.id.more_login))
        UserJobs.waitFor { page.supportFragmentManager.findFragmentByTag("UserPrivateDialogFragment") != null }
        AppStart.tap((page.supportFragmentManager.findFragmentByTag("UserPrivateDialogFragment") as DialogFragment).requireDialog().requireViewById<View>(R.id.agree))
        UserJobs.waitFor { page.supportFragmentManager.findFragmentByTag("UserMoreLoginDialogFragment") != null }
        AppStart.tap((page.supportFragmentManager.findFragmentByTag("UserMoreLoginDialogFragment") as DialogFragment).requireDialog().requireViewById<View>(R.id.tv_option_two))

        UserJobs.waitFor { page.requireViewById<View>(R.id.tv_email_send_msg).width > 0 }
        page.requireViewById<EditText>(AppR.id.edt_email_address).setText("mia.lee@example.com")
        AppStart.tap(page.requireViewById(R.id.tv_email_send_msg))
        UserJobs.waitFor { page.requireViewById<View>(R.id.tv_count_down).visibility == View.VISIBLE }
        val ask = StandInServer.get().last("mail.MailExtObj", "GetMailCode").decode(MailExt.GetMailCodeReq::class.java)
        assertEquals("mia.lee@example.com", ask.mail)
        assertEquals(12, ask.type)
        // No code yet: the layout refuses, no login starts.
        AppStart.tap(page.requireViewById(R.id.tv_email_login))
        assertFalse(page.requireViewById<View>(R.id.login_loading).isShown)

        Thread.sleep(900) // the button takes one tap in 800 ms
        page.requireViewById<TextView>(AppR.id.edt_email_code_num).text = "123456"
        AppStart.tap(page.requireViewById(R.id.tv_email_login))
        UserJobs.waitFor { page.isFinishing }
        val sent = StandInServer.get().last("auth.AuthExtObj", "Login").decode(AccountLoginReq::class.java)
        assertEquals(12, sent.loginType)
        assertEquals("mia.lee@example.com", sent.phone)
        assertEquals(TokenEncoder.md5("123456"), sent.passwordMd5)

        AppStart.tap(meTab)
        UserJobs.waitFor { "Mia Lee" in AppStart.texts(home.window.decorView) }
    }
}
