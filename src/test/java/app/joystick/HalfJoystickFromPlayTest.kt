package app.joystick

import android.os.SystemClock
import android.view.MotionEvent
import com.dy.fenriria.api.FenriRiaAPI
import com.talmero.AppStart
import com.talmero.pcgo.eltania.key.view.BaseJoystickView
import com.talmero.pcgo.eltania.key.view.EmptyJoystickView
import com.talmero.pcgo.gamekey.edit.KeyEditJobs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A key set with a left joystick that claims the left half (rockerCtrl 1) and the half-screen area
 * (view type 404): a touch anywhere on the left half brings the joystick under the finger, and its drag goes
 * down the stream as the left stick.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class HalfJoystickFromPlayTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aTouchOnTheLeftHalfDrivesTheJoystick() {
        val dir = tmp.newFolder("data")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigDetail.json",
            """{"name": "Stick", "keyType": 2, "keyModels": [{"rockerCtrl": 1, "keyData": {"viewType": 400, "operType": 4, "name": "L"},""" +
                """ "keyLook": {"quadrant": 3, "x": 300, "y": 300, "width": 300, "height": 300}},""" +
                """ {"keyData": {"viewType": 404}, "keyLook": {"quadrant": 1, "x": 0, "y": 0, "width": 1920, "height": 1080}}]}""")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigsV3.json",
            """{"@class": "pelbevio.nano.WebExt${'$'}GetGameKeyConfigsRes", "configs": [{"configId": 33, "name": "Stick", "keyType": 2}]}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        val gamepad = KeyEditJobs.gamepad(play)
        KeyEditJobs.chooseKeySet(play, "Stick")
        // The start's own set may come in after the pick and build its keys again: wait until both keys stand after that.
        repeat(2) {
            KeyEditJobs.waitFor("keys shown") { (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.let { keys -> keys.any { it is EmptyJoystickView } && keys.any { it is BaseJoystickView } } }
            KeyEditJobs.idle()
        }
        val stick = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.filterIsInstance<BaseJoystickView>().single()
        val area = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.filterIsInstance<EmptyJoystickView>().single()
        val left = area.getChildAt(0) as HalfJoystickView
        val sent = FenriRiaAPI.instance().createSession(9)
        val before = sent.sentInputs().size

        // Down at (120, 400) on the left half, a drag of 100 px (the stick's radius) to the right, and up.
        val now = SystemClock.uptimeMillis()
        left.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120f, 400f, 0))
        assertEquals(120f, stick.x + stick.width / 2)
        assertEquals(400f, stick.y + stick.height - stick.width / 2)
        left.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 220f, 400f, 0))
        left.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 220f, 400f, 0))
        KeyEditJobs.idle()
        assertEquals(listOf("controller 1 0", "controller 1 0 left 32767 0", "controller 1 0"), sent.sentInputs().drop(before))
    }
}
