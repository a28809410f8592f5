/*
 * Handles a joystick key by turning touch positions into an angle and a normalised offset, both
 * measured from the joystick view's centre. executeInputEvent reports every action to an optional
 * listener. It vibrates on down and on up or cancel, then calls overridable down, move and up
 * hooks. The base down and move hooks compute the offset and pass it to onJoystickOffset.
 * dispatchTouch can refuse a gesture at ACTION_DOWN, depending on the key's rocker setting, the
 * gamepad config and the mouse mode. sendEventOnly drives the move and up hooks with no listener
 * call or vibration, and marks keyCmd's run lock.
 */
package app.gamekey.touch

import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.GamePadUtils
import com.talmero.pcgo.eltania.key.view.BaseJoystickView
import log.Logger
import game.keysubline.SublineManager
import command.CmdSender
import kotlin.math.atan2
import kotlin.math.floor
import pelbevio.nano.Gameconfig.KeyModel

@StabilityInferred(parameters = 0)
open class BaseJoystickTouchProxy(index: Int, cmdSender: CmdSender?, sublineMgr: SublineManager?) :
    AbsKeyTouchProxy(index, cmdSender, sublineMgr) {

    companion object {
        private const val TAG = "BaseJoystickTouchProxy"
    }

    interface JoystickListener {
        fun onJoystickChanged(offsetX: Float, offsetY: Float, angle: Double, action: Int)
    }

    private var listener: JoystickListener? = null

    /**
     * The centre comes from a BaseJoystickView and is (0,0) for any other view. Screen y grows
     * downward, so angles run clockwise from the +x axis. A negative result is wrapped into 0–360
     * and floored, while a non-negative one keeps its fraction. A touch straight above the centre
     * (dx 0, dy -10) gives -90, returned as 270.
     */
    fun calcAngle(view: View, x: Float, y: Float): Double {
        val centerX = if (view is BaseJoystickView) view.getCenterPoint()!!.x else 0
        val centerY = if (view is BaseJoystickView) view.getCenterPoint()!!.y else 0
        val angleDegrees = Math.toDegrees(atan2((y - centerY).toDouble(), (x - centerX).toDouble()))
        return if (angleDegrees < 0) floor(angleDegrees + 360) else angleDegrees
    }

    override fun dispatchTouch(
        view: View,
        keyModel: KeyModel,
        event: MotionEvent
    ): Boolean {
        val action = event.action

        // The check is made only at ACTION_DOWN. Later events of the same gesture that reach this
        // method are passed on without being checked again.
        if (action == MotionEvent.ACTION_DOWN && shouldInterceptInput(keyModel)) {
            Logger.info(TAG, "intercept game input", 35, "_BaseJoystickTouchProxy.kt")
            return false
        }

        executeInputEvent(view, action, event.x, event.y)
        return true
    }

    /**
     * The listener gets the raw coordinates, not the offsets, for every action and before any hook
     * runs. ACTION_CANCEL is handled like ACTION_UP. Other actions, such as pointer events, reach
     * only the listener.
     */
    fun executeInputEvent(view: View, action: Int, rawX: Float, rawY: Float) {
        Logger.debugFormat(TAG, "executeInputEvent x=%f, y=%f", arrayOf<Any>(rawX, rawY), 63, "_BaseJoystickTouchProxy.kt")
        val degrees = calcAngle(view, rawX, rawY)
        listener?.onJoystickChanged(rawX, rawY, degrees, action)

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.info(TAG, "JoystickView >>> ACTION_DOWN", 68, "_BaseJoystickTouchProxy.kt")
                GamePadUtils.vibrateForCmd(true, cmdSender)
                onJoystickDown(view, rawX, rawY, degrees)
            }
            MotionEvent.ACTION_MOVE -> onJoystickMove(view, rawX, rawY, degrees)
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                GamePadUtils.vibrateForCmd(false, cmdSender)
                onJoystickUp(view, rawX, rawY, degrees)
            }
        }
    }

    open fun onJoystickDown(view: View, x: Float, y: Float, degrees: Double) {
        notifyOffset(view, x, y)
    }

    open fun onJoystickMove(view: View, x: Float, y: Float, degrees: Double) {
        notifyOffset(view, x, y)
    }

    /**
     * By default a release sends no offset, so no zero offset follows unless a subclass overrides
     * this hook.
     */
    open fun onJoystickUp(view: View, x: Float, y: Float, degrees: Double) {}

    /**
     * Input is blocked only when rockerCtrl is 1 or 2 and there is either a valid gamepad key
     * config or a mouse mode other than 1. For example, rockerCtrl 1 with no gamepad and mouse
     * mode 1 returns false, so the touch is handled.
     */
    fun shouldInterceptInput(keyModel: KeyModel): Boolean {
        if (keyModel.rockerCtrl != 1 &&
            keyModel.rockerCtrl != 2
        ) {
            Logger.info(TAG, "InterceptSelfInput(false) Left half screen not enabled", 86, "_BaseJoystickTouchProxy.kt")
            return false
        }

        if (GamePadUtils.hasValidKeyConfig()) {
            Logger.info(TAG, "InterceptSelfInput(true) Is game pad", 92, "_BaseJoystickTouchProxy.kt")
            return true
        }

        val mouseMode = GameKeyInternalService.getCurrentSession().getMouseMode()
        Logger.infoFormat(TAG, "InterceptSelfInput mouseMode=%d", arrayOf<Any>(mouseMode), 97, "_BaseJoystickTouchProxy.kt")
        return mouseMode != 1
    }

    /**
     * The minimum is applied after the maximum, so if min is above max the result is min.
     */
    fun clamp(value: Float, min: Float, max: Float): Float {
        val capped = if (value > max) max else value
        return if (capped < min) min else capped
    }

    /**
     * The radius is half the layout width, using integer division. Each axis is clamped to ±radius
     * and divided by it, giving values in [-1, 1], and Y is negated so that up is positive. With
     * width 200 (radius 100), a touch 150 right of and 50 above the centre gives offsetX 1.0 and
     * offsetY 0.5.
     */
    fun notifyOffset(view: View, x: Float, y: Float) {
        val radius = view.layoutParams.width / 2
        val centerX = if (view is BaseJoystickView) view.getCenterPoint()!!.x else 0
        val centerY = if (view is BaseJoystickView) view.getCenterPoint()!!.y else 0

        val dy = y - centerY
        val offsetX = clamp((x - centerX), -radius.toFloat(), radius.toFloat()) / radius
        val offsetY = -clamp(dy, -radius.toFloat(), radius.toFloat()) / radius
        onJoystickOffset(offsetX, offsetY)
    }

    open fun onJoystickOffset(offsetX: Float, offsetY: Float) {}

    /**
     * Only MOVE and UP are acted on, and any other action is ignored. The run lock on keyCmd is
     * set for a move and cleared for an up.
     */
    fun sendEventOnly(view: View, action: Int, rawX: Float, rawY: Float) {
        Logger.debug(
            TAG,
            "sendEventOnly action=${MotionEvent.actionToString(action)}, x=$rawX, y=$rawY",
            45,
            "_BaseJoystickTouchProxy.kt",
        )
        val degrees = calcAngle(view, rawX, rawY)

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                keyCmd?.let {
                    it.action = action
                    it.runLockActive = true
                }
                onJoystickMove(view, rawX, rawY, degrees)
            }

            MotionEvent.ACTION_UP -> {
                keyCmd?.let {
                    it.action = action
                    it.runLockActive = false
                }
                onJoystickUp(view, rawX, rawY, degrees)
            }
        }
    }

    fun setListener(listener: JoystickListener) {
        this.listener = listener
    }
}
