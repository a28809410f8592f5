/*
 * Builds the room screen on a plain Application: context, app info, routes and services are set up
 * by hand, and three services this build lacks are filled with dynamic proxies. User 42 is made
 * both the logged-in user and the room's owner. RoomActivity is then opened through its ARouter
 * route and the main looper is drained. Taps on the home page's PK entry and mic queue button are
 * checked by the dialog fragments they add.
 */
package com.talmero.room.home

import com.talmero.AppStart
import android.app.Application
import android.os.Looper
import android.view.View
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
import com.talmero.room.RoomActivity
import com.talmero.room.RoomInit
import com.talmero.room.bottomoperate.RoomBottomOperationView
import com.talmero.room.mic.CaijiRankMicDialogFragment
import com.talmero.room.pk.RoomPkStartDialog
import com.talmero.setUpStartedActivity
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
import pelbevio.nano.RoomExt
import room.RoomService2
import java.lang.reflect.Proxy

/**
 * The room screen's first tab (its route "/room/home/BelroVexFragment") is the room's home
 * page; for the room's owner with a race that can be opened, the PK entry shows "racing" and opens
 * the PK start dialog, and the owner's mic queue button opens the mic rank dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BelroVexFragmentTest {

    @Test
    fun ownerOpensPkStartAndMicRankFromTheRoomHomePage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The plain Application is the test app here, so the global context, app info and
        // screen-size context source are set by hand before any services are registered.
        BaseApp.gContext = app
        AppInfo.init(app)
        ScreenUtils.setContextProvider { app }
        RouteTable.install()
        ARouter.init(app)
        AppInit().registerServices()
        RoomInit().registerServices()
        // The user module is loaded by class name, and UserService2 is read from ServiceManager
        // right after.
        ModuleLoader.getInstance().loadModule("com.talmero.pcgo.user.UserModuleInit")
        registerProxy(GiftAvailabilityService::class.java)
        registerProxy(QueueConditionService::class.java)
        registerProxy(GiftModuleApi::class.java)
        val user = ServiceManager.getService(UserService2::class.java).userSession
        user.loginInfo.token = "tok"
        // 42 matches roomOwnerId below, which makes the logged-in user the room's owner.
        user.userInfo.userId = 42L
        val session = ServiceManager.getService(RoomService2::class.java).roomSession
        session.roomBaseInfo.setRoomId(777L)
        session.roomBaseInfo.setTabConfigs(arrayOf(RoomExt.RoomTabConfig().apply { name = "Room" }))
        // raceStatus 1 with canOpenRacePattern true is the race set under which the PK entry's
        // racing label is expected to be visible.
        session.roomBaseInfo.setRaceRoomSet(RoomExt.RaceRoomSet().apply {
            raceStatus = 1
            canOpenRacePattern = true
        })
        session.myRoomerInfo.roomOwnerId = 42L

        ARouter.getInstance().build("/room/RoomView/RoomActivity").withLong("room_id", 777L).navigation(app)
        val page = setUpStartedActivity(app, RoomActivity::class.java)
        // Draining the main looper lets the activity add its fragments before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val home = page.supportFragmentManager.fragments.first { it is BelroVexFragment } as BelroVexFragment
        val root = home.requireView()
        val bottom = root.findViewById<RoomBottomOperationView>(R.id.a2)
        assertEquals(View.VISIBLE, bottom.binding.tvPkRacing.visibility)
        AppStart.tap(bottom.binding.flPk)
        // The dialog that the tap opens is added through the fragment manager, so the looper is
        // drained before the check; the same holds after the mic queue tap.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.any { it is RoomPkStartDialog })

        val micQueue = root.findViewById<View>(R.id.i1)
        assertEquals(View.VISIBLE, micQueue.visibility)
        AppStart.tap(micQueue)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.any { it is CaijiRankMicDialogFragment })
    }

    /** A stand-in for a service of another module that this build leaves out. */
    private fun <T> registerProxy(api: Class<T>) {
        // Methods returning primitive boolean, int or long get false, 0 or 0L, since a null from
        // the handler would throw when unboxed for those types; every other return type gets null.
        val proxy = Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, m, _ ->
            when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
        val hub = ServiceHub.getInstance()
        // ServiceHub's private mServices map is opened by reflection so the proxy can sit under
        // its own key, for example "test.giftapi.GiftAvailabilityService" for
        // GiftAvailabilityService. register then binds the interface to that key.
        val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = proxy
        hub.register(api, "test." + api.name)
    }
}
