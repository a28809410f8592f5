/*
 * Adds one key, Q, to a new key set through the keyboard panel, then drags it on the gamepad and
 * compares its model position before and after. Touches are dispatched straight to each view, and
 * the main looper is idled so that the app's posted work runs before the model is read. The
 * asserted offset follows from the down and up points of the drag.
 */
package com.talmero.pcgo.gamekey.edit

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.gamekey.GameKeyInternalService
import com.talmero.AppStart
import com.talmero.pcgo.eltania.key.view.keyboard.KeyboardDialogFragment
import com.talmero.pcgo.eltania.key.view.keyboard.KeyboardView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * In the key editor (play screen, settings, Controls, "add") a key is dragged on the gamepad;
 * where the drag ends is the key's new place in its model (measured from the gamepad's top-left corner).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyDragTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aDraggedKeyKeepsItsNewPlace() {
        // The data folder holds no canned replies.
        val play = KeyEditJobs.toPlayScreen(tmp.newFolder("data"))
        val gamepad = KeyEditJobs.gamepad(play)
        KeyEditJobs.click(KeyEditJobs.addKeySet(play), "Keyboard")
        val keyboardDialog = play.supportFragmentManager.findFragmentByTag("KeyboardDialogFragment") as KeyboardDialogFragment
        val keyboard = keyboardDialog.requireView().findViewById<KeyboardView>(com.talmero.pcgo.eltania.R.id.b)!!
        val q = (keyboard.getChildAt(0) as LinearLayout).getChildAt(0)
        // The panel key is pressed with a touchscreen source.
        touch(q, MotionEvent.ACTION_DOWN, 5f, 5f, InputDevice.SOURCE_TOUCHSCREEN)
        touch(q, MotionEvent.ACTION_UP, 5f, 5f, InputDevice.SOURCE_TOUCHSCREEN)
        keyboardDialog.dismiss()
        idle()
        val look = GameKeyInternalService.sessionData.getKeyModel(0)!!.keyLook
        val (x, y) = look.x to look.y

        val key = KeyEditJobs.waitForKey(gamepad)
        // Down at (100, 100), a move to (250, 200) and up at (400, 300). The expected shift is up
        // minus down: 400 - 100 = 300 on x and 300 - 100 = 200 on y, with the quadrant expected to
        // be 1.
        touch(key, MotionEvent.ACTION_DOWN, 100f, 100f, InputDevice.SOURCE_TOUCHSCREEN)
        touch(key, MotionEvent.ACTION_MOVE, 250f, 200f)
        touch(key, MotionEvent.ACTION_UP, 400f, 300f)
        idle()

        val moved = GameKeyInternalService.sessionData.getKeyModel(0)!!.keyLook
        assertEquals(listOf(1, x + 300, y + 200), listOf(moved.quadrant, moved.x, moved.y))
    }

    /**
     * Builds an event at view-local (x, y) with the down time and event time both "now" and no
     * meta state, dispatches it to the view itself, and recycles it once dispatch returns. The
     * default source is unknown, as the move and up above use.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float, source: Int = InputDevice.SOURCE_UNKNOWN) {
        val now = SystemClock.uptimeMillis()
        val ev = MotionEvent.obtain(now, now, action, x, y, 0)
        ev.source = source
        view.dispatchTouchEvent(ev)
        ev.recycle()
    }

    /**
     * Advances the main looper by 500 ms, running whatever the touches posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
