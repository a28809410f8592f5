/*
 * Checks the touch listener that TouchListenerFactory builds for mode 2: a cancel becomes a left
 * click and a slide becomes a scaled, negated mouse move. The listener drives a sender that
 * records only mouse moves and left-button calls as strings in call order, so one list comparison
 * checks both the values and their order.
 */
package app.eltania.mousemode

import app.gamekey.GameKeyInternalService
import app.layout.Bounds
import command.CmdSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlidingModeTest {

    /**
     * All other CmdSender calls are no-ops, so any command outside these two kinds is not seen by
     * the assertion.
     */
    private class RecordingSender : CmdSender {
        val sent = mutableListOf<String>()
        override fun sendKeyboardCmd(cmd: Int, isPress: Boolean, data: String?) {}
        override fun sendLeftStick(padIndex: Int, x: Short, y: Short, data: String?) {}
        override fun sendRightStick(padIndex: Int, x: Short, y: Short, data: String?) {}
        override fun sendLeftTrigger(padIndex: Int, triggerType: Int, pressed: Boolean, data: String?) {}
        override fun sendRightTrigger(padIndex: Int, triggerType: Int, pressed: Boolean, data: String?) {}
        override fun sendGamepadButton(padIndex: Int, key: Int, pressed: Boolean, data: String?) {}
        override fun sendGamepadDirection(padIndex: Int, direction: Short, pressed: Boolean, data: String?) {}
        override fun sendMouseScreenPercent(xPercent: Float, yPercent: Float) {}
        override fun sendMouseMove(dx: Int, dy: Int) {
            sent.add("move $dx,$dy")
        }
        override fun sendMouseWheel(isUp: Int, data: String?) {}
        override fun sendMouseLeft(pressed: Boolean, x: Float, y: Float, data: String?) {
            sent.add("left $pressed")
        }
        override fun sendMouseRight(pressed: Boolean, x: Float, y: Float, data: String?) {}
        override fun sendMouseMiddle(pressed: Boolean, x: Float, y: Float, data: String?) {}
    }

    @Test
    fun slideModeClicksOnTapAndMovesTheMouseBySlide() {
        GameKeyInternalService.initSessions()
        val sender = RecordingSender()
        // The factory returns SlidingMode for 2, which the next line checks before the listener is
        // used.
        val listener = TouchListenerFactory.create(2, sender)
        assertTrue(listener is SlidingMode)

        // With no slide before it, the cancel is expected to send a full left press and release.
        listener.onCancel()
        // Not scaled by the OS: 10 and -4 at sensitivity 1.5 give 15 and -6, sent negated.
        listener.onSlide(Bounds(false, 1.5f, 0f, 0f, 10f, -4f))

        // The click must come before the move, and the move is the 15 and -6 from the slide with
        // both signs flipped.
        assertEquals(listOf("left true", "left false", "move -15,6"), sender.sent)
    }
}
