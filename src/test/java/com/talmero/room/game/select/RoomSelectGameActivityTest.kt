/*
 * Builds the connection stack without AppStart, so the game picker can be tested on its own. The
 * pieces are: StandInServer reading from a temporary folder, an in-process Mars service with its
 * binder, the connect manager, routes, module services and a login token. The test routes to the
 * picker, builds it and checks the page-1 request and grid. It then rewrites the answer file,
 * searches, scrolls to load page 2, and picks Go. The test instance is the bus subscriber, so
 * onPicked collects into picked and tearDown unregisters it.
 */
package com.talmero.room.game.select

import com.talmero.AppStart
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.config3.AppLogger
import app.mars.service.MarsServiceProxy
import app.room3.GameNodeHolder
import app.user.ctrl.UserService2
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.connect.mars.service.DefaultMarsProfile
import com.dalvenix.core.connect.mars.service.MarsServiceNative
import com.dalvenix.core.router.RouteTable
import com.talmero.app.modules.room.R
import com.talmero.pcgo.app.AppInit
import com.talmero.pcgo.common.ui.widget.CommonSearchView
import com.talmero.pcgo.user.UserModuleInit
import com.talmero.room.RoomInit
import connect.ConnectManagerImpl
import connect.MarsProfileHelper
import com.dalvenix.core.service.ServiceManager
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * The room's game picker (opened by its route from the room settings) asks the server for page
 * 1 of the games a room can be set to, shows them in its grid, and picking one posts its node and
 * closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomSelectGameActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Filled by onPicked once the test registers on AppLogger, and read by the final check.
     */
    private val picked = ArrayList<GameNodeHolder>()

    @Subscribe
    fun onPicked(event: GameNodeHolder) {
        picked.add(event)
    }

    /**
     * Unregisters, so that the bus keeps no hold on this test instance after the run.
     */
    @After
    fun tearDown() {
        AppLogger.unregisterSafely(this)
    }

    @Test
    fun pickerShowsServerGamesAndPostsThePickedOne() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(app)
        BaseApp.gContext = app
        val data = tmp.newFolder("server")
        // Points the server at this folder, and clears earlier requests so that last only sees
        // this test's requests.
        StandInServer.get().setDataDir(data)
        StandInServer.get().clearReceived()
        File(data, "web.WebExtObj").mkdirs()
        File(data, "web.WebExtObj/GetRoomSetGameInfo.json").writeText(
            "{\"@class\": \"pelbevio.nano.WebExt\$GetRoomSetGameRes\", \"more\": true," +
                " \"gameList\": [{\"gameId\": 7, \"name\": \"Chess\"}, {\"gameId\": 8, \"name\": \"Go\"}]}")
        // Robolectric starts no real service, so the service is built here and its binder is given
        // to bindService for that component.
        MarsProfileHelper.setProfile(DefaultMarsProfile())
        val intent = Intent(app, MarsServiceNative::class.java).putExtra("profile", MarsProfileHelper.getProfile())
        val service = Robolectric.buildService(MarsServiceNative::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MarsServiceNative::class.java), service.onBind(intent))
        ConnectManagerImpl.getInstance().start(app)
        MarsServiceProxy.getInstance().checkAndStartService()
        // Waits until the proxy reports it is connected and its state equals 1, as the test
        // expects.
        waitFor { MarsServiceProxy.getInstance().isConnected && MarsServiceProxy.getInstance().state == 1 }
        ConnectManagerImpl.getInstance().setForeground(true)
        RouteTable.install()
        ARouter.init(app)
        AppInit().registerServices()
        UserModuleInit().registerServices()
        RoomInit().registerServices()
        ServiceManager.getService(UserService2::class.java).userSession.loginInfo.token = "tok"
        AppLogger.registerSafely(this)

        ARouter.getInstance().build("/room/game/select/RoomSelectGameActivity").navigation(app)
        // The first read can be null, so the loop keeps reading until an intent shows up.
        var started = shadowOf(app).nextStartedActivity
        waitFor {
            if (started == null) started = shadowOf(app).nextStartedActivity
            started != null
        }
        assertNotNull(started)
        val controller = Robolectric.buildActivity(RoomSelectGameActivity::class.java, started)
        // The theme is set before setup inflates the layout.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()
        val grid = page.findViewById<RecyclerView>(R.id.rv_channel)
        // The grid gets no layout pass offscreen, so it is measured and laid out by hand until
        // both answer entries are children.
        waitFor {
            grid.measure(0, 0)
            grid.layout(0, 0, 1080, 1920)
            grid.childCount == 2
        }

        val sent = StandInServer.get().last("web.WebExtObj", "GetRoomSetGameInfo").decode(WebExt.GetRoomSetGameReq::class.java)
        assertEquals(1, sent.page)
        assertEquals(2, grid.adapter!!.itemCount)
        // Child 1 is the second entry, so its F3 view reads Go.
        assertEquals("Go", grid.getChildAt(1).findViewById<TextView>(R.id.F3).text.toString())

        // A search for "Go" shows a long first page; scrolling to its end asks for page 2 of the
        // same search.
        val more = (1..38).joinToString("") { ", {\"gameId\": ${100 + it}, \"name\": \"Go $it\"}" }
        // The new answer has 2 + 38 = 40 games, so the search should show 40. The page-2 request
        // gets the same file, which adds 40 more for a total of 80.
        File(data, "web.WebExtObj/GetRoomSetGameInfo.json").writeText(
            "{\"@class\": \"pelbevio.nano.WebExt\$GetRoomSetGameRes\", \"more\": true," +
                " \"gameList\": [{\"gameId\": 7, \"name\": \"Chess\"}, {\"gameId\": 8, \"name\": \"Go\"}$more]}")
        // The search text should go out as searchMsg, which is checked on the page-2 request.
        page.findViewById<CommonSearchView>(R.id.edit_room_search).editText.setText("Go")
        waitFor { grid.adapter!!.itemCount == 40 }
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // Scrolls far past the end so that the last rows are on screen; the test expects this to
        // ask for the next page.
        grid.scrollBy(0, 100000)
        waitFor { grid.adapter!!.itemCount == 80 }
        val next = StandInServer.get().last("web.WebExtObj", "GetRoomSetGameInfo").decode(WebExt.GetRoomSetGameReq::class.java)
        assertEquals(2, next.page)
        assertEquals("Go", next.searchMsg)
        // Scrolls back and lays out again, so child 1 is again the second item, Go with id 8.
        grid.scrollToPosition(0)
        grid.layout(0, 0, 1080, 1920)

        AppStart.tap(grid.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one pick should be on the bus, carrying game 8.
        assertEquals(8L, picked.single().gameNode.gameId.toLong())
        assertTrue(page.isFinishing)
    }

    /**
     * Runs only the main looper's due tasks, without moving its clock forward, for up to 10 s. It
     * returns without failing, and the checks after each call decide.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
