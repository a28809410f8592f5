/*
 * Builds start-up by hand on a plain Application rather than a logged-in test app: global context,
 * app info, route table, router and the user module are set in turn, and the session's mail is set
 * before any screen opens. The router's started intent is then driven by Robolectric through
 * setup, so the resume step fills the e-mail row.
 */
package com.talmero.pcgo.user.setting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.user.R
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings route opens the settings screen, and on resume the e-mail row shows the
 * account's bound address masked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingActivityTest {

    @Test
    fun routeOpensSettingsWithTheBoundMailMasked() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        RouteTable.install()
        ARouter.init(app)
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        // Set before navigation, so the row already has this address to read when the page
        // resumes.
        ServiceManager.getService(UserService2::class.java).userSession.userInfo.mail = "miralopes@mail.test"

        // greenChannel skips ARouter's interceptors, so no check sits between the route and the
        // started intent.
        ARouter.getInstance().build("/user/setting/SettingActivity").greenChannel().navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(SettingActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(SettingActivity::class.java, started)
        // The theme goes on the not-yet-created activity, before setup runs onCreate, so AppCompat
        // views inflate under an AppCompat theme on the plain Application.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()

        val emailRow = page.findViewById<SettingItemView>(R.id.bind_email_layout)
        // Worked example: the local part keeps its first and last letter with five stars between,
        // and so does the domain name, whatever their lengths. Seven hidden letters and two hidden
        // letters both become five stars, and ".test" stays.
        assertEquals("m*****s@m*****l.test", emailRow.getTips().text.toString())
    }
}
