/*
 * Draws a white 270-degree arc inset by its stroke width. While spinning, onDraw advances the
 * start angle by 8 degrees and requests the next frame itself, which keeps the loop going.
 * startSpinning starts the loop. stopSpinning ends it and resets the angle, after which the view
 * draws nothing.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A loading spinner: an arc that turns while spinning. */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f * resources.displayMetrics.density
        color = 0xFFFFFFFF.toInt()
    }
    private val bounds = RectF()
    private var angle = 0f
    private var spinning = false

    fun startSpinning() {
        spinning = true
        invalidate()
    }

    fun stopSpinning() {
        spinning = false
        angle = 0f
        invalidate()
    }

    fun isSpinning(): Boolean = spinning

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!spinning) return
        val inset = paint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, angle, 270f, false, paint)
        // One full turn takes 45 frames, since 8 × 45 = 360.
        angle = (angle + 8f) % 360f
        postInvalidateOnAnimation()
    }
}
