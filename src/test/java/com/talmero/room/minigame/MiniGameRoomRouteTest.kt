/*
 * Checks the mini-game room screen without a server. It wires the app's globals, router and
 * services by hand, then fills the room session as if EnterRoom had already answered. It routes to
 * the screen by its path and asserts what the screen drew. Services of modules outside this build
 * are replaced by dynamic proxies put straight into ServiceHub, so the screen gets an object for
 * each. Order matters: context and screen utilities first, then routing, then services, and only
 * then session data and navigation.
 */
package com.talmero.room.minigame

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.user.ctrl.UserService2
import app.util2.ScreenUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import com.talmero.app.modules.room.R
import com.talmero.pcgo.app.AppInit
import com.talmero.room.RoomInit
import com.talmero.setUpStartedActivity
import com.talmero.view.WebViewFragment
import game.session.QueueConditionService
import giftapi.GiftAvailabilityService
import giftapi.GiftModuleApi
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.Common
import room.RoomService2
import java.lang.reflect.Proxy

/**
 * The mini-game room's route (the path the enter step opens for a room of kind 2) starts
 * MiniGameRoomActivity; for an entered room its presenter hands the room's H5 game to the screen,
 * which adds the game page sized by the link's percent and shows the room id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniGameRoomRouteTest {

    @Test
    fun routeOpensMiniGameRoomWithTheRoomGame() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The context-based globals are set before any service or view is created, since those
        // read them.
        BaseApp.gContext = app
        AppInfo.init(app)
        ScreenUtils.setContextProvider { app }
        // The route table and ARouter are set up here because the screen is opened below only by
        // its route path.
        RouteTable.install()
        ARouter.init(app)
        AppInit().registerServices()
        RoomInit().registerServices()
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        registerProxy(GiftAvailabilityService::class.java)
        registerProxy(QueueConditionService::class.java)
        registerProxy(GiftModuleApi::class.java)
        val session = ServiceManager.getService(RoomService2::class.java).roomSession
        // Room id 777, the game info and the entered flag stand in for a finished EnterRoom; the
        // screen's presenter reads them from this shared session.
        session.roomBaseInfo.setRoomId(777L)
        session.roomBaseInfo.setRecreationRoomGameInfo(Common.RecreationRoomGameInfo().apply {
            gameId = 31L
            gameLink = "https://games.example/jump?percent=40"
        })
        session.setIsEnterRoom(true)

        ServiceManager.getService(UserService2::class.java).userSession.loginInfo.token = "tok"
        ARouter.getInstance().build("/room/MiniGameRoomActivity").navigation(app)
        // ARouter only records a started intent, which setUpStartedActivity turns into a created
        // activity. Idling the main looper then lets posted work, such as adding the fragment,
        // run.
        val page = setUpStartedActivity(app, MiniGameRoomActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()

        val game = page.supportFragmentManager.findFragmentByTag("game_web_tag")
        assertTrue(game is WebViewFragment)
        assertEquals("https://games.example/jump?percent=40", (game as WebViewFragment).getUrl())
        // Screen height times 40 over 100, truncated; for example, 1280 pixels gives 512.
        assertEquals((ScreenUtils.getHeightPixels() * 40f / 100).toInt(), page.findViewById<android.view.View>(R.id.i0).layoutParams.height)
        // The room id 777 set in the session above is shown as text.
        assertEquals("777", page.findViewById<TextView>(R.id.E).text.toString())
    }

    /** A stand-in for a service of another module (gift banners, the game's queue) that this build leaves out. */
    private fun <T> registerProxy(api: Class<T>) {
        // Every call answers false, 0 or 0L for boolean, int and long return types and null
        // otherwise, so those primitive results are never unboxed from null.
        val proxy = Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, m, _ ->
            when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
        val hub = ServiceHub.getInstance()
        // mServices is private, so it is reached by reflection. The proxy is put into the map
        // under test.<interface name>, and register is then called with that same key.
        val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = proxy
        hub.register(api, "test." + api.name)
    }
}
