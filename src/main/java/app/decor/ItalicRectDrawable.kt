/*
 * Draws a four-sided outline with rounded corners whose left and right sides can slant by given
 * angles, stroked or filled with one colour or a diagonal gradient. The chained setters only store
 * settings. onBoundsChange turns them and the bounds into corner points, arc centres and sweeps,
 * then rebuilds the shared path that draw paints. The geometry therefore follows later angle,
 * style or width changes only at the next bounds change.
 */
package app.decor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import log.Logger
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * 斜四边形背景
 */
open class ItalicRectDrawable : Drawable() {

    /**
     * Used as the DST_IN mask in draw, so pixels it covers keep the outline scaled by this paint's
     * alpha.
     */
    private var clipPaint: Paint = Paint().apply {
        color = Color.parseColor("#73000000")
    }
    /**
     * progress / progressMax gives the share of the width left undimmed when clipToProgress is on.
     */
    private var progressMax: Int = 100
    private var progress: Int = 0
    private var clipToProgress = false
    private var strokePaint: Paint = Paint()
    private var path: Path = Path()

    private var leftAngle: Double = 0.0
    private var leftRadians: Double = 0.0
    private var rightAngle: Double = 0.0
    private var rightRadians: Double = 0.0
    /**
     * 横向布局, 背景是否保持水平
     */
    private var alignHorizontal = true

    /**
     * The gradient ends. Both stay 0 when setColors gets equal colours, and onBoundsChange treats
     * 0 as unset.
     */
    @ColorInt
    private var colorStart = 0

    @ColorInt
    private var colorEnd = 0

    private var radius: Float = 0f

    /**
     * The ends of the straight segments, in path order: (x1, y1) starts the top edge, (x2, y2)
     * ends it, (x4, y4) ends the right side, (x6, y6) ends the bottom edge and (x8, y8) ends the
     * left side.
     */
    private var x1: Float = 0f
    private var y1: Float = 0f

    private var x2: Float = 0f
    private var y2: Float = 0f

    private var x4: Float = 0f
    private var y4: Float = 0f

    private var y6: Float = 0f
    private var x6: Float = 0f

    private var x8: Float = 0f
    private var y8: Float = 0f

    /**
     * Centres of the corner arcs: O1 is top left, O2 top right, O3 bottom right and O4 bottom
     * left.
     */
    private var ox1: Float = 0f
    private var oy1: Float = 0f

    private var ox2: Float = 0f
    private var oy2: Float = 0f

    private var ox3: Float = 0f
    private var oy3: Float = 0f

    private var ox4: Float = 0f
    private var oy4: Float = 0f

    /**
     * Arc sweeps in degrees for O1 to O4. For any angles, sweep1 plus sweep4 and sweep2 plus
     * sweep3 each come to 180.
     */
    private var sweep1: Float = 0f
    private var sweep2: Float = 0f
    private var sweep3: Float = 0f
    private var sweep4: Float = 0f

    init {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.BLACK
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = 1f
    }

