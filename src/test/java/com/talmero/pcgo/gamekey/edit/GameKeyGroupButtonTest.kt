/*
 * Drives a group key through one slide gesture and checks what reaches the game stream. The test
 * writes canned answers for the selected set id and that set's detail, opens the play screen on
 * them, and waits until the gamepad has built a GroupButtonView. It then feeds down, move and up
 * events straight into that view and polls session 9's recorded inputs. It passes only if the
 * recorded list equals exactly a press and a release of cmd 81.
 */
package com.talmero.pcgo.gamekey.edit

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import com.dy.fenriria.api.FenriRiaAPI
import com.talmero.AppStart
import com.talmero.pcgo.eltania.key.view.group.GroupButtonView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Group buttons: the set in use holds a group key (view type 500) of two keys, Q and E; a finger pressed on its
 * ball and slid out to the right picks the right-hand key (Q), and on release Q is tapped down the game stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyGroupButtonTest {
    /**
     * TemporaryFolder gives each run a fresh folder and deletes it afterwards, so canned answers
     * never carry over between runs.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aSlideOutOfTheGroupPicksAndTapsAKey() {
        val dir = tmp.newFolder("data")
        // The path names the service object and method whose answer this file supplies; set 31 in
        // use makes the gamepad go on to fetch that set's detail.
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeySelectedConfigId.json", """{"configId": 31}""")
        // One key of viewType 500 whose two child keys, Q (cmd 81) and E (cmd 69), are the group's
        // choices; keyLook places the ball at 300,300 in quadrant 1, sized 200 by 200.
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigDetail.json",
            """{"name": "Group", "keyType": 1, "keyModels": [{"keyData": {"viewType": 500, "name": "G"},""" +
                """ "keyLook": {"quadrant": 1, "x": 300, "y": 300, "width": 200, "height": 200}, "childKeymodel": [""" +
                """{"keyData": {"viewType": 100, "operType": 0, "cmd": [81], "name": "Q"}}, {"keyData": {"viewType": 100, "operType": 0, "cmd": [69], "name": "E"}}]}]}""")
        val gamepad = KeyEditJobs.gamepad(KeyEditJobs.toPlayScreen(dir))
        // Keys are built only after the detail answer arrives, so poll for the GroupButtonView;
        // idle then runs the main looper 500 ms more, so posted layout work has run before width
        // and height are read.
        KeyEditJobs.waitFor("keys") { (0 until gamepad.childCount).any { gamepad.getChildAt(it) is GroupButtonView } }
        KeyEditJobs.idle()

        val group = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.single { it is GroupButtonView }
        // View-local coordinates: cx is half the width and cy half the height.
        val (cx, cy) = group.width / 2f to group.height / 2f
        // Down at the centre, then move and up at four times cx, which is twice the width: a view
        // 200 px wide gives cx 100 and a release at x 400, 200 px past its right edge.
        listOf(MotionEvent.ACTION_DOWN to cx, MotionEvent.ACTION_MOVE to cx * 4, MotionEvent.ACTION_UP to cx * 4).forEach { (action, x) ->
            val now = SystemClock.uptimeMillis()
            val ev = MotionEvent.obtain(now, now, action, x, cy, 0)
            ev.source = InputDevice.SOURCE_UNKNOWN
            // Events go straight to the group view, not through the gamepad's own dispatch.
            group.dispatchTouchEvent(ev)
        }
        // The tap is sent asynchronously, so wait for two entries, a press and a release, before
        // the exact check.
        KeyEditJobs.waitFor("tap") { FenriRiaAPI.instance().createSession(9).sentInputs().size >= 2 }
        // Exactly two entries for cmd 81, ending 0 and then 1; an entry for E's 69 or any extra
        // input would fail the equality.
        assertEquals(listOf("keyboard 81 0", "keyboard 81 1"), FenriRiaAPI.instance().createSession(9).sentInputs())
    }
}
