package media

import com.dy.fenriria.render.RendererCommon
import command.CmdSender
import pelbevio.nano.NodeExt.NodeInfo

/**
 * One game-stream session (owner or live), as GameMediaSvr hands it out; implemented by
 * fenriria.wrapper.FenriRiaApiWrapper. It is the session's CmdSender (GameSession.cmdSender()): the
 * key views' commands go out through the stream's own send calls below.
 */
interface MediaApi : CmdSender {

    interface MediaApiListener {
        fun onSwitchLineSuccess(code: Int)
        fun onSwitchLineFailed(code: Int)
    }

    fun startGameBackground(node: NodeInfo, nodeToken: String)
    fun resetInteractLine()
    fun setScaleMode(mode: RendererCommon.ScalingType): Int
    fun setInControl(inControl: Boolean)
    fun getVideoDecoderType(): Int
    fun getServerIp(): String?
    /** The address of the line the stream now runs on (the network settings page marks it). */
    val ip: String?
        get() = getServerIp()
    fun setMediaQuality(quality: Int): Int
    fun getMediaQuality(): Int
    fun setReconnect(enable: Boolean)
    fun exitNode()
    fun switchLine(index: Int, callback: MediaApiListener?)
    fun addLine(line: ByteArray): Int?
    fun getLineLatency(index: Int): Int
    fun sendKey(key: Int, pressed: Boolean, dataString: String?)
    /** A cheat key press: the key id as the cheat config gives it, with no extra data. */
    fun sendKey(key: Long, pressed: Boolean) = sendKey(key.toInt(), pressed, null)
    override fun sendLeftStick(gamePadIndex: Int, stickX: Short, stickY: Short, dataString: String?)
    override fun sendRightStick(gamePadIndex: Int, stickX: Short, stickY: Short, dataString: String?)
    fun sendDpad(gamePadIndex: Int, cmd: Short, pressed: Boolean, dataString: String?)
    fun sendButton(gamePadIndex: Int, cmd: Int, pressed: Boolean, dataString: String?)
    override fun sendLeftTrigger(gamePadIndex: Int, value: Int, pressed: Boolean, dataString: String?)
    override fun sendRightTrigger(gamePadIndex: Int, value: Int, pressed: Boolean, dataString: String?)
    fun sendLeftClick(pressed: Boolean, wndx: Float, wndy: Float, dataString: String?)
    fun sendRightClick(pressed: Boolean, wndx: Float, wndy: Float, dataString: String?)
    fun sendMiddleClick(pressed: Boolean, wndx: Float, wndy: Float, dataString: String?)
    override fun sendMouseWheel(fb: Int, dataString: String?)
    fun sendCursorEx(wndx: Float, wndy: Float)
    fun sendAbsoluteCursor(wndx: Float, wndy: Float)
    override fun sendMouseMove(dx: Int, dy: Int)
    fun resetJoystick()
    fun sendAuth(data: String?, type: Int, loginName: String?, password: String?): Int
    fun setLiveOwner(isLiveOwner: Boolean)
    fun sendCheatCheck(cmd: Int, state: Boolean): Int
    fun sendCheatNumber(cmd: Int, number: Int): Int
    fun sendCheatButton(cmd: Int): Int
    fun getGameStatus(): Int

    /** Index of the given serialized line (SvrAddr) in the stream session, added if new; -1 without a session. */
    fun findLineIndex(line: ByteArray): Int = addLine(line) ?: -1

    /** The stream's game status (0 = no session). */
    val state: Int
        get() = getGameStatus()

    /** Releases the stream session (leaves the node). */
    fun release() = exitNode()

    /** Leaves the game stream (the viewer side of a live game), as exitNode. */
    fun exitGame() = exitNode()

    /** Starts the stream of the node in the background; nothing without a node. */
    fun startMedia(node: NodeInfo?, nodeToken: String?) {
        if (node != null) startGameBackground(node, nodeToken ?: "")
    }

    /** Cheat commands under the names the cheat manager uses. */
    fun sendNumber(cmd: Int, number: Int): Int = sendCheatNumber(cmd, number)

    fun sendFunction(cmd: Int): Int = sendCheatButton(cmd)

    fun sendCheck(cmd: Int, state: Boolean): Int = sendCheatCheck(cmd, state)

    /** The server IP the stream uses now. */
    fun getCurrentIp(): String? = getServerIp()

    // CmdSender under the stream's names (sticks, triggers, mouse move and wheel share the form).
    override fun sendKeyboardCmd(cmd: Int, isPress: Boolean, data: String?) = sendKey(cmd, isPress, data)

    override fun sendGamepadButton(padIndex: Int, key: Int, pressed: Boolean, data: String?) =
        sendButton(padIndex, key, pressed, data)

    override fun sendGamepadDirection(padIndex: Int, direction: Short, pressed: Boolean, data: String?) =
        sendDpad(padIndex, direction, pressed, data)

    /** Absolute cursor position, as fractions of the game screen. */
    override fun sendMouseScreenPercent(xPercent: Float, yPercent: Float) = sendCursorEx(xPercent, yPercent)

    override fun sendMouseLeft(pressed: Boolean, x: Float, y: Float, data: String?) = sendLeftClick(pressed, x, y, data)

    override fun sendMouseRight(pressed: Boolean, x: Float, y: Float, data: String?) = sendRightClick(pressed, x, y, data)

    override fun sendMouseMiddle(pressed: Boolean, x: Float, y: Float, data: String?) = sendMiddleClick(pressed, x, y, data)
}
