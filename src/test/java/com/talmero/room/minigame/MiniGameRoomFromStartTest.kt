package com.talmero.room.minigame

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.mars.service.MarsServiceProxy
import app.navigation.RouterHelper
import app.user.ctrl.UserService2
import app.util2.ScreenUtils
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.livegame.room.RoomLiveToolBarView
import com.talmero.view.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import room.RoomService2
import standin.server.StandInServer
import java.io.File

/**
 * A logged-in user opens the link of room 777, which the server says is a mini-game room
 * (kind 2): the enter flow opens the mini-game room screen, which adds the room's H5 game page
 * (the EnterRoom answer's game link) sized by the link's percent. The room toolbar's exit (the user
 * is not the owner) sends LeaveRoom and closes the mini-game room screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class MiniGameRoomFromStartTest {
    /**
     * A fresh folder for each run, so answers written here never reach another test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun miniGameRoomLinkOpensTheRoomsGamePageAndItsExitClosesIt() {
        val data = tmp.newFolder("server")
        // Answers are filed as <service object>/<function>.json; the folder must exist first
        // because writeText does not create parent directories.
        File(data, "room.RoomExtObj").mkdirs()
        // The enter check answers roomKind 2, the kind this test expects to end in
        // MiniGameRoomActivity.
        File(data, "room.RoomExtObj/CheckIsCanEnterRoom.json").writeText(
            "{\"@class\": \"pelbevio.nano.RoomExt\$CheckEnterRoomRes\", \"success\": true, \"roomKind\": 2}")
        File(data, "room.RoomExtObj/EnterRoom.json").writeText(
            "{\"roomId\": 777, \"name\": \"Dice hall\", \"roomKind\": 2, \"master\": {\"id\": 5, \"name\": \"Owner\"}," +
                " \"recreationGameInfo\": {\"gameId\": 31, \"gameLink\": \"https://games.example/jump?percent=40\"}}")
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        // Login answers accountId 42, the id the wait below looks for in the user session.
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 42}")
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppStart.toHome(data)
        // The deep link is followed only after the session holds user 42 and the connection proxy
        // reports connected.
        waitFor {
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L &&
                MarsServiceProxy.getInstance().isConnected
        }

        RouterHelper.toDeeplink("pcgo://app?dyaction=room&room_id=777", null)
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow application. Other activities are skipped, and the elvis keeps a match
        // already found.
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MiniGameRoomActivity::class.java.name } ?: started
            started != null
        }
        val controller = Robolectric.buildActivity(MiniGameRoomActivity::class.java, started)
        // The theme is set before setup because AppCompat views need an AppCompat theme when they
        // are inflated.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val page = controller.setup().get()
        // An entered session means the EnterRoom answer, with its game link, has been applied.
        waitFor { ServiceManager.getService(RoomService2::class.java).roomSession.isEnterRoom() }

        var game: WebViewFragment? = null
        waitFor {
            // The game page may be added after entering, so it is polled for by its tag.
            game = page.supportFragmentManager.findFragmentByTag("game_web_tag") as? WebViewFragment
            game != null
        }
        assertEquals("https://games.example/jump?percent=40", game!!.getUrl())
        // The expected height is the screen height times 40 over 100, truncated; for example, a
        // 1280-pixel height gives 512.
        assertEquals((ScreenUtils.getHeightPixels() * 40f / 100).toInt(), page.findViewById<View>(R.id.i0)!!.layoutParams.height)

        // The first toolbar under the decor view is used, and it must be shown before the tap.
        val bar = find(page.window.decorView, RoomLiveToolBarView::class.java).first()
        waitFor { bar.isShown }
        AppStart.tap(bar.findViewById<View>(R.id.J2)!!)
        waitFor { page.isFinishing && StandInServer.get().last("room.RoomExtObj", "LeaveRoom") != null }
    }
}
