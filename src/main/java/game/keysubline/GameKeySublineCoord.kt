/*
 * Holds a key view's alignment box in screen coordinates, built from the host View's position and
 * size and refreshed by updateFromHost. Setting top or left recomputes bottom, centerH, right and
 * centerV, so width and mainLength must be current before either is written. The comparison
 * methods test one box's edge against another's within 2.5 px. In run-lock mode the box's vertical
 * length is width rather than height.
 */
package game.keysubline

import android.view.View
import app.gamekey.GameKeyInternalService
import app.keyconfig.util.GamePadUtils
import kotlin.math.abs

/**
 * 映射单元的边界坐标，用于辅助线对齐
 */
class GameKeySublineCoord(host: View) {
    val hostId = host.hashCode()

    // 运行锁定时，top 按宽度从底部计算，不使用 offsetY
    var top: Float = 0f
        set(value) {
            field = value
            // In run-lock mode mainLength is width, so the box is a width-by-width square.
            bottom = value + mainLength
            centerH = (value + bottom) * .5f
        }
    var left: Float = 0f
        set(value) {
            field = value
            right = value + width
            centerV = (value + right) * .5f
        }
    var width = 0
        private set
    var height = 0
        private set
    private var mainLength = 0
    var runLockEnabled = false
        private set
    var right = 0f
        private set
    var bottom = 0f
        private set
    var centerV = 0f
        private set
    var centerH = 0f
        private set

    var offsetX = 0f
        private set
    var offsetY = 0f
        private set

    init {
        updateFromHost(host)
    }

    /**
     * 允许的对齐坐标偏差
     */
    private val partialOffset = 2.5f

    /**
     * This is a strict less-than, so a gap of exactly 2.5 px does not count as aligned.
     */
    fun isLeftAligned(other: GameKeySublineCoord) = abs(left - other.left) < partialOffset
    fun isLeftNearRight(other: GameKeySublineCoord) = abs(left - other.right) < partialOffset

    fun isRightNearLeft(other: GameKeySublineCoord) = abs(right - other.left) < partialOffset
    fun isRightAligned(other: GameKeySublineCoord) = abs(right - other.right) < partialOffset
    fun isCenterVAligned(other: GameKeySublineCoord) = abs(centerV - other.centerV) < partialOffset
    fun isCenterHAligned(other: GameKeySublineCoord) = abs(centerH - other.centerH) < partialOffset
    fun isTopAligned(other: GameKeySublineCoord) = abs(top - other.top) < partialOffset
    fun isTopNearBottom(other: GameKeySublineCoord) = abs(top - other.bottom) < partialOffset

    fun isBottomNearTop(other: GameKeySublineCoord) = abs(bottom - other.top) < partialOffset
    fun isBottomAligned(other: GameKeySublineCoord) = abs(bottom - other.bottom) < partialOffset


    override fun toString(): String {
        return "GameKeySublineCoord(left=$left, top=$top, right=$right, bottom=$bottom, centerH=$centerH, centerV=$centerV, width=$width, height=$height, isRunLockViewAndEnable=$runLockEnabled)"
    }

    fun updateFromHost(host: View) {
        // Only an Int tag is treated as a key code; any other tag, or no tag, turns run lock off.
        val keyCode = host.tag.let { if (it is Int) it else null }
        runLockEnabled = keyCode?.run { GamePadUtils.isRunLockable(GameKeyInternalService.sessionData.getKeyModel(keyCode)) } ?: false
        width = if (host is CanvasOverlay) host.physicalRect.width().toInt() else host.width
        // In run-lock mode height falls back to host.height, which makes offsetY 0.
        height = if (host is CanvasOverlay && !runLockEnabled) host.physicalRect.height().toInt() else host.height
        mainLength = if (runLockEnabled) width else height


        // This centers the measured box in the host: a host.width of 120 and a physical width of
        // 100 give an offsetX of 10.
        offsetX = (host.width - width) * .5f
        offsetY = (host.height - height) * .5f

        left = host.x + offsetX
        // With host.y 400, height 200 and width 80, run lock gives a top of 520 and a bottom of
        // 600.
        top = if (runLockEnabled) host.y + height - width else host.y + offsetY
    }

}
