package command

/**
 * Sends input commands (keyboard, mouse, gamepad) to the running cloud game. The key views and
 * touch proxies only talk to this interface; the game's media connection implements it.
 */
interface CmdSender {
    fun sendKeyboardCmd(cmd: Int, isPress: Boolean, data: String?)

    fun sendLeftStick(padIndex: Int, x: Short, y: Short, data: String?)

    fun sendRightStick(padIndex: Int, x: Short, y: Short, data: String?)

    fun sendLeftTrigger(padIndex: Int, triggerType: Int, pressed: Boolean, data: String?)

    fun sendRightTrigger(padIndex: Int, triggerType: Int, pressed: Boolean, data: String?)

    fun sendGamepadButton(padIndex: Int, key: Int, pressed: Boolean, data: String?)

    fun sendGamepadDirection(padIndex: Int, direction: Short, pressed: Boolean, data: String?)

    fun sendMouseScreenPercent(xPercent: Float, yPercent: Float)

    fun sendMouseMove(dx: Int, dy: Int)

    fun sendMouseWheel(isUp: Int, data: String?)

    fun sendMouseLeft(pressed: Boolean, x: Float, y: Float, data: String?)

    fun sendMouseRight(pressed: Boolean, x: Float, y: Float, data: String?)

    fun sendMouseMiddle(pressed: Boolean, x: Float, y: Float, data: String?)
}
