/*
 * Circular energy gauge. drawContent rotates the canvas -90 degrees about the centre, then draws
 * 60 tick marks on the outer edge, a full track circle and a gradient progress arc. It rotates
 * back and draws a centred label picked from the description list. onSizeChanged rescales text
 * size and stroke widths from the radius the base class sets, and it insets the arc rectangle
 * inside the tick ring.
 */
package com.talmero.pcgo.common.ui.widget.energy

import log.Logger
import display.DensityUtil
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import numeric.FloatMath as RangeUtil
import com.talmero.pcgo.common.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * @desc  圆形渐变进度条设计
 */
class RoomEnergyCircleView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : RoomEnergyBaseView(context, attr, defStyle, "Circle") {

    companion object {}

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = DensityUtil.dp2px(context, 0.5f).toFloat()
        color = Color.WHITE
        strokeCap = Paint.Cap.BUTT
        typeface = ResourcesCompat.getFont(context, R.font.b)
    }

    /**
     * 定义刻度画笔
     */
    private val filledTickPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DensityUtil.dp2px(context, 1f).toFloat()
        color = mStartColor
        strokeCap = Paint.Cap.BUTT
    }

    /**
     * 定义刻度画笔
     */
    private val emptyTickPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DensityUtil.dp2px(context, 1f).toFloat()
        color = 0xFF848382.toInt()
        strokeCap = Paint.Cap.BUTT
    }

    /**
     * 定义最外层圆弧画笔
     */
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = mStartColor
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * 定义圆弧底色画笔
     */
    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0x80848382.toInt()
        strokeCap = Paint.Cap.BUTT
    }

    override fun drawContent(canvas: Canvas) {
        // The rotation makes angle 0 point to the top for both ticks and arc, and it is undone
        // before the text so the label stays upright.
        canvas.rotate(-90f, mCenterX, mCenterY)
        drawTicks(canvas)
        drawProgressArc(canvas)
        canvas.rotate(90f, mCenterX, mCenterY)
        drawProgressText(canvas)
    }

    /**
     * draw progress arc
     */
    private fun drawProgressArc(canvas: Canvas) {
        //画底圆
        canvas.drawArc(mProgressRectF, 0F, 360F, false, trackPaint)
        // 画进度
        val sweepAngle = 360f * mProgress / mMaxPrograss  // progress 的百分比转为 sweepAngle
        // 创建 SweepGradient 渐变器
        val sweepGradient = SweepGradient(
            mCenterX, mCenterY, intArrayOf(mStartColor, mEndColor), floatArrayOf(0.875f, 1f)
        )
        // 设置变换矩阵
        val matrix = Matrix()
        // Rotating the gradient moves its colour blend, which covers the last eighth of a turn, to
        // end exactly at the arc's tail. For example, at 50% the sweep is 180 degrees and the
        // blend covers 135 to 180 degrees.
        matrix.setRotate(
            sweepAngle, mCenterX, mCenterY  // 让渐变从sweepAngle处开始，这样就能对齐进度的尾部
        )
        // A new shader is built on every draw, so it always follows the current progress.
        sweepGradient.setLocalMatrix(matrix)
        progressPaint.shader = sweepGradient
        // 在 canvas 上绘制圆弧
        canvas.drawArc(
            mProgressRectF, 0F, sweepAngle, false, progressPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 自适应文字大小：56dp 的控件对应 15sp 的文字
        val textRatio = DensityUtil.dp2px(context, 56f).toFloat() / DensityUtil.sp2px(context, 15f)
        // Text size scales with the diameter. For example, a 112dp-wide gauge gets about 30sp
        // text.
        textPaint.textSize = mRadius * 2 / textRatio
        // 自适应画笔宽度：56dp 的控件对应 1dp 的画笔
        val thinRatio = DensityUtil.dp2px(context, 56f).toFloat() / DensityUtil.dp2px(context, 1f)
        val thinWidth = mRadius * 2 / thinRatio
        progressPaint.strokeWidth = thinWidth
        trackPaint.strokeWidth = thinWidth
        // 自适应进度画笔宽度：56dp 的控件对应 3dp 的画笔
        val progressRatio = DensityUtil.dp2px(context, 56f).toFloat() / DensityUtil.dp2px(context, 3f)
        val progressWidth = mRadius * 2 / progressRatio
        // These widths are the ones that take effect for both arc and track: for a 200 px
        // diameter, the stroke is 200 / (56/3), about 10.7 px.
        progressPaint.strokeWidth = progressWidth
        trackPaint.strokeWidth = progressWidth

        // super.onSizeChanged has just reset mProgressRectF, so the inset is applied once per size
        // change and does not pile up. With a radius of 100 px, the margin is 15 px and the inset
        // is about 20.4 px, so the outer edge of the arc stroke sits 15% in from the ticks at the
        // edge.
        val margin = mRadius - mRadius * 0.85f
        val inset = progressWidth / 2 + margin
        mProgressRectF.inset(inset, inset)
    }

    /**
     * draw ticks and empty area
     */
    private fun drawTicks(canvas: Canvas) {
        val tickLength = DensityUtil.dp2px(context, 1.5f).toFloat()
        val outerRadius = mRadius
        val innerRadius = mRadius - tickLength
        // Progress maps to 60 ticks and truncates. For example, 37 of 100 gives 22.2, which
        // becomes 22 filled ticks, and progress above the total fills all 60.
        val filledTickCount = (60 * (mProgress.toFloat() / mMaxPrograss)).toInt()

        // 绘制刻度线
        for (i in 0 until 60) {
            // 每个刻度相隔 -6°（弧度）
            val angle = (i * -0.10471976f).toDouble()
            // Each step is -6 degrees in radians and y is subtracted, so on screen the ticks run
            // clockwise. With the canvas turned, tick 0 is at the top, matching where the arc
            // starts.
            val startX = mCenterX + cos(angle).toFloat() * innerRadius
            val startY = mCenterY - sin(angle).toFloat() * innerRadius
            val endX = mCenterX + cos(angle).toFloat() * outerRadius
            val endY = mCenterY - sin(angle).toFloat() * outerRadius
            if (i < filledTickCount) {
                // 画已填充的刻度
                canvas.drawLine(startX, startY, endX, endY, filledTickPaint)
            } else {
                // 画未填充的虚心刻度
                canvas.drawLine(startX, startY, endX, endY, emptyTickPaint)
            }
        }
    }

    /**
     * draw progress text
     */
    private fun drawProgressText(canvas: Canvas) {
        // With fewer than four descriptions no label is drawn, which includes the state before the
        // first update, when the list is empty.
        if (mDescList.size < 4) {
            Logger.w(TAG, "drawTextProgress return, cause mDescList.size < 4", 146, "_RoomEnergyCircleView.kt")
            return
        }
        // The integer percentage is clamped to 0..100. For example, 74 of 100 gives 74, which
        // picks mDescList[1]. Below 25, the fixed text 0% is shown, and only a full total reaches
        // mDescList[3].
        val p = RangeUtil.min(RangeUtil.max(0, mProgress * 100 / mMaxPrograss), 100)
        val text = when {
            p < 25 -> "0%"
            p < 50 -> mDescList[0]
            p < 75 -> mDescList[1]
            p < 100 -> mDescList[2]
            else -> mDescList[3]
        }
        val textWidth = textPaint.measureText(text)
        val ascent = textPaint.fontMetrics.ascent

        // The text is centred horizontally, and the baseline is moved down by half the (negative)
        // ascent so the text sits roughly centred vertically.
        canvas.drawText(
            text, mCenterX - textWidth / 2, mCenterY - ascent / 2, textPaint
        )
    }
}
