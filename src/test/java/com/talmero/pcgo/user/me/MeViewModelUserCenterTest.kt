package com.talmero.pcgo.user.me

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.report.ReportHub
import app.user.ctrl.UserService2
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.service.ServiceBase
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import user.model.UserLoginCache
import valuebox.AssetsService
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetAddress

/**
 * U18: the "me" tab's data. Signed in, MeViewModel asks the server for the user centre and fills the
 * page's state: gold, VIP banner, the limited VIP offer and the gift-bag red point (newer than the
 * last read gift bag).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeViewModelUserCenterTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** Reporting belongs to another part; it answers nothing here. */
    class NoReportHub : ServiceBase(), ReportHub by none(ReportHub::class.java)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> none(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
    }

    @Test
    fun userCenterFillsThePageState() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 77}")
        File(data, "userstatus.UserStatusExtObj/CheckLoginStatus.json").writeText("{\"isOnline\": true}")
        File(data, "user.UserExtObj").mkdirs()
        File(data, "user.UserExtObj/GetUserCenterV2.json").writeText(
            "{\"golds\": 1500, \"vipImage\": \"https://img.example/vip.png\", \"giftBagRedPointTime\": 1700000000," +
                " \"optLimitSubVipGuide\": {\"expireAt\": 1900000000, \"goodsId\": 12}, \"notReceivePostGift\": 2}")
        StandInServer.get().setDataDir(data)
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val binder = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), binder)
        ServiceHub.getInstance().register(ReportHub::class.java, NoReportHub::class.java.name)
        ServiceHub.getInstance().register(AssetsService::class.java, "com.talmero.pcgo.extras.assets.AssetsService")
        ServiceHub.getInstance().register(app.gift.BagService2::class.java, "com.talmero.pcgo.extras.bag.BagService")

        UserLoginCache().token = "tok-me"
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        val user = ServiceManager.getService(UserService2::class.java)
        ConnectManagerImpl.getInstance().start(app)
        waitFor { user.loginCtrl.isLoggedIn() && user.userSession.userInfo.userId == 77L }

        val vm = MeViewModel()
        vm.getUserCenterInfo()
        waitFor { vm.gold.value == 1500 }

        assertEquals("https://img.example/vip.png", vm.userCenter.value.vipImage)
        assertEquals(2, vm.userCenter.value.notReceivePostGift)
        assertEquals(12, vm.limitSubVipGuide.value?.goodsId)
        // Nothing read yet on this device, so the server's gift bag is newer.
        assertTrue(vm.giftBagRedPoint.value)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
