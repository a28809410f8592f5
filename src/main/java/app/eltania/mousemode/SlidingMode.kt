/*
 * Translates touch gestures into mouse commands sent through GamePadUtils to cmdSender. Slides
 * become relative moves, taps and state changes become button codes, and the pointer count is
 * passed on as a wheel value. Whether a tap spaces its press and release 50ms apart is decided
 * once, at construction, from a per-game setting.
 */
package app.eltania.mousemode

import app.gamekey.GameKeyInternalService
import app.keyconfig.util.GamePadUtils
import app.layout.Bounds
import command.CmdSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger

/**
 * 滑动模式实现。
 *
 * 触屏划动映射为鼠标相对移动，单击映射为鼠标左键按下与抬起。
 */
class SlidingMode(
    private val cmdSender: CmdSender?,
) : TouchListener {

    /**
     * Holds the pending delayed tap, which the next adapted tap cancels before it launches its
     * own.
     */
    private var tapJob: Job? = null

    private val scope by lazy { CoroutineScope(Dispatchers.Main.immediate) }

    // 单击是否有适配
    private val mouseClickAdapted: Boolean

    override fun onRelease() {}

    override fun onDown() {}

    override fun onPointerCount(pointerCount: Int) {
        GamePadUtils.sendMouseWheel(pointerCount, cmdSender)
    }

    override fun onCancel() {
        if (mouseClickAdapted) {
            // 适配时按下与抬起之间间隔 50ms
            tapJob?.cancel()
            tapJob = scope.launch {
                GamePadUtils.sendMouseButton(513, cmdSender)
                delay(50)
                GamePadUtils.sendMouseButton(514, cmdSender)
            }
        } else {
            GamePadUtils.sendMouseButton(513, cmdSender)
            GamePadUtils.sendMouseButton(514, cmdSender)
        }
    }

    override fun onScrollStart() {
        // 右键按下与抬起
        GamePadUtils.sendMouseButton(516, cmdSender)
        GamePadUtils.sendMouseButton(517, cmdSender)
    }

    override fun onStateChanged(isDown: Boolean, x: Int, y: Int) {
        if (isDown) {
            GamePadUtils.sendMouseButton(513, cmdSender)
        } else {
            GamePadUtils.sendMouseButton(514, cmdSender)
        }
    }

    override fun onSlide(distance: Bounds) {
        // Here the Bounds fields carry the slide values: isVisible is the OS-support flag, startX
        // the sensitivity, and endY and scale the X and Y deltas.
        val osSupport = distance.isVisible
        val sensitivity = distance.startX
        val x = distance.endY
        val y = distance.scale

        // When osSupport is false the delta is scaled, so x 3.5 with sensitivity 2 gives 7;
        // otherwise it is only truncated. Both axes are negated before sending.
        val fx = if (osSupport) x.toInt() else (x * sensitivity).toInt()
        val fy = if (osSupport) y.toInt() else (y * sensitivity).toInt()

        GamePadUtils.sendMouseMove(-fx, -fy, cmdSender)
        Logger.debugFormat(TAG, "distanceX=%f, distanceY=%f, x=%d, y=%d, sensitivity=%f", arrayOf<Any>(x, y, fx, fy, sensitivity), 67, "_SlidingMode.kt")
    }

    override fun onFling(velocityX: Float, velocityY: Float) {
        // SlidingMode 不处理 fling
    }

    companion object {
        private const val TAG = "SlidingMode"
    }

    init {
        // The setting is searched for ",-1," or for the current game id between commas, and either
        // match turns on the adapted tap.
        val fullAdaptRanges = GameKeyInternalService.getHelper().getString("mouse_click_adaptation", "")
        mouseClickAdapted = fullAdaptRanges.contains(",-1,")
                || fullAdaptRanges.contains("," + GameKeyInternalService.getCurrentSession().getGameId() + ",")
    }
}
