/*
 * Turns touches on an ordinary key into press and release commands. dispatchTouch first feeds
 * every event to a gesture detector when move-press is enabled. It then maps DOWN to a press and
 * UP or CANCEL to a release, with vibration. sendDownOrUpCmd applies the press mode. Mode 3
 * repeats taps in a coroutine while the key is held, and mode 0 toggles on each down and ignores
 * ups. sendInputCmd then picks the output path: a keyboard command, the left or right trigger, or
 * a controller button.
 */
package app.gamekey.touch

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.GamePadUtils
import com.talmero.pcgo.eltania.R
import com.talmero.pcgo.eltania.inputpanel.GameKeyMultiSendQueue
import log.Logger
import game.keysubline.SublineManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import command.CmdSender
import pelbevio.nano.Gameconfig.KeyModel

/**
 * 普通按键
 */
@StabilityInferred(parameters = 0)
open class ButtonTouchProxy(
    index: Int,
    cmdSender: CmdSender?,
    sublineMgr: SublineManager?
) : AbsKeyTouchProxy(index, cmdSender, sublineMgr) {

    companion object {
        private const val TAG = "ButtonTouchProxy"
    }

    /**
     * Created on the first move-press touch. The keyboard or gamepad listener is chosen then and
     * never chosen again.
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * 长按模式，按下时连续发送的次数
     */
    private val longPressSendTimes = GameKeyInternalService.getHelper()
        .getInt("game_key_long_pressed_send_times", 1).toLong()

    /**
     * Toggle state for press mode 0. It becomes true after an odd number of downs and false after
     * an even number.
     */
    @JvmField
    var longPressDown = false


    /**
     * Built on first use. Each queued pair carries a key model and a down flag, and the queue
     * hands them to sendInputCmd.
     */
    val sendQueue by lazy {
        GameKeyMultiSendQueue<Pair<KeyModel, Boolean>>(
            200L,
            true,
        ) { sendInputCmd(it.first, it.second) }
    }

    /**
     * Holds at most one repeat loop, which is cancelled whenever a new down or up arrives in press
     * mode 3.
     */
    private var singlePressJob: Job? = null
    /**
     * Uses Dispatchers.Main.immediate, so repeated commands are sent on the main thread. The
     * SupervisorJob keeps one failed child from cancelling the scope.
     */
    val scope by lazy {
        CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    }

    /**
     * Move-press handling sees every action, including MOVE. Only DOWN, UP and CANCEL produce
     * press or release commands here, and the event is always reported as consumed.
     */
    override fun dispatchTouch(view: View, keyModel: KeyModel, event: MotionEvent): Boolean {
        sendMoveCmdIfMovePress(view, keyModel, event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                GamePadUtils.vibrateForCmd(true, cmdSender)
                sendDownOrUpCmd(view, keyModel, true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                GamePadUtils.vibrateForCmd(false, cmdSender)
                sendDownOrUpCmd(view, keyModel, false)
            }
        }
        return true
    }


    /**
     * Move-press applies when pressMode is 2 or the key's own flag is set.
     */
    fun isMovePressEnabled(keyModel: KeyModel): Boolean {
        return keyModel.keyData.pressMode == 2 || keyModel.keyData.movePressEnabled
    }

    /**
     * Returns the first command code, or -1 when keyData or its cmd list is null or empty. For
     * example, cmd [30, 31] gives 30.
     */
    fun firstCmd(keyModel: KeyModel): Int {
        return keyModel.keyData?.cmd?.takeIf { it.isNotEmpty() }?.firstOrNull() ?: -1
    }

    fun isAbsoluteOper(keyModel: KeyModel): Boolean {
        return keyModel.keyData.operType == 0
    }

    private fun isWheelKey(keyModel: KeyModel): Boolean {
        return keyModel.keyData?.run { viewType == 113 } ?: false
    }

    private fun isSwitchKey(keyModel: KeyModel): Boolean {
        return keyModel.keyData?.run { viewType == 114 } ?: false
    }

    /**
     * One fewer than the configured count is queued, because sendDownOrUpCmd sends one more
     * directly. A setting of 3 queues 2, for 3 sends in all, and a setting of 1 or less queues
     * none.
     */
    fun sendLongPressRepeats(keyModel: KeyModel, isDown: Boolean) {
        val times = longPressSendTimes.toInt() - 1
        if (times > 0) {
            repeat(times) {
                sendQueue.enqueue(Pair(keyModel, isDown))
            }
        }
    }

    /**
     * The earlier loop is cancelled first, so a release stops the repeats. After a 100 ms wait,
     * each cycle sends a press, waits 50 ms, sends a release and waits 100 ms, repeating until it
     * is cancelled.
     */
    fun startMultiSinglePress(keyModel: KeyModel, isDown: Boolean) {
        singlePressJob?.cancel()

        if (!isDown) return

        singlePressJob = scope.launch {
            delay(100L)
            while (true) {
                sendInputCmd(keyModel, true)
                delay(50)
                sendInputCmd(keyModel, false)
                delay(100)
            }
        }
    }

    /**
     * In mode 3 the loop is started or stopped, and the real down or up is still sent below. In
     * mode 0 an up returns early and leaves the view state unchanged. Each down flips
     * longPressDown: the first down sends a press, the second a release. The view's pressed tag
     * and state mirror the value sent, so a mode-0 key looks held between taps.
     */
    fun sendDownOrUpCmd(view: View, keyModel: KeyModel, isDown: Boolean) {
        var finalIsDown = isDown
        when (keyModel.keyData.pressMode) {
            3 -> {
                startMultiSinglePress(keyModel, finalIsDown)
            }

            0 -> {
                if (!isDown) {
                    Logger.info(TAG, "PRESS_MODE_LONG_PRESS, isDown = false", 159, "_ButtonTouchProxy.kt")
                    return
                }

                finalIsDown = !longPressDown
                longPressDown = finalIsDown
                sendLongPressRepeats(keyModel, finalIsDown)
            }
        }

        view.setTag(R.id.key_pressed_state, finalIsDown)
        view.isPressed = finalIsDown
        sendInputCmd(keyModel, finalIsDown)

        Logger.debug(
            TAG,
            "sendDownOrUpCmd isDown: $finalIsDown, pressMode: ${keyModel.keyData.pressMode}, mLongPressTotalSendTimes: $longPressSendTimes",
            177,
            "_ButtonTouchProxy.kt",
        )
    }

    /**
     * A missing command (-1) is accepted only for wheel and switch keys, whose trigger commands do
     * not use it. The absolute operation type is checked first, so it takes precedence over the
     * view type.
     */
    open fun sendInputCmd(keyModel: KeyModel, isDown: Boolean) {
        Logger.debug("sendInputCmd", "isDown=$isDown", 183, "_ButtonTouchProxy.kt")
        val cmd = firstCmd(keyModel)
        if (cmd == -1 && !isWheelKey(keyModel) && !isSwitchKey(keyModel)) {
            Logger.error(TAG, "cmd == -1", 186, "_ButtonTouchProxy.kt")
            return
        }

        when {
            isAbsoluteOper(keyModel) -> {
                GamePadUtils.sendKeyboardCmdWithData(cmd, isDown, cmdSender, keyCmd)
            }
            isWheelKey(keyModel) -> {
                // The trigger goes to full (0xFF) on press and to 0 on release.
                val value = if (isDown) 0xFF else 0x00
                GamePadUtils.sendLeftTriggerCmd(value, isDown, cmdSender, keyCmd)
            }
            isSwitchKey(keyModel) -> {
                val value = if (isDown) 0xFF else 0x00
                GamePadUtils.sendRightTriggerCmd(value, isDown, cmdSender, keyCmd)
            }
            else -> {
                GamePadUtils.sendGameControllerCmd(
                    cmd,
                    isDown,
                    cmdSender,
                    keyCmd,
                )
            }
        }
    }

    fun sendMoveCmdIfMovePress(view: View, keyModel: KeyModel, event: MotionEvent) {
        if (!isMovePressEnabled(keyModel)) {
            Logger.debug(TAG, "sendMoveCmdIfMovePress not movePressMode return!", 99, "_ButtonTouchProxy.kt")
            return
        }

        val isPlayerGameMode = GameKeyInternalService.getCurrentSession().getMouseMode() == 4

        if (gestureDetector == null) {
            // The keyboard listener is used only when there is no valid gamepad config and the
            // mouse mode is not 4. Long-press detection is switched off for either listener.
            gestureDetector = if ((!GamePadUtils.hasValidKeyConfig() && !isPlayerGameMode)) {
                GestureDetector(view.context, KeyboardGestureListener(view, cmdSender))
            } else {
                GestureDetector(view.context, GamePadGestureListener(view, cmdSender))
            }

            gestureDetector!!.setIsLongpressEnabled(false)
        }

        gestureDetector!!.onTouchEvent(event)

        // In the gamepad or mouse-mode-4 case, the left stick is sent centred (0, 0) on down, up
        // and cancel. This happens after the detector has seen the event.
        if ((GamePadUtils.hasValidKeyConfig() || isPlayerGameMode) && (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            GamePadUtils.sendLeftStickCmd(0, 0, cmdSender)
        }
    }
}
