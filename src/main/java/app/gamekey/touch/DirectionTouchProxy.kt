/*
 * Drives a four-way direction pad from a single touch. The finger's angle around the view's center
 * picks one of eight sectors, and each sector is a bit mask of up, right, down and left.
 * updateDirection ORs together the commands for the set bits and highlights the matching arrow
 * views. sendDirectionCmd presses that combined command and stores it in activeCmd, and
 * releaseDirectionCmd later releases the same value. dispatchTouch must see ACTION_DOWN first,
 * because that is where the arrow views and the center used by later moves are set.
 */
package app.gamekey.touch

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import app.keyconfig.util.GamePadUtils
import com.talmero.pcgo.eltania.R
import command.CmdSender
import game.keysubline.SublineManager
import log.Logger
import com.google.common.collect.RangeMap as RangeLookup
import com.google.common.collect.TreeRangeMap as TreeRangeLookup
import com.google.common.collect.Range as ValueRange
import pelbevio.nano.Gameconfig.KeyModel
import kotlin.math.atan2

@StabilityInferred(parameters = 0)
class DirectionTouchProxy(index: Int, cmdSender: CmdSender?, sublineMgr: SublineManager?) :
    AbsKeyTouchProxy(index, cmdSender, sublineMgr) {
    companion object

    /**
     * Looked up once by bindArrowViews on the first ACTION_DOWN. Until then they stay null, and
     * setArrowSelected skips them.
     */
    var leftArrow: ImageView? = null
    var upArrow: ImageView? = null
    var rightArrow: ImageView? = null
    var downArrow: ImageView? = null
    /**
     * Half the view's width and height, refreshed on each ACTION_DOWN. Move events measure the
     * angle from the value stored at that time.
     */
    var centerX: Float = 0f
    var centerY: Float = 0f
    /**
     * The nine half-open ranges cover 0 up to 360 without overlap, so any angle in that span finds
     * exactly one mask.
     */
    val angleToDirection: RangeLookup<Double, Int> = TreeRangeLookup.create()
    /**
     * A value of -1 means no command is held. Otherwise it is the combined command last pressed,
     * kept so the release sends that same value even after the finger has moved.
     */
    var activeCmd: Int = 0

    init {
        activeCmd = -1
        initAngleMap()
    }

    // Maps the touch angle in degrees to a direction bit mask: 1 up, 2 right, 4 down, 8 left
    private fun initAngleMap() {
        // 0 degrees points along +x, so right needs a slice at each end of the circle.
        angleToDirection.put(ValueRange.closedOpen(0.0, 22.5), 2)
        angleToDirection.put(ValueRange.closedOpen(337.5, 360.0), 2)
        angleToDirection.put(ValueRange.closedOpen(22.5, 67.5), 6)
        angleToDirection.put(ValueRange.closedOpen(67.5, 112.5), 4)
        angleToDirection.put(ValueRange.closedOpen(112.5, 157.5), 12)
        angleToDirection.put(ValueRange.closedOpen(157.5, 202.5), 8)
        angleToDirection.put(ValueRange.closedOpen(202.5, 247.5), 9)
        angleToDirection.put(ValueRange.closedOpen(247.5, 292.5), 1)
        angleToDirection.put(ValueRange.closedOpen(292.5, 337.5), 3)
    }

    /**
     * Coordinates are truncated to whole pixels before the angle is taken. The method always
     * returns true, so the view keeps getting the rest of the gesture.
     */
    override fun dispatchTouch(view: View, keyModel: KeyModel, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                bindArrowViews(view)
                updateCenter(view)

                // Example: in a 200 by 200 view, a touch at (150, 150) gives dx 50 and dy 50, an
                // angle of 45 and mask 6, which is right plus down.
                val angle = calculateAngle(x - centerX, y - centerY)
                onActionDown(keyModel, angle)
                GamePadUtils.vibrateForCmd(true, cmdSender)
            }
            MotionEvent.ACTION_MOVE -> {
                val angle = calculateAngle(x - centerX, y - centerY)
                onActionMove(keyModel, angle)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onActionUp(keyModel)
                GamePadUtils.vibrateForCmd(false, cmdSender)
            }
        }
        return true
    }

    fun onActionDown(keyModel: KeyModel, angle: Double) {
        Logger.debug("DirectionTouchProxy", "actionDown angle $angle", 123, "_DirectionTouchProxy.kt")
        val direction = angleToDirection.get(angle)
        if (direction != null) {
            val cmd = updateDirection(keyModel, direction)
            // -1 comes back when the model has fewer than four commands, and then nothing is
            // pressed.
            if (cmd != -1) {
                sendDirectionCmd(keyModel, cmd)
            }
        }
    }

    fun onActionMove(keyModel: KeyModel, angle: Double) {
        Logger.debug("DirectionTouchProxy", "actionMove angle $angle", 132, "_DirectionTouchProxy.kt")
        val direction = angleToDirection.get(angle)
        if (direction != null) {
            val cmd = updateDirection(keyModel, direction)
            // Only a change in the combined command causes a release and a new press, so sliding
            // inside one sector sends nothing. Example: moving from 60 to 70 degrees changes mask
            // 6 to mask 4, so right-plus-down is released and down is pressed.
            if (cmd != activeCmd) {
                releaseDirectionCmd(keyModel)
                sendDirectionCmd(keyModel, cmd)
            }
        }
    }

    fun onActionUp(keyModel: KeyModel) {
        resetArrows()
        releaseDirectionCmd(keyModel)
    }

    /**
     * Screen y grows downward, so 90 degrees is down and 270 is up, which matches the map.
     * Negative results are wrapped by adding 360 and then rounded down, so -30.4 becomes 329.
     * Positive results keep their fraction.
     */
    fun calculateAngle(dx: Float, dy: Float): Double {
        val angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble()))
        if (angle < 0) {
            return Math.floor(angle + 360.0)
        }
        return angle
    }

    /**
     * The bits map to cmds[0] for up, cmds[1] for right, cmds[2] for down and cmds[3] for left.
     * The chosen entries are ORed into one value, and each arrow is selected or cleared to match.
     * Example: mask 9 gives cmds[0] or cmds[3], with up and left lit.
     */
    fun updateDirection(keyModel: KeyModel, direction: Int): Int {
        val cmds = keyModel.keyData.cmd
        var key = 0
        if (cmds.size < 4) {
            Logger.error("DirectionTouchProxy", " onDirectionDown, cmd length < 4", 146, "_DirectionTouchProxy.kt")
            return -1
        }

        Logger.debug("DirectionTouchProxy", "Direction: $direction", 149, "_DirectionTouchProxy.kt")

        if ((direction and 1) == 1) {
            key = key or cmds[0]
            setArrowSelected(upArrow, true)
        } else {
            setArrowSelected(upArrow, false)
        }

        if ((direction and 2) == 2) {
            key = key or cmds[1]
            setArrowSelected(rightArrow, true)
        } else {
            setArrowSelected(rightArrow, false)
        }

        if ((direction and 4) == 4) {
            key = key or cmds[2]
            setArrowSelected(downArrow, true)
        } else {
            setArrowSelected(downArrow, false)
        }

        if ((direction and 8) == 8) {
            key = key or cmds[3]
            setArrowSelected(leftArrow, true)
        } else {
            setArrowSelected(leftArrow, false)
        }
        return key
    }

    fun bindArrowViews(view: View) {
        // Only leftArrow is tested, so all four lookups run together, and only while it is still
        // null.
        if (leftArrow == null) {
            leftArrow = view.findViewById<ImageView>(R.id.d0)
            upArrow = view.findViewById<ImageView>(R.id.f0)
            rightArrow = view.findViewById<ImageView>(R.id.e0)
            downArrow = view.findViewById<ImageView>(R.id.c0)
        }
    }

    fun isObbeNia(keyModel: KeyModel): Boolean {
        return keyModel.keyData.operType == 6
    }

    fun updateCenter(view: View) {
        centerX = view.width * 0.5f
        centerY = view.height * 0.5f
    }

    fun resetArrows() {
        setArrowSelected(leftArrow, false)
        setArrowSelected(upArrow, false)
        setArrowSelected(rightArrow, false)
        setArrowSelected(downArrow, false)
    }

    fun sendDirectionCmd(keyModel: KeyModel, cmd: Int) {
        activeCmd = cmd
        // operType 6 sends the value as a controller direction, and any other operType sends it as
        // a keyboard command. releaseDirectionCmd makes the same test, which keeps the press and
        // the release on one channel.
        if (isObbeNia(keyModel)) {
            GamePadUtils.sendGameControllerDirectionCmd(cmd.toShort(), true, cmdSender, keyCmd)
        } else {
            GamePadUtils.sendKeyboardCmdWithData(cmd, true, cmdSender, keyCmd)
        }
    }

    fun releaseDirectionCmd(keyModel: KeyModel) {
        // After a release activeCmd is -1, so a second release, such as CANCEL after UP, sends
        // nothing.
        if (activeCmd != -1) {
            if (isObbeNia(keyModel)) {
                GamePadUtils.sendGameControllerDirectionCmd(activeCmd.toShort(), false, cmdSender, keyCmd)
            } else {
                GamePadUtils.sendKeyboardCmdWithData(activeCmd, false, cmdSender, keyCmd)
            }
            activeCmd = -1
        }
    }

    fun setArrowSelected(arrow: View?, selected: Boolean) {
        if (arrow == null) return
        arrow.isSelected = selected
    }
}
