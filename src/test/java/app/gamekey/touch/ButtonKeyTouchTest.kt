/*
 * Builds a single keyboard key (code 65, label "A"), puts it in the play session's key group and
 * creates its view through KeyLayoutParamsUtils with a recording sender. It then lays the view out
 * in a 1920×1080 parent and dispatches a down and an up at its centre. The order matters:
 * main-looper idle, session switch, key group update, view creation, layout, touches. The test
 * expects a ButtonView that sends key 65 pressed and then released.
 */
package app.gamekey.touch

import android.content.Context
import android.os.Looper
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.gamekey.GameKeyInternalService
import app.gamekey4.GameKeyModelFactory
import app.keyconfig.util.KeyLayoutParamsUtils
import com.talmero.pcgo.eltania.key.view.ButtonView
import com.dalvenix.core.service.ServiceManager
import command.CmdSender
import gamekey.GameKeyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pelbevio.nano.Gameconfig
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ButtonKeyTouchTest {

    /**
     * Only keyboard commands are kept, as (code, pressed) pairs in call order.
     */
    private class RecordingSender : CmdSender {
        val keys = mutableListOf<Pair<Int, Boolean>>()
        override fun sendKeyboardCmd(cmd: Int, isPress: Boolean, data: String?) {
            keys.add(cmd to isPress)
        }
        override fun sendLeftStick(padIndex: Int, x: Short, y: Short, data: String?) {}
        override fun sendRightStick(padIndex: Int, x: Short, y: Short, data: String?) {}
        override fun sendLeftTrigger(padIndex: Int, triggerType: Int, pressed: Boolean, data: String?) {}
        override fun sendRightTrigger(padIndex: Int, triggerType: Int, pressed: Boolean, data: String?) {}
        override fun sendGamepadButton(padIndex: Int, key: Int, pressed: Boolean, data: String?) {}
        override fun sendGamepadDirection(padIndex: Int, direction: Short, pressed: Boolean, data: String?) {}
        override fun sendMouseScreenPercent(xPercent: Float, yPercent: Float) {}
        override fun sendMouseMove(dx: Int, dy: Int) {}
        override fun sendMouseWheel(isUp: Int, data: String?) {}
        override fun sendMouseLeft(pressed: Boolean, x: Float, y: Float, data: String?) {}
        override fun sendMouseRight(pressed: Boolean, x: Float, y: Float, data: String?) {}
        override fun sendMouseMiddle(pressed: Boolean, x: Float, y: Float, data: String?) {}
    }

    @Test
    fun touchOnKeyboardKeySendsItsKeyDownThenUp() {
        // Let the app's delayed module start run, then start the key service (it opens the key
        // sessions) and pick the play session, as the game does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        ServiceManager.getService(GameKeyService::class.java).switchGameKeySession(1)
        val key = GameKeyModelFactory.createCmdKeyModel(intArrayOf(65), "A")
        // A group of keyType 1 holding only this key, which puts it at index 0; the assertion
        // below checks that index resolves.
        GameKeyInternalService.getSessionData().updateKeyGroup(Gameconfig.KeyModelConfig().apply {
            keyType = 1
            keyModels = arrayOf(key)
        })
        assertNotNull("key in the session", GameKeyInternalService.getSessionData().getKeyModel(0))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sender = RecordingSender()

        // Index 0 matches the key's position in the group, and !! stops the test at once if no
        // view is made.
        val view = KeyLayoutParamsUtils.createView(context, 0, key, sender, null)!!
        // The size comes from the key model; without the measure and layout below, width and
        // height stay 0 and the touch point would be the view's corner.
        KeyLayoutParamsUtils.applyLayoutParams(view, key)
        val parent = FrameLayout(context)
        parent.addView(view)
        // EXACTLY specs fix the parent at a landscape 1920×1080 regardless of the key's own size.
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        )
        parent.layout(0, 0, 1920, 1080)
        // Events are dispatched straight to the view, so its own coordinates are used with no
        // offset for its place in the parent.
        val x = view.width / 2f
        val y = view.height / 2f

        // Presses the app injects itself (as for a live viewer) carry no input source.
        val down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0).apply { source = InputDevice.SOURCE_UNKNOWN }
        // Same point, 20 ms after the down: a short tap.
        val up = MotionEvent.obtain(0L, 20L, MotionEvent.ACTION_UP, x, y, 0).apply { source = InputDevice.SOURCE_UNKNOWN }
        view.dispatchTouchEvent(down)
        view.dispatchTouchEvent(up)

        assertTrue(view is ButtonView)
        // The down must send (65, true) before the up sends (65, false).
        assertEquals(listOf(65 to true, 65 to false), sender.keys)
    }
}
