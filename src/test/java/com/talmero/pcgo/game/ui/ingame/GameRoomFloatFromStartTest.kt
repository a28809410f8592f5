package com.talmero.pcgo.game.ui.ingame

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.navigation.RouterHelper
import com.talmero.AppStart
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewMainActivity
import com.talmero.pcgo.game.ui.floatview.innerview.GalriNoMyMilaVanContainer
import com.talmero.room.MyRoomStart
import com.talmero.room.RoomActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The own room's float: the owner in the own room (two chairs, the owner on the first)
 * opens a web link, a screen not on the float's excluded list; the own room's float shows over it,
 * one seat view for each of the room's chairs; a tap on it opens the room screen again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameRoomFloatFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun ownRoomFloatShowsItsChairsOverAnotherScreen() {
        val data = tmp.newFolder("server")
        val room = MyRoomStart.enterMyRoom(data, ", \"chairs\": [{\"id\": 0, \"player\": {\"id\": 42, \"name\": \"Me\"}}, {\"id\": 1}]")
        RouterHelper.toDeeplink("https://games.example/mini?id=3", null)
        val app = ApplicationProvider.getApplicationContext<Application>()
        var started: Intent? = null
        PlayScreenStart.waitFor("web page") {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == XWebViewMainActivity::class.java.name } ?: started
            started != null
        }
        // The page covers the room screen, which stops (as on a device; the room stays entered).
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(room)
        val page = Robolectric.buildActivity(XWebViewMainActivity::class.java, started).setup().get()
        var float: GalriNoMyMilaVanContainer? = null
        PlayScreenStart.waitFor("room float") {
            float = PlayScreenStart.find(page.window.decorView) { it is GalriNoMyMilaVanContainer && it.childCount > 0 } as GalriNoMyMilaVanContainer?
            float != null
        }
        assertEquals(2, float!!.childCount)
        // The seat click: a tap on the float (GameRouter) takes the user back to the room screen.
        AppStart.tap(float!!)
        MyRoomStart.next(RoomActivity::class.java)
    }
}
