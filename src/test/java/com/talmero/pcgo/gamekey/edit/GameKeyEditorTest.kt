package com.talmero.pcgo.gamekey.edit

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.gamekey.GameKeyInternalService
import com.dalvenix.core.service.ServiceManager
import com.dy.fenriria.api.FenriRiaAPI
import com.talmero.AppStart
import com.talmero.pcgo.eltania.GamepadView
import com.talmero.pcgo.eltania.key.view.ButtonView
import com.talmero.pcgo.eltania.key.view.keyboard.KeyboardDialogFragment
import com.talmero.pcgo.eltania.key.view.keyboard.KeyboardView
import com.talmero.pcgo.gamekey.dialog.GameKeyEditConfigNameDialogFragment
import gamekey.GameKeyService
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
import java.time.Duration

/**
 * From the program's start, the player on the play screen opens the key editor for a new key set
 * (settings, Controls, "add"), adds Q
 * from the keyboard panel, names the set and saves it; the server gets the set, the gamepad then shows the
 * saved keys and a press on Q reaches the game stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyEditorTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun keySetMadeInTheEditorIsSavedShownAndSent() {
        val dir = tmp.newFolder("data")
        KeyEditJobs.write(dir, "web.WebExtObj/AddGameKeyConfig.json", """{"configId": 777}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        val gamepad = KeyEditJobs.gamepad(play)
        // "Add" of the in-game settings' controls page.
        val bar = KeyEditJobs.addKeySet(play)
        assertEquals(View.VISIBLE, bar.visibility)

        click(bar, "Keyboard")
        val keyboardDialog = play.supportFragmentManager.findFragmentByTag("KeyboardDialogFragment") as KeyboardDialogFragment
        val keyboard = keyboardDialog.requireView().findViewById<KeyboardView>(com.talmero.pcgo.eltania.R.id.b)!!
        val q = (keyboard.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
        assertEquals("Q", q.text.toString())
        touch(q, MotionEvent.ACTION_DOWN)
        touch(q, MotionEvent.ACTION_UP)
        idle()
        assertEquals(listOf(81), keysOf(gamepad).map { it.cmd[0] })

        val editedKey = buttons(gamepad).single()
        // Saving a set without a name asks for one first, then saves.
        click(bar, "Save")
        val nameDialog = play.supportFragmentManager.fragments.filterIsInstance<GameKeyEditConfigNameDialogFragment>().single()
        val nameView = nameDialog.requireView()
        nameView.findViewById<EditText>(com.talmero.pcgo.gamekey.R.id.et_name)!!.setText("My keys")
        AppStart.tap(nameView.findViewById<View>(com.talmero.pcgo.gamekey.R.id.tv_confirm)!!)
        waitFor { buttons(gamepad).any { it !== editedKey } }

        val sent = StandInServer.get().last("web.WebExtObj", "AddGameKeyConfig").decode(WebExt.AddGameKeyConfigReq::class.java)
        assertEquals("My keys", sent.name)
        assertEquals(listOf(81), sent.keyModels.map { it.keyData.cmd[0] })
        assertEquals(View.GONE, bar.visibility)

        // Back in play: Q on the gamepad is the saved key, and its press goes down the stream.
        assertEquals(777L, ServiceManager.getService(GameKeyService::class.java).gameKeySession.keyConfigId)
        idle()
        val keyView = buttons(gamepad).single()
        // The key's round touch region needs path regions, which the host's graphics leave empty: the
        // press is given as the app injects one (no input source).
        touch(keyView, MotionEvent.ACTION_DOWN, InputDevice.SOURCE_UNKNOWN)
        touch(keyView, MotionEvent.ACTION_UP, InputDevice.SOURCE_UNKNOWN)
        idle()
        assertEquals(listOf("keyboard 81 0", "keyboard 81 1"), FenriRiaAPI.instance().createSession(9).sentInputs())
    }

    private fun keysOf(gamepad: GamepadView) = (0 until gamepad.childCount)
        .mapNotNull { gamepad.getChildAt(it).tag as? Int }
        .mapNotNull { GameKeyInternalService.sessionData.getKeyModel(it)?.keyData }

    private fun buttons(gamepad: GamepadView) = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.filterIsInstance<ButtonView>()

    private fun click(bar: ViewGroup, text: String) {
        AppStart.tap((0 until bar.childCount).map { bar.getChildAt(it) as TextView }.single { it.text.toString() == text })
        idle()
    }

    private fun touch(view: View, action: Int, source: Int = InputDevice.SOURCE_TOUCHSCREEN) {
        val now = SystemClock.uptimeMillis()
        val ev = MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0)
        ev.source = source
        view.dispatchTouchEvent(ev)
        ev.recycle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
