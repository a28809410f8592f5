package com.talmero.pcgo.gamekey.edit

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.gamekey.GameKeyInternalService
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.pcgo.StartRunner
import com.talmero.pcgo.eltania.GamepadView
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.edit.GameKeyAddDialogFragment
import game.keyconfig.GameKeyConfig
import gamekey.GameKeyService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * r1 K02: editing a keyboard key set, the add-key panel offers the mouse and joystick keys; pressing the
 * left mouse button there adds that key to the gamepad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StartRunner.HostedApplication::class)
class GameKeyAddPanelTest {

    @Test
    fun pressingAPanelKeyAddsItToTheGamepad() {
        val home = AppStart.toHome() as FragmentActivity
        val gamepad = GamepadView(home).apply { id = com.talmero.pcgo.eltania.api.R.id.a }
        home.addContentView(gamepad, FrameLayout.LayoutParams(-1, -1))
        idle()
        // The edit icon of a keyboard key set on the in-game settings' controls page.
        val mine = GameKeyConfig().apply { configId = 5; name = "Mine"; keyType = 3 }
        ServiceManager.getService(GameKeyService::class.java).editGamepad(mine, -1000L, -1001L, 0L)
        idle()
        val bar = (0 until gamepad.childCount).map { gamepad.getChildAt(it) }.filterIsInstance<GameKeyEditTitleBarView>().single()
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.single { it.text.toString() == "Add key" }.performClick()
        idle()

        val panel = home.supportFragmentManager.findFragmentByTag("KeyAddDialogFragment") as GameKeyAddDialogFragment
        val leftButton: android.view.View = panel.requireView().findViewById(R.id.w0)
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val ev = MotionEvent.obtain(now, now, it, 5f, 5f, 0)
            ev.source = InputDevice.SOURCE_TOUCHSCREEN
            leftButton.dispatchTouchEvent(ev)
        }
        idle()

        val added = GameKeyInternalService.sessionData.keyModels.mapNotNull { it?.keyData }
        assertEquals(listOf(201), added.map { it.viewType })
        assertEquals(listOf(513, 514), added.single().cmd.toList())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
