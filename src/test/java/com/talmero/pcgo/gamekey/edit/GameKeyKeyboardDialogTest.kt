package com.talmero.pcgo.gamekey.edit

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.gamekey.GameKeyInternalService
import app.keyboard.KeyboardPopup
import com.talmero.AppStart
import com.talmero.pcgo.eltania.key.view.keyboard.KeyboardDialogFragment
import com.talmero.pcgo.eltania.key.view.keyboard.KeyboardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * In the key editor of a new set (play screen, settings, Controls, "add"), a finger on a key of the
 * keyboard dialog adds that key to the gamepad and drags a copy of it in the dialog while the key itself hides;
 * the key's name shows in a popup above it; on release the copy and the popup go and the key shows again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyKeyboardDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aKeyboardKeyIsAddedAndDragged() {
        val play = KeyEditJobs.toPlayScreen(tmp.newFolder("data"))
        KeyEditJobs.click(KeyEditJobs.addKeySet(play), "Keyboard")
        val dialog = play.supportFragmentManager.findFragmentByTag("KeyboardDialogFragment") as KeyboardDialogFragment
        val root = dialog.requireView() as ViewGroup
        val w = (root.findViewById<KeyboardView>(com.talmero.pcgo.eltania.R.id.b)!!.getChildAt(0) as LinearLayout).getChildAt(1) as TextView

        touch(w, MotionEvent.ACTION_DOWN)
        val added = GameKeyInternalService.sessionData.keyModels.mapNotNull { it?.keyData }
        assertEquals(listOf(87 to "W"), added.map { it.cmd[0] to it.name })
        assertEquals(View.INVISIBLE, w.visibility)
        val copy = root.getChildAt(root.childCount - 1) as TextView
        assertEquals("W", copy.text.toString())
        val popup = shadowOf(play.application).latestPopupWindow as KeyboardPopup
        assertEquals("W", popup.binding.tvName.text.toString())
        assertTrue(popup.isShowing)

        touch(w, MotionEvent.ACTION_UP)
        assertEquals(View.VISIBLE, w.visibility)
        assertFalse(popup.isShowing)
        assertEquals(-1, (0 until root.childCount).map { root.getChildAt(it) }.indexOf(copy))
    }

    private fun touch(v: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        val ev = MotionEvent.obtain(now, now, action, 5f, 5f, 0)
        ev.source = InputDevice.SOURCE_TOUCHSCREEN
        v.dispatchTouchEvent(ev)
        ev.recycle()
        KeyEditJobs.idle()
    }
}
