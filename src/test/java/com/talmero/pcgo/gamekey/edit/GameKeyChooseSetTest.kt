package com.talmero.pcgo.gamekey.edit

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import com.dy.fenriria.api.FenriRiaAPI
import com.talmero.AppStart
import com.talmero.pcgo.eltania.key.view.ButtonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * A key set chosen on the in-game settings' controls page (play screen, settings, Controls, its row) is fetched from the server, shown on the
 * gamepad, and its keys go down the game stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyChooseSetTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aChosenSetIsFetchedShownAndSent() {
        val dir = tmp.newFolder("data")
        File(dir, "web.WebExtObj").mkdirs()
        File(dir, "web.WebExtObj/GetGameKeyConfigDetail.json").writeText(
            """{"name": "Racing", "keyType": 1, "keyModels": [{"keyData": {"viewType": 100, "cmd": [87], "name": "W",""" +
                """ "pressMode": 1, "switchType": 15}, "keyLook": {"quadrant": 1, "x": 200, "y": 200, "width": 100, "height": 100}}]}""")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigsV3.json", """{"@class": "pelbevio.nano.WebExt${'$'}GetGameKeyConfigsRes", "configs": [{"configId": 31, "name": "Racing", "keyType": 1}]}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        val gamepad = KeyEditJobs.gamepad(play)

        // The play screen's start showed the set in use (id 0 here, the same keys) first: the chosen set's keys are new views.
        val keys = { (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.filterIsInstance<ButtonView>() }
        waitFor { keys().isNotEmpty() }
        val atStart = keys()
        // The set's row on the in-game settings' controls page.
        AppStart.tap(KeyEditJobs.keySetRow(play, "Racing"))
        waitFor { keys().any { it !in atStart } }
        val asked = StandInServer.get().last("web.WebExtObj", "GetGameKeyConfigDetail").decode(WebExt.GetGameKeyConfigDetailReq::class.java)
        assertEquals(31L, asked.configId)

        idle()
        val key = KeyEditJobs.waitForKey(gamepad)
        // The key's round touch region needs path regions, which the host's graphics leave empty: the
        // press is given as the app injects one (no input source).
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val now = SystemClock.uptimeMillis()
            val ev = MotionEvent.obtain(now, now, it, key.width / 2f, key.height / 2f, 0)
            ev.source = InputDevice.SOURCE_UNKNOWN
            key.dispatchTouchEvent(ev)
        }
        idle()
        assertEquals(listOf("keyboard 87 0", "keyboard 87 1"), FenriRiaAPI.instance().createSession(9).sentInputs())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
