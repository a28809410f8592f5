/*
 * Turns each change in a Y coordinate into one mouse-wheel step, using the previous Y as the
 * baseline.
 */
package app.eltania.mousemode

import app.keyconfig.util.GamePadUtils
import command.CmdSender

/**
 * 根据 Y 坐标的变化方向发送鼠标滚轮事件。
 */
class ScrollTracker(private val cmdSender: CmdSender) {
    private var lastY = 0f

    fun setLastY(y: Float) {
        lastY = y
    }

    /**
     * For example, lastY 10 and y 4 sends -120, while equal values send nothing.
     */
    fun updateScroll(y: Float) {
        // 每次变化发送一格滚轮（±120）
        if (lastY > y) {
            GamePadUtils.sendMouseWheel(-120, cmdSender)
        } else if (lastY < y) {
            GamePadUtils.sendMouseWheel(120, cmdSender)
        }
        lastY = y
    }
}
