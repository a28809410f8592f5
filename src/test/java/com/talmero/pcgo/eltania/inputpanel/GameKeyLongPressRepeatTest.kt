package com.talmero.pcgo.eltania.inputpanel

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import com.dy.fenriria.api.FenriRiaAPI
import com.talmero.AppStart
import com.talmero.pcgo.gamekey.edit.KeyEditJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A long-press key (press mode 0) of a chosen key set sends its command as often as the server's
 * config "game_key_long_pressed_send_times" says, the repeats through the key's interval send queue; the
 * next press lets it go the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyLongPressRepeatTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aLongPressKeyRepeatsItsCommandThroughTheQueue() {
        val dir = tmp.newFolder("data")
        KeyEditJobs.write(dir, "web.WebExtObj/GetDynConfig.json", "{\"@class\": \"pelbevio.nano.WebExt${'$'}DynConfigGetRes\"," +
            " \"mapNumbers\": [{\"key\": \"game_key_long_pressed_send_times\", \"value\": 3}]}")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigDetail.json",
            """{"name": "Hold", "keyType": 1, "keyModels": [{"keyData": {"viewType": 100, "cmd": [70], "name": "F",""" +
                """ "pressMode": 0, "switchType": 15}, "keyLook": {"quadrant": 1, "x": 200, "y": 200, "width": 100, "height": 100}}]}""")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigsV3.json",
            """{"@class": "pelbevio.nano.WebExt${'$'}GetGameKeyConfigsRes", "configs": [{"configId": 32, "name": "Hold", "keyType": 1}]}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        val gamepad = KeyEditJobs.gamepad(play)
        KeyEditJobs.chooseKeySet(play, "Hold")
        // The start's own set may come in after the pick and build its keys again: wait until the key stands after that.
        KeyEditJobs.waitForKey(gamepad)
        KeyEditJobs.idle()
        val key = KeyEditJobs.waitForKey(gamepad)
        val sent = FenriRiaAPI.instance().createSession(9)

        // Two presses (as the app injects one: no input source): the first holds F, the second lets it go.
        repeat(2) {
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                val now = SystemClock.uptimeMillis()
                val ev = MotionEvent.obtain(now, now, it, key.width / 2f, key.height / 2f, 0)
                ev.source = InputDevice.SOURCE_UNKNOWN
                key.dispatchTouchEvent(ev)
            }
            KeyEditJobs.waitFor("repeats sent") { sent.sentInputs().size >= 3 * (it + 1) }
        }
        assertEquals(List(3) { "keyboard 70 0" } + List(3) { "keyboard 70 1" }, sent.sentInputs())
    }
}
