package com.talmero.pcgo.user.login

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.prefs.LoginService
import app.ui.ViewModelUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.user.R
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.Login.AccountLoginRes

/**
 * U24/U15: the login service opens the login screen by its route; a tap on Google sign-in first
 * asks for the agreement, and a login result sends the user on home and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserLoginActivityTest {

    @Test
    fun loginServiceOpensLoginScreenWhichAsksAgreementThenGoesHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        RouteTable.install()
        ARouter.init(app)
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")

        ServiceManager.getService(LoginService::class.java).gotoLoginActivity("", true, 0)
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(UserLoginActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(UserLoginActivity::class.java, started)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()

        page.findViewById<View>(R.id.google_login).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(page.supportFragmentManager.findFragmentByTag("UserPrivateDialogFragment"))

        val viewModel = ViewModelUtils.getOwnActivityViewModel(page, UserLoginViewModel::class.java)
        viewModel.loginResult.value = AccountLoginRes()
        // The home route passes the route interceptor, which ARouter runs off the main thread.
        var home = shadowOf(page).nextStartedActivity
        val end = System.currentTimeMillis() + 10000
        while (home == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
            home = shadowOf(page).nextStartedActivity
        }
        assertNotNull(home)
        assertEquals("com.talmero.pcgo.home.HomeActivity", home.component!!.className)
        assertTrue(page.isFinishing)
    }
}
