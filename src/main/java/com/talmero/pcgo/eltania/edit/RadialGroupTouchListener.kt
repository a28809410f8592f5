/*
 * Maps a press on a GroupButtonView to one of its radial sectors, or to no sector when the press
 * lands in the centre ball. Only ACTION_DOWN events that the filter lets through are handled. The
 * listener supplies the sector count and is told about every change, and the chosen index is also
 * pushed to the view. currentPosition remembers the last choice, so pressing the same sector again
 * does nothing.
 */
package com.talmero.pcgo.eltania.edit

import log.Logger
import android.view.MotionEvent
import android.view.View
import app.gamekey.touch.AbsKeyTouchProxy
import com.talmero.pcgo.eltania.key.view.group.GroupButtonView

internal class RadialGroupTouchListener(
    private val filter: AbsKeyTouchProxy.TouchFilter,
    private val editGroupListener: EditGroupListener
) : View.OnTouchListener {

    private var currentPosition = -1

    /**
     * Returns the clockwise angle around the view centre measured from straight up, shifted by
     * deviationAngle and wrapped into 0–360.
     */
    private fun calculateAngle(view: View, x: Float, y: Float, deviationAngle: Float): Double {
        val v = x - (view.width shr 1)
        val v1 = y - (view.height shr 1)
        // Adding 90 moves atan2's zero from the right to the top; because screen y grows downward,
        // a press above centre gives -90+90 = 0 and one to the right gives 90.
        var currentAngle = Math.toDegrees(Math.atan2(v1.toDouble(), v.toDouble())) + 90
        if (currentAngle < 0) {
            currentAngle += 360
        }
        currentAngle += deviationAngle

        if (currentAngle > 360) {
            currentAngle %= 360f
        }
        return currentAngle
    }

    /**
     * Forgetting the sector means the next press reports even the sector it had before.
     */
    fun reset() {
        currentPosition = -1
        editGroupListener.onSelectionCleared()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_DOWN) {
            return false
        }
        if (filter.shouldSkip(event)) {
            return false
        }
        val x = event.x
        val y = event.y
        val buttonView = v as GroupButtonView

        // -1 stands for the centre ball and clears the selection.
        val newPosition = if (buttonView.isInTouchBall(x, y)) {
            -1
        } else {
            val groupCount = editGroupListener.getGroupCount()
            // A group of n buttons, covering an angle of 360°
            val perAngle = 360f / groupCount
            // Include Angle
            val currentAngle = if (groupCount > 2) {
                // With more than two sectors the angle is shifted by half a sector before
                // dividing. With four sectors, a press to the right gives 90+45 = 135, raw index
                // 1, reported as 0. A press straight up gives 45, raw index 0, reported as 3.
                calculateAngle(v, x, y, perAngle / 2)
            } else {
                calculateAngle(v, x, y, 0f)
            }
            val newPosition = (currentAngle / perAngle).toInt()
            if (groupCount > 2) {
                if (newPosition == 0) {
                    groupCount - 1
                } else {
                    newPosition - 1
                }
            } else {
                newPosition
            }
        }

        Logger.log(
            "GamekeyEditGroupDetailsInfoProxy",
            "onTouch newPosition=$newPosition, currentPosition=$currentPosition",
            44,
            "_GamekeyEditGroupDetailsInfoProxy.kt"
        )
        // A repeat of the current sector returns false with no view update or callback.
        if (newPosition == currentPosition) {
            return false
        }
        currentPosition = newPosition
        buttonView.setSelectedPosition(currentPosition)

        if (currentPosition == -1) {
            editGroupListener.onSelectionCleared()
        } else {
            editGroupListener.onPositionChanged(currentPosition)
        }
        return true
    }

    interface EditGroupListener {
        fun onPositionChanged(position: Int)

        fun onSelectionCleared()

        fun getGroupCount(): Int
    }
}
