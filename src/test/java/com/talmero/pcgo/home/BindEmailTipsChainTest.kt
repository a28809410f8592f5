package com.talmero.pcgo.home

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.user.bindemail.UserBindEmailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * Without an upgrade prompt, the start-up dialog chain asks IsNeedBindMailTips; on a yes it shows
 * the bind-email tip over the home screen, whose confirm button opens the bind-email page (mail code type 1).
 * Its end asks the server nothing more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class BindEmailTipsChainTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tipOpensTheBindEmailPage() {
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/UpdateWindows" to """{"isPop": false}""",
            "user.UserExtObj/IsNeedBindMailTips" to """{"result": 1}"""
        ) as FragmentActivity
        home.onWindowFocusChanged(true)
        fun tip() = home.supportFragmentManager.findFragmentByTag("bind_email_tips_dialog_tag") as? NormalAlertDialogFragment
        assertTrue(HomeJobSupport.idleUntil { tip()?.dialog?.isShowing == true })
        assertTrue(AppStart.texts(tip()!!.dialog!!.window!!.decorView).contains("Bind email tips title"))

        AppStart.tap(tip()!!.confirmButton)
        val app = ApplicationProvider.getApplicationContext<Application>()
        var opened: Intent? = null
        assertTrue(HomeJobSupport.idleUntil {
            opened = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == UserBindEmailActivity::class.java.name } ?: opened
            opened != null
        })
        assertEquals(1, opened!!.getIntExtra("mail_code_type", 0))
        // Closing the tip ends the state without asking the server again.
        tip()?.dismiss()
        HomeJobSupport.idleUntil { tip() == null }
        assertEquals(1, StandInServer.get().received().count { it.func == "IsNeedBindMailTips" })
    }
}
