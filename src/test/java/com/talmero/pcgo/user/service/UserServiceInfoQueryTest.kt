package com.talmero.pcgo.user.service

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
import pelbevio.nano.AssetsExt.AssetsMoney
import pelbevio.nano.UserExt
import standin.server.StandInServer
import user.model.UserLoginCache
import valuebox.AssetsService
import valuebox.GoldExpireListener
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetAddress

/**
 * The user module's service as every part reaches it (U23): UserModuleInit registers UserService by
 * name, ServiceManager starts it, and a self-info refresh goes to the stand-in server and lands in
 * the user session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserServiceInfoQueryTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** Reporting and assets belong to other parts; these answer nothing. */
    class NoReportHub : ServiceBase(), ReportHub by none(ReportHub::class.java)
    class NoAssetsService : ServiceBase(), AssetsService {
        override fun queryAssetsMoney() {}
        override fun getAssetsGoldExpireCtrl(): GoldExpireListener = error("not used")
        override fun getAssetsMoney(): AssetsMoney? = null
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> none(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
    }

    @Test
    fun selfInfoRefreshReachesTheServerAndLandsInTheSession() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val data = tmp.newFolder("server")
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 3131}")
        // UserLoginCtrl asks whether a stored session is still online when it starts before the long
        // link is up; an empty answer means "offline" and clears the token.
        File(data, "userstatus.UserStatusExtObj/CheckLoginStatus.json").writeText("{\"isOnline\": true}")
        File(data, "user.UserExtObj").mkdirs()
        File(data, "user.UserExtObj/GetPlayer.json").writeText(
            "{\"@class\": \"pelbevio.nano.UserExt\$PlayerRes\", \"player\": {\"id\": 3131, \"nickname\": \"Mira\", \"icon\": \"a.png\"}, \"countryCode\": \"PT\"}")
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        val profile = DefaultMarsProfile()
        profile.setShortLinkHost(InetAddress.getLoopbackAddress().hostName)
        profile.setShortLinkPort(StandInServer.get().startHttp(0))
        MarsProfileHelper.setProfile(profile)
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val binder = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MarsServiceNative::class.java), binder)
        ServiceHub.getInstance().register(ReportHub::class.java, NoReportHub::class.java.name)
        ServiceHub.getInstance().register(AssetsService::class.java, NoAssetsService::class.java.name)

        // A token stored by an earlier sign-in, as the app finds it on start. The user module starts
        // before the long link, as in the app, so the stored session is checked first.
        UserLoginCache().token = "tok-u"
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        val service = ServiceManager.getService(UserService2::class.java)
        assertTrue(service is UserService)
        ConnectManagerImpl.getInstance().start(app)
        waitFor { service.loginCtrl.isLoggedIn() && service.userSession.userInfo.userId == 3131L }

        service.userInfoCtrl.refresh()
        waitFor { service.userSession.userInfo.nickname == "Mira" }

        assertEquals("a.png", service.userSession.userInfo.icon)
        val sent = StandInServer.get().last("user.UserExtObj", "GetPlayer").decode(UserExt.PlayerReq::class.java)
        assertEquals(3131L, sent.id)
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
