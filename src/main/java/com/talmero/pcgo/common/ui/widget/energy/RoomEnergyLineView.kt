/*
 * Horizontal energy bar. A wide rounded track line runs across the middle of the padded rectangle,
 * and a narrower gradient line runs on top of it from the left edge to the progress point. Above
 * these, the description strings are spread in equal columns, with the separator string drawn at
 * each boundary between columns. All geometry comes from mProgressRectF and the progress fields
 * kept by the base class.
 */
package com.talmero.pcgo.common.ui.widget.energy

import log.Logger
import app.util2.ResourceUtil
import display.DensityUtil
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import com.talmero.pcgo.common.R
import com.talmero.pcgo.modules_api.R as ModulesR

/**
 * 线形渐变进度条设计
 */
class RoomEnergyLineView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : RoomEnergyBaseView(context, attr, defStyle, "Line") {

    private val textPaint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtil.sp2px(context, 8f).toFloat()
        color = ResourceUtil.getColor(ModulesR.color.Z)
        textAlign = Paint.Align.CENTER
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = DensityUtil.dp2px(context, 12f).toFloat()
        color = mStartColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = DensityUtil.dp2px(context, 16f).toFloat()
        color = 0xFF1E1F29.toInt()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    override fun drawContent(canvas: Canvas) {
        drawProgressBar(canvas)
        drawDescText(canvas)
    }

    private fun drawProgressBar(canvas: Canvas) {
        // The progress end point is a linear share of the width; for example, progress 30 of 100
        // on a 200 px bar ends at left + 60 px.
        val right = mProgressRectF.run { left + width() * (mProgress.toFloat() / mMaxPrograss) }
        // The gradient spans only the filled part, so its blend covers the last 40% of the fill
        // whatever the progress. For example, a 60 px fill keeps the start colour for its first 36
        // px.
        val shader: Shader = LinearGradient(
            mProgressRectF.left,
            mProgressRectF.top + mProgressRectF.height() / 2,
            right,
            mProgressRectF.top + mProgressRectF.height() / 2,
            intArrayOf(mStartColor, mEndColor),
            floatArrayOf(0.6f, 1f),
            Shader.TileMode.CLAMP
        )
        progressPaint.shader = shader
        // The track is drawn first so the progress line paints over it. The 16dp track stroke
        // around the 12dp progress stroke leaves a 2dp rim on each side.
        canvas.drawLine(
            mProgressRectF.left,
            mProgressRectF.top + mProgressRectF.height() / 2,
            mProgressRectF.right,
            mProgressRectF.top + mProgressRectF.height() / 2,
            trackPaint
        )
        canvas.drawLine(
            mProgressRectF.left,
            mProgressRectF.top + mProgressRectF.height() / 2,
            right,
            mProgressRectF.top + mProgressRectF.height() / 2,
            progressPaint
        )
    }

    private fun drawDescText(canvas: Canvas) {
        if (mDescList.isNullOrEmpty().not()) {
            val separator = ResourceUtil.getString(R.string.B2)
            textPaint.getTextBounds(separator, 0, separator.length, Rect())
            val baseline = textPaint.fontMetrics.run {
                // This centres the font's top-to-bottom box on the rectangle's centre line. For
                // example, with top -10 and bottom 3 the offset is -3 + 6.5 = 3.5 px below the
                // centre.
                val offset = -bottom + (bottom - top) / 2
                mProgressRectF.centerY() + offset
            }
            // Each description gets an equal column, and centre alignment places each text at the
            // middle of its column. For example, 4 strings on a 200 px bar put texts at 25, 75,
            // 125 and 175 px from the left, and separators at 50, 100 and 150 px, with none before
            // index 0.
            val splitWidth = mProgressRectF.width() / mDescList.size
            val start0 = mProgressRectF.left + splitWidth / 2
            val dividerStart = mProgressRectF.left
            mDescList.forEachIndexed { index, s0 ->
                val w = splitWidth * index
                canvas.drawText(s0, 0, s0.length, start0 + w, baseline, textPaint)
                if (index > 0) {
                    canvas.drawText(separator, 0, separator.length, dividerStart + w, baseline, textPaint)
                }
            }
        } else {
            Logger.w(TAG, "drawProgressText return, cause mDescList is null or empty", 42, "_RoomEnergyLineView.kt")
        }
    }
}
