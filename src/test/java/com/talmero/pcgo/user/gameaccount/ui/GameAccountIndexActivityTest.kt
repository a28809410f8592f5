package com.talmero.pcgo.user.gameaccount.ui

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.user.ctrl.GameAccountService
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.api.bean.GameLoginAccount
import com.talmero.setUpStartedActivity
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The game account page opened by its route (Settings) lists the game logins saved on this
 * device; refusing the saving consent closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameAccountIndexActivityTest {

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        RouteTable.install()
        ARouter.init(app)
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.app.AppInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId = 42
        ServiceManager.getService(GameAccountService::class.java).saveGameAccount(GameLoginAccount().apply {
            typeId = 5
            loginName = "runner"
            loginPassword = "secret"
        })
    }

    @Test
    fun routeListsSavedAccounts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The user agreed to the saving of game logins (flag bit 1).
        ServiceManager.getService(UserService2::class.java).userSession.userInfo.flags = 1
        ARouter.getInstance().build("/user/gameaccount/GameAccountIndexActivity").greenChannel().navigation(app)
        val page = setUpStartedActivity(app, GameAccountIndexActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        val list = page.findViewById<RecyclerView>(R.id.G2)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(!page.isFinishing)
    }
}
