package com.talmero.room

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.util2.ScreenUtils
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.router.RouteTable
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import com.talmero.app.modules.room.R
import com.talmero.pcgo.app.AppInit
import game.session.QueueConditionService
import giftapi.GiftAvailabilityService
import module.ModuleLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import room.RoomService2
import java.lang.reflect.Proxy

/**
 * The room screen's route (the path the enter step opens) starts RoomActivity with the room
 * extras; the activity is created and its live toolbar shows the name of the room in the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomActivityRouteTest {

    @Test
    fun routeOpensRoomActivityWithTheRoomNameInTheToolbar() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        ScreenUtils.setContextProvider { app }
        RouteTable.install()
        ARouter.init(app)
        AppInit().registerServices()
        RoomInit().registerServices()
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        registerProxy(GiftAvailabilityService::class.java)
        registerProxy(QueueConditionService::class.java)
        ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.apply {
            setRoomId(777L)
            setRoomName("Party night")
        }

        // Rooms need a login: the route interceptor sends a logged-out user to the login screen.
        ServiceManager.getService(UserService2::class.java).userSession.loginInfo.token = "tok"
        ARouter.getInstance().build("/room/RoomView/RoomActivity")
            .withLong("room_id", 777L)
            .navigation(app)
        // The route's interceptor pass runs off the main thread; the start is posted back to it.
        var started = shadowOf(app).nextStartedActivity
        val end = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
            started = shadowOf(app).nextStartedActivity
        }
        assertNotNull(started)
        assertEquals(RoomActivity::class.java.name, started.component!!.className)
        assertEquals(777L, started.getLongExtra("room_id", 0L))

        val controller = Robolectric.buildActivity(RoomActivity::class.java, started)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()

        assertNotNull(page.mPresenter)
        val toolbarName = page.findViewById<android.view.View>(R.id.k3).findViewById<TextView>(R.id.p4)
        assertEquals("Party night", toolbarName.text.toString())
    }

    /** A stand-in for a service of another module (gift banners, the game's float window) that this build leaves out. */
    private fun <T> registerProxy(api: Class<T>) {
        val proxy = Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, m, _ ->
            when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
        val hub = ServiceHub.getInstance()
        val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = proxy
        hub.register(api, "test." + api.name)
    }
}
