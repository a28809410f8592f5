/*
 * Extends the standard seek bar by drawing small dots at each step position beyond the current
 * progress, on top of the normal bar. setScaleEnable turns the dots on or off and redraws at once.
 */
package com.talmero.pcgo.eltania.edit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.dalvenix.core.app.BaseApp

internal class GamekeySeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(
    context, attrs, defStyleAttr
) {

    private val dotPaint: Paint = Paint()
    private var scaleEnabled = true

    // 2dp converted to pixels
    private val dotRadius =
        (2 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt().toFloat()

    init {
        dotPaint.apply {
            isAntiAlias = true
            color = 0xFF2C3445.toInt()
        }
    }

    private fun drawDots(canvas: Canvas) {
        // With max below 2 there are too few steps to mark, so no dots are drawn.
        if (max < 2) {
            return
        }
        canvas.save()
        val stepX = (width - paddingLeft - paddingRight).toFloat() / max
        // Only steps after the progress get a dot. With max 5 and progress 2, dots go at steps 3,
        // 4 and 5, each stepX further right from the left padding, on the vertical centre line.
        val area = progress + 1..max
        for (step in area) {
            val posX = paddingLeft + (step * stepX)
            val posY = height shr 1
            canvas.drawCircle(posX, posY.toFloat(), dotRadius, dotPaint)
        }
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (scaleEnabled) {
            drawDots(canvas)
        }
    }

    fun setScaleEnable(enable: Boolean) {
        scaleEnabled = enable
        invalidate()
    }
}
