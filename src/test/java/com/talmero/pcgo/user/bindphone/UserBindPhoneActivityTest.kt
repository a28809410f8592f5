package com.talmero.pcgo.user.bindphone

import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.dalvenix.core.app.BaseApp
import com.talmero.AppStart
import com.talmero.pcgo.R as AppR
import com.talmero.pcgo.user.bindphone.list.UserPhoneCodeListDialog
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.bindphone.view.UserBindPhoneView
import com.talmero.pcgo.user.bindphone.view.UserSMSCodeView
import com.talmero.pcgo.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.SmsExt
import standin.server.StandInServer

/**
 * With the bind-phone feature on (the server's dynamic config) and no phone bound, Settings' phone row opens the page on the
 * phone input, whose area code is picked from the server's countries; "next" asks the SMS
 * server for a code for "dial code-number" and, once it is sent,
 * the page moves on to the SMS code step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserBindPhoneActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun phoneInputSendsSmsCodeRequestThenShowsCodeStep() {
        val data = tmp.newFolder("server")
        // The feature flag comes from the server's dynamic config, which the start stores (a flag
        // written before the start is overwritten by it, and the page then closes itself).
        UserJobs.answer(data, "web.WebExtObj", "GetDynConfig", """{"@class": "pelbevio.nano.WebExt${'$'}DynConfigGetRes",
            "mapBools": [{"key": "bind_phone_feature", "value": true}]}""")
        UserJobs.answer(data, "user.UserExtObj", "GetAllCountryInfo", """{"@class": "pelbevio.nano.UserExt${'$'}GetAllCountryRes",
            "countrys": [{"code": "JP", "name": "Japan", "countryNum": "81"}, {"code": "CN", "name": "China", "countryNum": "86"}]}""")
        val home = UserJobs.toHomeLoggedIn(data)
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        val row = UserJobs.started(SettingActivity::class.java).requireViewById<View>(R.id.bind_phone_layout)
        assertEquals(View.VISIBLE, row.visibility)
        AppStart.tap(row)
        val page = UserJobs.started(UserBindPhoneActivity::class.java)
        assertEquals(page, BaseApp.gStack.getTopActivity())

        val container = page.requireViewById<FrameLayout>(R.id.content_container)
        UserJobs.waitFor { container.childCount == 1 && container.getChildAt(0) is UserBindPhoneView }
        // The area code is picked from the server's countries.
        AppStart.tap(page.requireViewById<TextView>(R.id.tv_phone_area))
        // The list opens on the activity stack's top.
        val codes = { (BaseApp.gStack.getTopActivity() as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is UserPhoneCodeListDialog }?.view?.findViewById<RecyclerView>(AppR.id.recycler_view) }
        UserJobs.waitFor { codes()?.adapter?.itemCount == 2 }
        AppStart.tap(codes()!!.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(1))
        UserJobs.waitFor { page.requireViewById<TextView>(R.id.tv_phone_area).text.toString() == "86" }
        page.requireViewById<EditText>(R.id.et_phone).setText("123456")
        AppStart.tap(page.requireViewById<TextView>(R.id.tv_next))

        UserJobs.waitFor { container.childCount == 1 && container.getChildAt(0) is UserSMSCodeView }
        val req = StandInServer.get().last("sms.SmsExtObj", "GetSMSCode").decode(SmsExt.SmsCodeReq::class.java)
        assertEquals("86-123456", req.phone)
        assertEquals(1, page.viewModel.getPageStatus().value)
    }
}
