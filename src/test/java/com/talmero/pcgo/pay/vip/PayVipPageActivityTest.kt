package com.talmero.pcgo.pay.vip

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.config3.AppLogger
import app.mars.service.MarsServiceProxy
import app.util2.ResourceUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.router.RouteTable
import com.talmero.pcgo.pay.R
import com.talmero.setUpStartedActivity
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import subscription.SubscriptionStatusEvent
import java.io.File

/**
 * P5: the VIP page as its route opens it shows the server's VIP page info (the daily sign-in
 * reward of a VIP who has not signed in), and a subscription push (status 2) reaches the page's
 * view model and makes it load the page again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayVipPageActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "store.StoreExtObj").mkdirs()
        File(data, "store.StoreExtObj/GetVipPageInfo.json").writeText(
            """{"vipInfo": {"vipLevelType": 1, "expireAt": 4102444800, "isSignIn": false, "dayRewardGold": 30,
                 "subStatus": 1, "nowPrice": 499}, "goodsId": 77}"""
        )
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val binder = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), binder)
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        waitFor { MarsServiceProxy.getInstance().isConnected() && MarsServiceProxy.getInstance().getState() == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        RouteTable.install()
        ARouter.init(app)
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.app.AppInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.pay.PayInit")
    }

    @Test
    fun routeShowsSignInRewardAndSubscribePushReloads() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/pay/vip/VipPageActivity").greenChannel().navigation(app)
        val page = setUpStartedActivity(app, PayVipPageActivity::class.java)

        waitFor { page.viewModel.vipPageInfoLiveData.value != null }
        assertEquals(77, page.viewModel.vipPageInfoLiveData.value!!.goodsId)
        assertEquals(View.VISIBLE, page.binding.collectLayout!!.visibility)
        assertTrue(page.binding.signLayout.isEnabled)
        assertEquals(ResourceUtil.getString(R.string.pay_vip_sign_get_tip, 30L), page.binding.signText.text.toString())

        val before = StandInServer.get().received().count { it.func == "GetVipPageInfo" }
        AppLogger.postCallback(SubscriptionStatusEvent(2))
        waitFor { page.viewModel.subscribeStatusLiveData.value == 2 }
        waitFor { StandInServer.get().received().count { it.func == "GetVipPageInfo" } > before }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
