/*
 * Treats a blank touch area as a left analog stick that follows finger motion rather than finger
 * position. onTouch builds a gesture detector on first use, feeds each event to a velocity tracker
 * and decides whether the finger is still. The inner listener's onScroll then turns the direction
 * of each scroll step into stick values scaled by the view's sensitivity, and a confirmed single
 * tap is passed on to the subline manager. The stick is sent back to 0,0 on down, up and cancel,
 * and whenever the finger is still.
 */
package app.gamekey.touch

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.keyconfig.util.GamePadUtils
import app.keyconfig.util.TouchSensitivity
import command.CmdSender
import game.keysubline.SublineManager
import log.Logger
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class EmptyJoystickTouchProxy(
    cmdSender: CmdSender?,
    private val sublineMgr: SublineManager?
) : View.OnTouchListener {

    private val cmdSender: CmdSender?
    private var gestureDetector: GestureDetector? = null
    private val velocityTracker: VelocityTracker
    /**
     * Written by onTouch before the detector runs and read by onScroll for the same event, so a
     * still finger produces no scroll output.
     */
    private var isStill: Boolean = false
    private var lastLogTime: Long = 0

    init {
        this.cmdSender = cmdSender
        this.velocityTracker = VelocityTracker.obtain()
    }

    // Allows a log line at most once every 5 seconds
    private fun isLogDue(): Boolean {
        if (System.currentTimeMillis() - lastLogTime > 5000) {
            // lastLogTime starts at 0, so the first call is always due.
            lastLogTime = System.currentTimeMillis()
            return true
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (gestureDetector == null) {
            // The detector's delayed tap callbacks run on the main thread through this handler.
            // Long press is turned off, so holding a finger down never fires one.
            gestureDetector = GestureDetector(v.context, JoystickGestureListener(v),
                Handler(Looper.getMainLooper())
            )
            gestureDetector!!.setIsLongpressEnabled(false)
        }

        if (event.action == MotionEvent.ACTION_DOWN
            || event.action == MotionEvent.ACTION_UP
            || event.action == MotionEvent.ACTION_CANCEL
        ) {
            // Every gesture starts and ends with the stick centered, so no tilt carries over from
            // the previous gesture.
            GamePadUtils.sendLeftStickCmd(0.toShort(), 0.toShort(), this.cmdSender)
        }

        velocityTracker.addMovement(event)
        // Units of 1000 give velocity in pixels per second, which is the unit the 30 threshold
        // below uses.
        velocityTracker.computeCurrentVelocity(1000)
        val velocityX = velocityTracker.getXVelocity()
        val velocityY = velocityTracker.getYVelocity()
        Logger.debug(
            "EmptyJoystickTouchProxy",
            "onTouch velocityX=$velocityX, velocityY=$velocityY",
            57,
            "_EmptyJoystickTouchProxy.kt"
        )
        // A slow finger counts as no movement and re-centers the stick
        this.isStill = abs(velocityX) < 30.0f && abs(velocityY) < 30.0f
        if (this.isStill) {
            GamePadUtils.sendLeftStickCmd(0.toShort(), 0.toShort(), this.cmdSender)
        }

        // The detector runs last, so onScroll and onSingleTapConfirmed see the isStill value
        // computed for this same event.
        gestureDetector!!.onTouchEvent(event)
        return true
    }

    inner class JoystickGestureListener(private val view: View) :
        GestureDetector.SimpleOnGestureListener() {
        /**
         * GestureDetector reports distance as the previous position minus the current one. A
         * positive distance therefore means the finger moved toward smaller coordinates, and it
         * gives -1.
         */
        private fun directionSign(d: Float): Int {
            if (d == 0.0f) {
                return 0
            }
            if (d > 0.0f) {
                return -1
            }
            return 1
        }

        // Share of each axis relative to the dominant one
        private fun proportions(distanceX: Float, distanceY: Float): FloatArray {
            // Example: proportions(-6, 3) gives [1, 0.5]. When either distance is zero, both stay
            // 1, and the zero axis is cancelled by its direction sign of 0.
            val result = FloatArray(2)
            result[0] = 1.0f
            result[1] = 1.0f

            val absX = abs(distanceX)
            val absY = abs(distanceY)
            if (absX != 0.0f && absY != 0.0f) {
                if (absX > absY) {
                    result[0] = 1.0f
                    result[1] = absY / absX
                } else {
                    result[0] = absX / absY
                    result[1] = 1.0f
                }
            }
            return result
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (this@EmptyJoystickTouchProxy.isStill) {
                return true
            }

            this@EmptyJoystickTouchProxy.velocityTracker.addMovement(e2)
            this@EmptyJoystickTouchProxy.velocityTracker.computeCurrentVelocity(1000)
            val velocityX = this@EmptyJoystickTouchProxy.velocityTracker.xVelocity
            val velocityY = this@EmptyJoystickTouchProxy.velocityTracker.yVelocity
            val directionSignX = directionSign(distanceX)
            // Y is negated after taking the sign, so moving the finger up gives a positive stick
            // Y.
            val directionSignY = directionSign(distanceY) * -1
            val proportion = proportions(distanceX, distanceY)
            val flt = TouchSensitivity.getMoveScale(this.view)
            // Example with sensitivity 1: distanceX -6 and distanceY 3 give signs 1 and 1 and
            // proportions [1, 0.5]. X is then 32767, and Y is 0.5 times 32767 times 0.85,
            // truncated to 13925. The size of a scroll step does not change the output, only its
            // direction does.
            val f = directionSignX.toFloat() * proportion[0]
            // Full stick range is 32767; the vertical axis is damped to 85%
            GamePadUtils.sendLeftStickCmd(
                (f * flt * 32767.0f).toInt().toShort(),
                ((directionSignY.toFloat() * proportion[1]) * flt * 32767.0f * 0.85f).toInt()
                    .toShort(),
                this@EmptyJoystickTouchProxy.cmdSender
            )
            if (this@EmptyJoystickTouchProxy.isLogDue()) {
                Logger.info("EmptyJoystickTouchProxy", (((((("distanceX=" + distanceX) + ", distanceY=" + distanceY) + ", velocityX=" + velocityX) + ", velocityY=" + velocityY) + ", proportion[0]=" + proportion[0]) + ", proportion[1]=" + proportion[1]) + ", sensitivity=" + flt, 91, "_EmptyJoystickTouchProxy.kt")
            }
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // A tap with no subline manager is still consumed but does nothing.
            if (this@EmptyJoystickTouchProxy.sublineMgr != null) {
                this@EmptyJoystickTouchProxy.sublineMgr.onTap()
            }
            return true
        }
    }

    companion object
}
