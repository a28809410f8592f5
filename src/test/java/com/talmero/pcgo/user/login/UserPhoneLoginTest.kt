package com.talmero.pcgo.user.login

import Of.TokenEncoder
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.ViewModelUtils
import com.dalvenix.core.app.BaseApp
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.home.widget.hometab.HomeTabView
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.bindphone.UserBindPhoneViewModel
import com.talmero.pcgo.user.bindphone.view.UserBindPhoneView
import com.talmero.pcgo.user.bindphone.view.UserSMSCodeView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.Login.AccountLoginReq
import pelbevio.nano.SmsExt
import standin.server.StandInServer
import storage.KeyValueStore

/**
 * With phone login on (the server's dynamic config login_or_del_by_phone), the more-login dialog offers the phone:
 * the bind-phone page's phone input (its area from the server's countries) asks an SMS code for "area-number", and
 * its code step logs in with it (Login type 1, that phone and the code's MD5); the login screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class UserPhoneLoginTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun newUserSignsInWithAnSmsCode() {
        val data = tmp.newFolder("server")
        UserJobs.answer(data, "user.UserExtObj", "GetAllCountryInfo", """{"@class": "pelbevio.nano.UserExt${'$'}GetAllCountryRes",
            "countrys": [{"code": "US", "name": "United States", "countryNum": "1"}]}""")
        UserJobs.answer(data, "auth.AuthExtObj", "Login", """{"@class": "pelbevio.nano.Login${'$'}AccountLoginRes", "key": "session-of-tom"}""")
        UserJobs.answer(data, "userstatus.UserStatusExtObj", "Login", """{"accountId": 43}""")
        UserJobs.answer(data, "userstatus.UserStatusExtObj", "CheckLoginStatus", """{"isOnline": true}""")
        val home = AppStart.toHome(data)
        // The dynamic config is asked at a login (DyConfigController); a signed-out user has the flag from an earlier session.
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean("login_or_del_by_phone", true)
        AppStart.tap(home.requireViewById<HomeTabView>(AppR.id.tabLayout).tabItemViews[4])
        val page = UserJobs.started(UserLoginActivity::class.java)
        // The phone step's area comes from the server's countries (the device's country: United States, 1).
        UserJobs.waitFor { ViewModelUtils.getOwnActivityViewModel(page, UserBindPhoneViewModel::class.java).getCountryList().value != null }

        AppStart.tap(page.requireViewById(R.id.more_login))
        UserJobs.waitFor { page.supportFragmentManager.findFragmentByTag("UserPrivateDialogFragment") != null }
        AppStart.tap((page.supportFragmentManager.findFragmentByTag("UserPrivateDialogFragment") as DialogFragment).requireDialog().requireViewById<View>(R.id.agree))
        UserJobs.waitFor { page.supportFragmentManager.findFragmentByTag("UserMoreLoginDialogFragment") != null }
        AppStart.tap((page.supportFragmentManager.findFragmentByTag("UserMoreLoginDialogFragment") as DialogFragment).requireDialog().requireViewById<View>(R.id.tv_option_one))

        val container = page.requireViewById<FrameLayout>(R.id.phone_container)
        UserJobs.waitFor { container.getChildAt(0) is UserBindPhoneView }
        assertEquals("1", page.requireViewById<TextView>(R.id.tv_phone_area).text.toString())
        page.requireViewById<EditText>(R.id.et_phone).setText("5550100")
        AppStart.tap(page.requireViewById(R.id.tv_next))
        UserJobs.waitFor { container.getChildAt(0) is UserSMSCodeView }
        val ask = StandInServer.get().last("sms.SmsExtObj", "GetSMSCode").decode(SmsExt.SmsCodeReq::class.java)
        assertEquals("1-5550100", ask.phone)
        assertEquals(1, ask.type)

        page.requireViewById<EditText>(R.id.sms_code_edit).setText("2468")
        AppStart.tap(page.requireViewById(R.id.sms_code_next_btn))
        UserJobs.waitFor { page.isFinishing }
        val sent = StandInServer.get().last("auth.AuthExtObj", "Login").decode(AccountLoginReq::class.java)
        assertEquals(1, sent.loginType)
        assertEquals("1-5550100", sent.phone)
        assertEquals(TokenEncoder.md5("2468"), sent.passwordMd5)
    }
}
