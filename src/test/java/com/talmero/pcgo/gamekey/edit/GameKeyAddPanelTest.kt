package com.talmero.pcgo.gamekey.edit

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import app.gamekey.GameKeyInternalService
import com.talmero.AppStart
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.edit.GameKeyAddDialogFragment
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
 * Editing a keyboard key set (play screen, settings, Controls, the set's edit icon), the add-key panel offers the mouse and joystick keys; pressing the
 * left mouse button there adds that key to the set's keys on the gamepad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyAddPanelTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pressingAPanelKeyAddsItToTheGamepad() {
        val dir = tmp.newFolder("data")
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigsV3.json", """{"@class": "pelbevio.nano.WebExt${'$'}GetGameKeyConfigsRes", "configs": [{"configId": 5, "name": "Mine", "keyType": 3}]}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        // The edit icon of the player's keyboard key set "Mine" on the controls page.
        val bar = KeyEditJobs.editKeySet(play, "Mine")
        // The editor shows "Mine" (no keys on the server): the code gives a keyboard set its slide joystick and mouse areas.
        KeyEditJobs.waitFor("Mine") { GameKeyInternalService.sessionData.keyModels.size == 2 }
        KeyEditJobs.click(bar, "Add key")

        val panel = play.supportFragmentManager.findFragmentByTag("KeyAddDialogFragment") as GameKeyAddDialogFragment
        val leftButton = panel.requireView().findViewById<android.view.View>(R.id.w0)!!
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val ev = MotionEvent.obtain(now, now, it, 5f, 5f, 0)
            ev.source = InputDevice.SOURCE_TOUCHSCREEN
            leftButton.dispatchTouchEvent(ev)
        }
        idle()

        val added = GameKeyInternalService.sessionData.keyModels.mapNotNull { it?.keyData }
        assertEquals(listOf(404, 200, 201), added.map { it.viewType })
        assertEquals(listOf(513, 514), added.last().cmd.toList())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
