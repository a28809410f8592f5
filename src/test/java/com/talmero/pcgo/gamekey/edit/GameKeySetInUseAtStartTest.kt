package com.talmero.pcgo.gamekey.edit

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import com.dy.fenriria.api.FenriRiaAPI
import com.talmero.AppStart
import com.talmero.pcgo.eltania.key.view.DirectionView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer

/**
 * The set in use and the D-pad: when the play screen opens, its gamepad asks the server which key set of
 * the game is in use (GetGameKeySelectedConfigId), fetches that set and shows its keys; a press on the right of its
 * D-pad goes down the game stream as the gamepad's right direction, and the release lets it go.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeySetInUseAtStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theSetInUseIsShownAndItsDpadSent() {
        val dir = tmp.newFolder("data")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeySelectedConfigId.json", """{"configId": 31}""")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigDetail.json",
            """{"name": "Pad", "keyType": 2, "keyModels": [{"keyData": {"viewType": 300, "operType": 6, "cmd": [1, 8, 2, 4], "name": "D"},""" +
                """ "keyLook": {"quadrant": 1, "x": 200, "y": 200, "width": 200, "height": 200}}]}""")
        val gamepad = KeyEditJobs.gamepad(KeyEditJobs.toPlayScreen(dir))
        KeyEditJobs.waitFor("keys") { (0 until gamepad.childCount).any { gamepad.getChildAt(it) is DirectionView } }
        val asked = StandInServer.get().last("web.WebExtObj", "GetGameKeyConfigDetail").decode(WebExt.GetGameKeyConfigDetailReq::class.java)
        assertEquals(31L, asked.configId)

        KeyEditJobs.idle()
        val pad = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.single { it is DirectionView }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val now = SystemClock.uptimeMillis()
            val ev = MotionEvent.obtain(now, now, it, pad.width - 2f, pad.height / 2f, 0)
            ev.source = InputDevice.SOURCE_UNKNOWN
            pad.dispatchTouchEvent(ev)
        }
        KeyEditJobs.idle()
        assertEquals(listOf("controller 1 8", "controller 1 0"), FenriRiaAPI.instance().createSession(9).sentInputs())
    }
}
