/*
 * Drives the delete-account flow end to end on a logged-in app. The server's answers are set
 * first, the phone flag is put in the key-value store, and the test waits until the session holds
 * the bound phone before leaving home. Each step of the flow replaces the single child of the
 * page's container, so every wait checks that child's type and then taps the control that moves
 * on. Once the deleted page shows, the recorded SubmitCancelAccount request is decoded and its
 * proof type and code are checked.
 */
package com.talmero.pcgo.user.setting.function

import com.talmero.AppStart
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.setting.SettingActivity
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountDeletedView
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountDescView
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountSelectTypeView
import com.talmero.pcgo.user.setting.function.widget.UserDeleteAccountSmsVerifyView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.AuthExt
import standin.server.StandInServer
import storage.KeyValueStore

/**
 * Settings' delete-account row opens the page, which goes description -> choice of proof ->
 * SMS check; a code for the bound phone is sent to the server as proof type 3 and the deleted page
 * follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserDeleteAccountActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun smsProofDeletesAccountAndShowsDeletedPage() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "auth.AuthExtObj", "SubmitCancelAccount", """{"finishTimestamp": 4102444800}""")
        // Set before toHomeLoggedIn, so the phone option does not depend on when the dynamic
        // config reply lands.
        KeyValueStore.getInstance(ApplicationProvider.getApplicationContext()).putBoolean("login_or_del_by_phone", true)
        // The dynamic config read at login writes the same flag: it offers the phone option too.
        UserJobs.answer(data, "web.WebExtObj", "GetDynConfig", """{"@class": "pelbevio.nano.WebExt${'$'}DynConfigGetRes",
            "mapBools": [{"key": "login_or_del_by_phone", "value": true}]}""")
        UserJobs.answer(data, "user.UserExtObj", "GetPlayer", """{"@class": "pelbevio.nano.UserExt${'$'}PlayerRes", "player": {"id": 42, "phone": "86-123456"}}""")
        val home = UserJobs.toHomeLoggedIn(data)
        // The delete page should open only after GetPlayer's reply has reached the session, so the
        // bound phone "86-123456" is known there first.
        UserJobs.waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.phone == "86-123456" }
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        AppStart.tap(UserJobs.started(SettingActivity::class.java).requireViewById<View>(R.id.delete_account_layout))
        val page = UserJobs.started(UserDeleteAccountActivity::class.java)
        val container = page.requireViewById<FrameLayout>(R.id.container)

        UserJobs.waitFor { container.getChildAt(0) is UserDeleteAccountDescView }
        AppStart.tap(page.requireViewById<View>(R.id.tv_continue))
        // A width above zero means the option has been laid out, so the tap lands on a measured
        // view rather than one still waiting for layout.
        UserJobs.waitFor { container.getChildAt(0) is UserDeleteAccountSelectTypeView && page.requireViewById<View>(R.id.option_five_text).width > 0 }
        AppStart.tap(page.requireViewById<View>(R.id.option_five_text))
        UserJobs.waitFor { container.getChildAt(0) is UserDeleteAccountSmsVerifyView && page.requireViewById<View>(R.id.hint_text).width > 0 }

        // The area code "86" and the number "123456" typed below rebuild the bound "86-123456".
        // The phone field's id is looked up by name through getIdentifier.
        page.requireViewById<TextView>(R.id.action_text).text = "86"
        page.requireViewById<EditText>(page.resources.getIdentifier("edt_phone_num", "id", page.packageName)).setText("123456")
        page.requireViewById<EditText>(R.id.edit_code_num).setText("2468")
        // The tap on hint_text submits the form; the next wait holds until the deleted page
        // replaces the SMS view.
        AppStart.tap(page.requireViewById<View>(R.id.hint_text))

        UserJobs.waitFor { container.getChildAt(0) is UserDeleteAccountDeletedView }
        val req = StandInServer.get().last("auth.AuthExtObj", "SubmitCancelAccount")
            .decode(AuthExt.SubmitCancelAccountReq::class.java)
        // Type 3 is the SMS proof chosen through option_five_text, and the code must be the one
        // typed into edit_code_num.
        assertEquals(3, req.authenticationType)
        assertEquals("2468", req.code)
    }
}