    override fun draw(canvas: Canvas) {
        if (!clipToProgress) {
            canvas.drawPath(path, strokePaint)
        } else {
            canvas.saveLayer(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), strokePaint)
            canvas.drawPath(path, strokePaint)
            // Progress 30 of 100 on bounds 200 px wide gives 60, so the mask covers x from 60 to
            // 200.
            val maskWidth = 1f * bounds.width() * progress / progressMax
            val maskRectPath = Path().apply {
                moveTo(maskWidth, 0f)
                lineTo(bounds.width().toFloat(), 0f)
                lineTo(bounds.width().toFloat(), bounds.height().toFloat())
                lineTo(maskWidth, bounds.height().toFloat())
                close()
            }
            // DST_IN scales the outline under the mask by clipPaint's alpha and leaves pixels left
            // of maskWidth untouched.
            clipPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawPath(maskRectPath, clipPaint)
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    fun setAlignHorizontal(isAlign: Boolean): ItalicRectDrawable {
        this.alignHorizontal = isAlign
        return this
    }

    /**
     * @param leftAngle 左半部分
     * @param rightAngle 右半部分
     */
    fun setAngles(leftAngle: Double, rightAngle: Double): ItalicRectDrawable {
        this.leftAngle = leftAngle
        this.leftRadians = Math.toRadians(leftAngle)
        this.rightAngle = rightAngle
        this.rightRadians = Math.toRadians(rightAngle)
        return this
    }

    fun setColors(@ColorInt colorStart: Int, @ColorInt colorEnd: Int): ItalicRectDrawable {
        // Equal colours become the solid paint colour. Different ones wait for onBoundsChange,
        // which needs the bounds to build the gradient.
        if (colorStart == colorEnd) {
            Logger.debug(TAG, "setColor mPaint.color = $colorStart", 101, "_ItalicRectDrawable.kt")
            strokePaint.color = colorStart
        } else {
            Logger.debug(TAG, "setColor mColorStart=$colorStart mColorEnd=$colorEnd", 104, "_ItalicRectDrawable.kt")
            this.colorStart = colorStart
            this.colorEnd = colorEnd
        }

        return this
    }


    fun setStyle(style: Paint.Style): ItalicRectDrawable {
        strokePaint.style = style
        return this
    }

    fun setStrokeWidth(width: Float): ItalicRectDrawable {
        strokePaint.strokeWidth = width
        return this
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // A colour int of 0 counts as unset, so no shader is made when either end is 0.
        if (colorStart != 0 && colorEnd != 0) {
            Logger.info(TAG, "setColor mPaint.shader = LinearGradient(0f, 0f, ${bounds.right.toFloat()}, ${bounds.bottom.toFloat()}, $colorStart, $colorEnd, Shader.TileMode.CLAMP)", 119, "_ItalicRectDrawable.kt")
            // The gradient runs diagonally towards the bottom-right corner and holds the end
            // colours beyond it.
            strokePaint.shader = LinearGradient(0f, 0f, bounds.right.toFloat(), bounds.bottom.toFloat(), colorStart, colorEnd, Shader.TileMode.CLAMP)
        }

        val h = bounds.height()
        val w = bounds.width()

        // A fill needs no inset. A stroke moves every point inward by the stroke width.
        val stokeWidth = if (strokePaint.style == Paint.Style.FILL) 0f else strokePaint.strokeWidth
        Logger.info(TAG, "onBoundsChange bounds:$bounds height:$h stokeWidth:$stokeWidth mLeftAngle:$leftAngle mRightAngle:$rightAngle mIsAlignHorizontal:$alignHorizontal", 126, "_ItalicRectDrawable.kt")

        // Zero or negative height keeps the previous path.
        if (h > 0) {
            // 所有的点默认都是有内部色管理背景时有偏移
            // 横向布局，line1 / line5背景不参与对齐，需要补充对齐所需距离
            radius = 0.11025642f * (h - 2 * stokeWidth)
            // When alignHorizontal is false, each slanted side's points move inward by radius /
            // tan(angle), about 4 px for radius 11.03 at 70°. The angle-0 branches never add these
            // offsets, so the infinite result of dividing by tan(0) goes unused.
            val alignLineAddition1 = if (alignHorizontal) 0f else (radius / tan(leftRadians)).toFloat()
            val alignLineAddition2 = if (alignHorizontal) 0f else (radius / tan(rightRadians)).toFloat()
            // On a slanted left side the top-left corner sits right of the bottom-left one. With
            // height 100, no stroke and 70°, the radius is about 11.03, O1's arc meets the top
            // edge at x1 ≈ 40.1, and ox4 is about 11.03.
            if (this.leftAngle != 0.0) {
                x1 = stokeWidth + ((h - 2 * stokeWidth - radius) / tan(leftRadians) + radius / tan((PI - leftRadians) / 2)).toFloat() + alignLineAddition1

                x6 = stokeWidth + radius + alignLineAddition1
                x8 = stokeWidth + ((h - 2 * stokeWidth - radius) / tan(leftRadians) - radius * cos(leftRadians) / tan((PI - leftRadians) / 2)).toFloat() + alignLineAddition1
                y8 = stokeWidth + (radius * sin(leftRadians) / tan((PI - leftRadians) / 2)).toFloat()

                ox1 = stokeWidth + ((h - 2 * stokeWidth - radius) / tan(leftRadians) + radius / tan((PI - leftRadians) / 2)).toFloat() + alignLineAddition1
                ox4 = stokeWidth + radius + alignLineAddition1

                // 左下角点
                sweep1 = leftAngle.toFloat()
                sweep4 = 180f - leftAngle.toFloat()

            } else {
                // leftAngle 取0情况，使用矩形，且不参与位置矫正
                x1 = stokeWidth + radius
                // On an upright left side, both left corners get plain quarter-circle arcs, and
                // the side runs at x = stroke width.
                x6 = stokeWidth + radius
                x8 = stokeWidth.toFloat()
                y8 = stokeWidth + radius

                ox1 = stokeWidth + radius
                ox4 = stokeWidth + radius

                sweep1 = 90f
                sweep4 = 90f
            }

            if (this.rightAngle != 0.0) {
                // This mirrors the left side: the bottom-right corner moves left of the top-right
                // one, so equal angles on both sides give a parallelogram.
                x2 = stokeWidth + (w - 2 * stokeWidth) - radius - alignLineAddition2
                x4 = stokeWidth + (w - 2 * stokeWidth) - ((h - 2 * stokeWidth - radius) / tan(rightRadians) - radius * cos(rightRadians) / tan((PI - rightRadians) / 2)).toFloat() - alignLineAddition2
                y4 = stokeWidth + (h - 2 * stokeWidth) - (radius * sin(rightRadians) / tan((PI - rightRadians) / 2)).toFloat()
                ox2 = stokeWidth + (w - 2 * stokeWidth - radius) - alignLineAddition2
                ox3 = stokeWidth + (w - 2 * stokeWidth) - ((h - 2 * stokeWidth - radius) / tan(rightRadians) + radius / tan((PI - rightRadians) / 2)).toFloat() - alignLineAddition2

                // 右上角点
                sweep2 = 180f - rightAngle.toFloat()
                //右下角点
                sweep3 = rightAngle.toFloat()
            } else {
                x2 = stokeWidth + (w - 2 * stokeWidth) - radius
                x4 = stokeWidth + (w - 2 * stokeWidth)
                y4 = stokeWidth + (h - 2 * stokeWidth) - radius

                ox2 = stokeWidth + (w - 2 * stokeWidth) - radius
                ox3 = stokeWidth + (w - 2 * stokeWidth) - radius
                oy3 = stokeWidth + (h - 2 * stokeWidth) - radius

                sweep2 = 90f
                sweep3 = 90f
            }
            y1 = stokeWidth + 0f
            y2 = stokeWidth + 0f
            y6 = stokeWidth + (h - 2 * stokeWidth)
            oy1 = stokeWidth + radius
            oy2 = stokeWidth + radius
            oy3 = stokeWidth + (h - 2 * stokeWidth) - radius
            oy4 = stokeWidth + (h - 2 * stokeWidth) - radius

            Logger.info(TAG, "onBoundsChange radius:$radius X1($x1, $y1), X2($x2, $y2), X4($x4, $y4), X6($x6, $y6), X8($x8, $y8)", 180, "_ItalicRectDrawable.kt")
            Logger.info(TAG, "onBoundsChange O1($ox1, $oy1), O2($ox2, $oy2), O3($ox3, $oy3), O4($ox4, $oy4)", 181, "_ItalicRectDrawable.kt")
            Logger.info(TAG, "onBoundsChange mSweepO1:$sweep1 mSweepO2:$sweep2 mSweepO3:$sweep3 mSweepO4:$sweep4", 182, "_ItalicRectDrawable.kt")
            // The path runs clockwise from the start of the top edge, through the top-right arc,
            // right side, bottom-right arc, bottom edge, bottom-left arc, left side and top-left
            // arc.
            path.reset()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            // Each arc starts where the previous one ended: 270, then sweep2 - 90 (the same as 270
            // + sweep2), then 90, then 90 + sweep4, finishing at 270 where the path began. arcTo
            // bridges any gap with a straight segment.
            path.arcTo(createArcRect(ox2, oy2, radius), 270f, sweep2)
            path.lineTo(x4, y4)
            path.arcTo(createArcRect(ox3, oy3, radius), sweep2 - 90f, sweep3)
            path.lineTo(x6, y6)
            path.arcTo(createArcRect(ox4, oy4, radius), 90f, sweep4)
            path.lineTo(x8, y8)
            path.arcTo(createArcRect(ox1, oy1, radius), 90f + sweep4, sweep1)
            path.close()

        }
    }

    fun createArcRect(ox: Float, oy: Float, radio: Float): RectF {

        // A square of side twice the radius around the centre, so arcTo traces a circle.
        val rf = RectF(ox - radio, oy - radio, ox + radio, oy + radio)
        Logger.debug(TAG, "calRect($ox, $oy, $radio) return:$rf", 78, "_ItalicRectDrawable.kt")
        return rf
    }

    companion object {
        const val TAG = "ItalicRectDrawable"
    }

}
