package com.talmero.pcgo.user.password

import com.talmero.AppStart
import android.view.View
import android.widget.EditText
import Of.TokenEncoder
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.UserExt
import standin.server.StandInServer

/**
 * Settings' password row opens the set-password page; the same 6–12 letters and digits typed
 * twice go to the server as their MD5 (ChangePasswd) and the page closes; two different entries
 * show the mismatch tip and send nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserPasswordActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun differentEntriesAreRefusedAndTheSameOnesAreSentAsTheirMd5() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        val settings = UserJobs.started(SettingActivity::class.java)
        AppStart.tap(settings.requireViewById<View>(R.id.password_layout))
        val page = UserJobs.started(UserPasswordActivity::class.java)

        page.requireViewById<EditText>(R.id.edit_password).setText("abc123")
        page.requireViewById<EditText>(R.id.edit_second_password).setText("abc124")
        AppStart.tap(page.requireViewById<View>(R.id.submit_button))
        assertEquals(View.VISIBLE, page.requireViewById<View>(R.id.error_tip).visibility)
        assertNull(StandInServer.get().last("user.UserExtObj", "ChangePasswd"))

        page.requireViewById<EditText>(R.id.edit_second_password).setText("abc123")
        Thread.sleep(900) // the button takes one tap in 800 ms
        AppStart.tap(page.requireViewById<View>(R.id.submit_button))
        UserJobs.waitFor { page.isFinishing }
        val sent = StandInServer.get().last("user.UserExtObj", "ChangePasswd").decode(UserExt.ChangePasswdReq::class.java)
        assertEquals(TokenEncoder.md5("abc123"), sent.passwd)
    }
}
