/*
 * Checks the follow row that the room talk panel draws for a TYPE_FOLLOW line. openFollowLine
 * registers the app and room services, installs a proxy GroupService whose friend-ship controller
 * records the arguments of every follow or updateFriendShip call, puts a RoomTalkView in a plain
 * activity, hands the talk ctrl one follow message with id 42 and pumps the main looper until the
 * panel's adapter holds it. Each test then taps the first row's follow icon and checks the
 * recorded calls.
 */
package com.talmero.room.home.talk.factorys

import com.talmero.AppStart
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.im4.FriendSession
import app.im4.GroupService
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import com.talmero.app.modules.room.R
import com.talmero.pcgo.app.AppInit
import com.talmero.room.RoomInit
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import com.talmero.room.home.talk.RoomTalkView
import friend.FriendShipController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import room.RoomService2
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * A "follow the owner" line in the room talk panel is drawn by RoomFollowFactory; tapping its
 * follow icon follows the owner (the line's id) from the room page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomFollowFactoryTest {

    @Test
    fun followLineFollowsTheOwner() {
        // The returned list is the same one the proxy fills, so calls made by later taps show up
        // in it.
        val (row, follows) = openFollowLine()
        AppStart.tap(row.findViewById<View>(R.id.iv_follow))
        // Runs the work the tap posted before the recorded calls are read.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails on zero calls or on more than one; the first argument is the message's id
        // 42, which stands for the owner here.
        assertEquals(listOf<Any?>(42L, 1, "room_page"), follows.single())
    }

    /** A second tap on the icon (after the click limit) finds the owner followed: no second follow. */
    @Test
    fun secondTapSendsNoSecondFollow() {
        val (row, follows) = openFollowLine()
        AppStart.tap(row.findViewById<View>(R.id.iv_follow))
        shadowOf(Looper.getMainLooper()).idle()
        // The icon lets one tap through per 800 ms of wall time.
        Thread.sleep(900)
        AppStart.tap(row.findViewById<View>(R.id.iv_follow))
        shadowOf(Looper.getMainLooper()).idle()
        // Still a single entry: a call recorded by the second tap would make single() fail.
        assertEquals(listOf<Any?>(42L, 1, "room_page"), follows.single())
    }

    private fun openFollowLine(): Pair<View, List<List<Any?>>> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        ScreenUtils.setContextProvider { app }
        AppInit().registerServices()
        RoomInit().registerServices()
        // Captured by the friend-ship proxy below, which adds one argument list per matching call.
        val follows = ArrayList<List<Any?>>()
        // Both recorded names answer null, so the proxy's default for the method's return type
        // applies; other names are not recorded.
        val friendShip = proxy(FriendShipController::class.java) { name, args ->
            if (name == "follow" || name == "updateFriendShip") follows.add(args!!.toList())
            null
        }
        val session = proxy(FriendSession::class.java) { _, _ -> null }
        // Only these two getters return the fakes; every other GroupService call gets its return
        // type's default.
        register(GroupService::class.java, proxy(GroupService::class.java) { name, _ ->
            when (name) {
                "getFriendShipCtrl" -> friendShip
                "getIImSession" -> session
                else -> null
            }
        })

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val panel = RoomTalkView(activity)
        activity.setContentView(panel)
        // The message id 42 is the value the follow call is expected to carry.
        ServiceManager.getService(RoomService2::class.java).roomBasicMgr.talkCtrl.addMessage(TalkMessage(42L).apply {
            type = RoomTalkView.TYPE_FOLLOW.toLong()
            content = "Follow the owner to get news"
            data = TalkBean().apply { name = "Owner" }
        })
        val end = System.currentTimeMillis() + 5000
        // Each turn advances the main looper by 100 ms and sleeps 10 ms of wall time, so the talk
        // ctrl's batching can hand the line over; the loop stops at the first item or after 5 s.
        while (panel.recordView.adapter.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Lays the panel out so the RecyclerView creates the row that getChildAt(0) reads.
        panel.measure(1080, 1920)
        panel.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        // The follow message is the only one given, so child 0 is its row.
        return panel.recyclerView.getChildAt(0) to follows
    }

    /**
     * Builds a JDK dynamic proxy of the interface. A null answer for a boolean, int or long return
     * is replaced by false, 0 or 0L, because a proxy that returns null for a primitive return type
     * throws NullPointerException.
     */
    private fun <T> proxy(api: Class<T>, answer: (String, Array<Any?>?) -> Any?): T {
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, m, args ->
            answer(m.name, args) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as T
    }

    private fun <T> register(api: Class<T>, impl: Any) {
        val hub = ServiceHub.getInstance()
        // Writes the impl straight into the hub's private mServices map under "test." plus the
        // interface name, then register binds the interface to that same key.
        val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = impl
        hub.register(api, "test." + api.name)
    }
}
