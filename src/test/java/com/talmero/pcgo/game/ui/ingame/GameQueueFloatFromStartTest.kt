package com.talmero.pcgo.game.ui.ingame

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.navigation.RouterHelper
import com.talmero.AppStart
import com.talmero.pcgo.common.web.jsbridge.xweb.XWebViewMainActivity
import com.talmero.pcgo.game.ui.floatview.innerview.GalriNoQueueContainer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.NodeExt
import standin.server.StandInServer

/**
 * Floating queue window: a queued player who closes the queue dialog and opens a
 * screen that is not on the float's excluded list (a web link) sees the queue float over it with
 * the server's place in line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameQueueFloatFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun queueFloatShowsThePlaceOverAnotherScreen() {
        val data = tmp.newFolder("server")
        val home = PlayScreenStart.toQueue(data)
        // The queue moves: a queue push, and the status poll gives the regular lane's count and wait.
        PlayScreenStart.write(data, "node.NodeExtObj/GetPlayerStatus.json", "{\"status\": 1, \"gameNode\": {\"gameId\": 7}," +
            " \"queueInfo\": {\"queueId\": 3}, \"normalWaitingNode\": {\"queueId\": 3, \"num\": 5, \"desc\": \"2 min\"}}")
        StandInServer.get().clearReceived()
        StandInServer.get().push(600004, NodeExt.CltQueChangeNotify::class.java, "{\"queueSeq\": 0, \"queueInfo\": {\"queueId\": 3}}")
        PlayScreenStart.waitFor("polled") { StandInServer.get().received().any { it.func == "GetPlayerStatus" } }
        // Back closes the queue dialog, which holds the float back while it shows.
        PlayScreenStart.waitForDialog(home, "GameQueueDialogFragment").dialog!!.onBackPressed()
        RouterHelper.toDeeplink("https://games.example/mini?id=3", null)
        val app = ApplicationProvider.getApplicationContext<Application>()
        var started: Intent? = null
        PlayScreenStart.waitFor("web page") {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == XWebViewMainActivity::class.java.name } ?: started
            started != null
        }
        val page = Robolectric.buildActivity(XWebViewMainActivity::class.java, started).setup().get()
        var float: GalriNoQueueContainer? = null
        PlayScreenStart.waitFor("queue float") {
            float = PlayScreenStart.find(page.window.decorView) { it is GalriNoQueueContainer && it.childCount > 0 } as GalriNoQueueContainer?
            float != null
        }
        assertEquals(listOf("7", "2 min"), AppStart.texts(float!!))
    }
}
