/*
 * Sets up the app's services by hand, without AppStart. It records the ReportHub calls through a
 * proxy, seeds the room session with owner 5 and three chairs, and taps the assign view on the
 * owner's control bar. The dialog's grid should list Ann and the empty chair, but not the owner,
 * and exactly one report should be sent.
 */
package com.talmero.room.dialog.assigncotrol

import com.talmero.AppStart
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.report.ReportHub
import appstate.AppState
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceHub
import com.dalvenix.core.service.ServiceManager
import com.talmero.app.modules.room.R
import com.talmero.pcgo.app.AppInit
import com.talmero.room.RoomInit
import com.talmero.room.livegame.room.RoomLiveOwnerControlBarView
import gift.model.SeatState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import room.RoomService2
import room.control.ScenePlayerState
import java.lang.reflect.Proxy

/**
 * The owner's control bar opens the assign-control dialog on the top activity; it lists the
 * room's seats (players and empty seats) but not the owner's own seat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomLiveAssignControlDialogTest {

    @Test
    fun ownerBarOpensDialogWithTheSeatsButTheOwners() {
        // Context, AppInfo and AppState are set up before the service registrations, and every
        // registration runs before the first getService below.
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        AppState.init()
        AppInit().registerServices()
        RoomInit().registerServices()
        val reports = ArrayList<String>()
        // Keeps the first argument of each report call, which is the event name checked at the
        // end.
        registerProxy(ReportHub::class.java) { name, args -> if (name == "report") reports.add(args!![0] as String) }
        val session = ServiceManager.getService(RoomService2::class.java).roomSession
        // The owner id is 5, the same as the first chair, so that chair should be left out; the
        // third chair has no player, and the test expects its entry to read id 0.
        session.roomOwnerInfo.id = 5L
        session.chairsInfo.chairs = mutableListOf(seat(5L, "Owner"), seat(9L, "Ann"), SeatState(RoomExt.Chair()))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bar = RoomLiveOwnerControlBarView(activity, null)
        activity.setContentView(bar)
        // Lets the bar's posted work run for 100 ms before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        AppStart.tap(bar.findViewById<View>(R.id.tv_assign))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("RoomLiveAssignControlDialog")
        assertNotNull(dialog)
        val grid = findGrid(dialog!!.requireView())
        val adapter = grid.adapter
        // 3 chairs minus the owner's gives 2 entries, in chair order.
        assertEquals(2, adapter.count)
        assertEquals("Ann", (adapter.getItem(0) as ScenePlayerState).player.name)
        assertEquals(0L, (adapter.getItem(1) as ScenePlayerState).player.id)
        assertEquals(listOf("dy_live_assign_ctrl_click"), reports)
    }

    private fun seat(id: Long, name: String) = SeatState(RoomExt.Chair().apply {
        player = RoomExt.ScenePlayer().apply {
            this.id = id
            this.name = name
        }
    })

    /**
     * Looks only at the root view and its direct children; a grid nested deeper leads to the
     * AssertionError.
     */
    private fun findGrid(view: View): GridView {
        if (view is GridView) return view
        val group = view as android.view.ViewGroup
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is GridView) return child
        }
        throw AssertionError("no grid in $view")
    }

    /**
     * Every call on the proxy passes the method name and arguments to answer. Primitive boolean,
     * int and long returns get false, 0 and 0L, because a null cannot be unboxed into a primitive;
     * every other return type gets null.
     */
    private fun <T> registerProxy(api: Class<T>, answer: (String, Array<Any?>?) -> Unit) {
        val proxy = Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { _, m, args ->
            answer(m.name, args)
            when (m.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        }
        val hub = ServiceHub.getInstance()
        // Reflection puts the proxy into ServiceHub's private mServices map under "test." plus the
        // interface name, then registers the interface under that same key.
        val services = ServiceHub::class.java.getDeclaredField("mServices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (services.get(hub) as MutableMap<String, Any>)["test." + api.name] = proxy
        hub.register(api, "test." + api.name)
    }
}
