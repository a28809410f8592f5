/*
 * Models alignment guide lines for a dragged key view whose box is held in a GameKeySublineCoord.
 * Each concrete subline ties one of the target's values (left, right, centerV, top, bottom or
 * centerH) to a guide coordinate, sublineValue. Horizontal sublines resolve an x and draw a
 * vertical dashed line the height of the screen. Vertical sublines resolve a y and draw a
 * horizontal dashed line the width of the screen. A resolve call snaps the target box onto the
 * guide, nudged 2.5 px in the drag direction given by moveOffset. It then caches the host view's
 * resulting position in pendingValue and returns it.
 */
package game.keysubline

import android.graphics.Canvas
import android.graphics.Paint
import display.DensityUtil
import app.util2.ScreenUtils
import com.dalvenix.core.app.BaseApp
import kotlin.math.abs

sealed class GameKeySubline(
    val target: GameKeySublineCoord,
    val sublineValue: Float,
    val moveOffset: Float
) {
    companion object {
        /**
         * Pixel sizes are read once, when the companion initializes: dashLength is the screen
         * width and dashGap the screen height. dashWidth is 2dp, used both as the length of each
         * dash and as the gap between dashes.
         */
        private val dashLength = ScreenUtils.getScreenWidth()
        private val dashGap = ScreenUtils.getScreenHeight()
        private val dashWidth = DensityUtil.dp2px(BaseApp.getContext(), 2f).toFloat()
    }

    /**
     * Each concrete subline's companion object KEY is the only instance of this marker, so key
     * identifies the kind of subline, not the instance.
     */
    interface SublineKey {}
    sealed class VerticalSubline(target: GameKeySublineCoord, sublineValue: Float, offsetY: Float, override val key: SublineKey) :
        GameKeySubline(target, sublineValue, offsetY) {
        val buffer by lazy<FloatArray> {
            // The buffer holds four floats per dash (x0, y0, x1, y1). With a width of 1080 px and
            // dashWidth 6 px this gives 360 floats, which is 90 dashes, the last one starting at x
            // = 1068.
            FloatArray((dashLength / dashWidth).toInt() shl 1)
        }

        private val fixedValue: Float? = null

        /**
         * Once set, this cached host position is returned by resolveVertical without touching
         * target again.
         */
        var pendingValue: Float? = null

        override fun drawSubline(canvas: Canvas, paint: Paint) {
            // The comparison is an exact float match, so the line is drawn only while the target's
            // top, bottom or centerH equals sublineValue exactly.
            when (sublineValue) {
                target.top, target.bottom, target.centerH -> {
                    canvas.save()
                    (buffer.size shr 2).let {
                        // Dash seg runs from x = seg * 2 * dashWidth for dashWidth pixels at y =
                        // sublineValue, and the buffer is rewritten on every draw.
                        repeat(it) { seg ->
                            buffer[(seg shl 2)] = seg * dashWidth * 2
                            buffer[(seg shl 2) + 1] = sublineValue
                            buffer[(seg shl 2) + 2] = buffer[(seg shl 2)] + dashWidth
                            buffer[(seg shl 2) + 3] = sublineValue
                        }
                    }
                    canvas.drawLines(buffer, paint)
                    canvas.restore()
                }
            }
        }


        /**
         * Vertical sublines move the target only along y, so they report no horizontal position.
         */
        override fun resolveHorizontal() = fixedValue
    }

    sealed class HorizontalSubline(target: GameKeySublineCoord, sublineValue: Float, offsetX: Float, override val key: SublineKey) :
        GameKeySubline(target, sublineValue, offsetX) {
        private val buffer by lazy<FloatArray> {
            FloatArray((dashGap / dashWidth).toInt() shl 1)
        }

        private val fixedValue: Float? = null

        var pendingValue: Float? = null

        override fun drawSubline(canvas: Canvas, paint: Paint) {
            when (sublineValue) {
                target.left, target.right, target.centerV -> {
                    canvas.save()
                    (buffer.size shr 2).let {
                        repeat(it) { seg ->
                            buffer[(seg shl 2)] = sublineValue
                            buffer[(seg shl 2) + 1] = seg * dashWidth * 2
                            buffer[(seg shl 2) + 2] = sublineValue
                            buffer[(seg shl 2) + 3] = buffer[(seg shl 2) + 1] + dashWidth
                        }
                    }
                    canvas.drawLines(buffer, paint)
                    canvas.restore()
                }
            }
        }


        override fun resolveVertical() = fixedValue
    }

    /**
     * The absolute gap between this subline's target value and sublineValue, read from the
     * target's current values.
     */
    abstract val distance: Float
    abstract val key: SublineKey
    abstract fun resolveHorizontal(): Float?
    abstract fun resolveVertical(): Float?
    abstract fun drawSubline(canvas: Canvas, paint: Paint)

    class LeftSubline(key: GameKeySublineCoord, otherRuler: Float, offset: Float) :
        HorizontalSubline(key, otherRuler, offset, LeftSubline.KEY) {
        companion object KEY : SublineKey

        override val distance: Float
            get() = abs(target.left - sublineValue)

        // The value is nudged 2.5 px only when the drag exceeds 1 px and the edge is already past
        // the line in that direction. Writing target.left also updates right and centerV, and
        // subtracting offsetX gives the host view's x. Example: sublineValue 100, left 101 and
        // moveOffset 3 give 102.5, and an offsetX of 4 returns 98.5.
        override fun resolveHorizontal(): Float = pendingValue ?: run {
            sublineValue.run {
                (when {
                    moveOffset > 1 && target.left > sublineValue -> plus(2.5f)
                    moveOffset < -1 && target.left < sublineValue -> minus(2.5f)
                    else -> this
                })
            }.apply {
                target.left = this
            }.run { this - target.offsetX }.also { pendingValue = it }
        }
    }

    class RightSubline(key: GameKeySublineCoord, otherRuler: Float, offset: Float) :
        HorizontalSubline(key, otherRuler, offset, RightSubline.KEY) {
        companion object KEY : SublineKey

        override val distance: Float
            get() = abs(target.right - sublineValue)

        /**
         * Subtracting width turns the right edge into a left edge. A guide at 300 with width 80
         * and no nudge gives left 220.
         */
        override fun resolveHorizontal(): Float = pendingValue ?: run {
            sublineValue.run {
                (when {
                    moveOffset > 1 && target.right > sublineValue -> plus(2.5f)
                    moveOffset < -1 && target.right < sublineValue -> minus(2.5f)
                    else -> this
                }) - target.width
            }.apply {
                target.left = this
            }.run { this - target.offsetX }.also { pendingValue = it }
        }
    }

    class CenterVSubline(key: GameKeySublineCoord, otherRuler: Float, offset: Float) :
        HorizontalSubline(key, otherRuler, offset, CenterVSubline.KEY) {
        companion object KEY : SublineKey

        override val distance: Float
            get() = abs(target.centerV - sublineValue)

        override fun resolveHorizontal(): Float = pendingValue ?: run {
            sublineValue.run {
                (when {
                    moveOffset > 1 && target.centerV > sublineValue -> plus(2.5f)
                    moveOffset < -1 && target.centerV < sublineValue -> minus(2.5f)
                    else -> this
                })
            }.run { this - target.width * .5f }.apply {
                target.left = this
            }.run { this - target.offsetX }.also { pendingValue = it }
        }
    }

    class TopSubline(key: GameKeySublineCoord, otherRuler: Float, offset: Float) :
        VerticalSubline(key, otherRuler, offset, TopSubline.KEY) {
        companion object KEY : SublineKey

        override val distance: Float
            get() = abs(target.top - sublineValue)

        override fun resolveVertical(): Float = pendingValue ?: run {
            sublineValue.run {
                when {
                    moveOffset > 1 && target.top > sublineValue -> plus(2.5f)
                    moveOffset < -1 && target.top < sublineValue -> minus(2.5f)
                    else -> this
                }
            }.apply {
                target.top = this
            }.run { this - target.offsetY }.run {
                // In run-lock mode top lies height - width below host.y, and offsetY is 0 because
                // height equals host.height, so this step recovers host.y.
                if (!target.runLockEnabled) this else this - target.height + target.width
            }.also { pendingValue = it }
        }
    }

    class CenterHSubline(key: GameKeySublineCoord, otherRuler: Float, offset: Float) :
        VerticalSubline(key, otherRuler, offset, CenterHSubline.KEY) {
        companion object KEY : SublineKey

        override val distance: Float
            get() = abs(target.centerH - sublineValue)

        override fun resolveVertical(): Float = pendingValue ?: run {
            sublineValue.run {
                when {
                    moveOffset > 1 && target.centerH > sublineValue -> plus(2.5f)
                    moveOffset < -1 && target.centerH < sublineValue -> minus(2.5f)
                    else -> this
                }.run {
                    // With run lock, centerH is top + width/2 and top is host.y + height - width.
                    // Example: centerH 500, height 200 and width 80 give a host.y of 340 and a top
                    // of 460.
                    if (target.runLockEnabled) this - target.height + target.width * .5f
                    else this - target.height * .5f
                }
            }.apply {
                target.top = if (target.runLockEnabled) this + target.height - target.width else this
            }.run { this - target.offsetY }.also { pendingValue = it }
        }
    }

    class BottomSubline(key: GameKeySublineCoord, otherRuler: Float, offset: Float) :
        VerticalSubline(key, otherRuler, offset, BottomSubline.KEY) {
        companion object KEY : SublineKey

        override val distance: Float
            get() = abs(target.bottom - sublineValue)

        override fun resolveVertical(): Float = pendingValue ?: run {
            sublineValue.run {
                when {
                    moveOffset > 1 && target.bottom > sublineValue -> plus(2.5f)
                    moveOffset < -1 && target.bottom < sublineValue -> minus(2.5f)
                    else -> this
                }
            }.run { this - target.height }.apply {
                // Bottom minus height is the top when unlocked. When locked it is host.y, because
                // then bottom = top + width = host.y + height.
                target.top = if (target.runLockEnabled) this + target.height - target.width else this
            }.run { this - target.offsetY }.also { pendingValue = it }
        }
    }
}
