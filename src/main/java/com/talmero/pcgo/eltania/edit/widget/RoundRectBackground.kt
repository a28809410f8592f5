/*
 * A Drawable that paints one round rect over its bounds: an optional fill whose colour follows the
 * checked state, plus an outline drawn only while checked and inset by half its width. The setters
 * return the drawable so calls can be chained, and each change invalidates it so the host redraws.
 * The alpha given to setAlpha scales both colours.
 */
package com.talmero.pcgo.eltania.edit.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.util2.ResourceUtil
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.eltania.R

/**
 * The rounded background of the key-edit options: a filled and/or outlined round rect over the
 * bounds, drawn in the active colours while checked (selected).
 */
class RoundRectBackground : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var radius = 0f
    private var strokeEnabled = false
    private var fillEnabled = true
    private var checked = false
    private var drawAlpha = 255
    /**
     * The outline is one density-independent pixel wide; density is the pixel count of 1dp, so the
     * outline is 3 pixels where density is 3.0.
     */
    private val strokeWidth = BaseApp.getContext().resources.displayMetrics.density

    fun setRadius(radius: Int): RoundRectBackground {
        this.radius = radius.toFloat()
        invalidateSelf()
        return this
    }

    fun setStrokeEnabled(enabled: Boolean): RoundRectBackground {
        strokeEnabled = enabled
        invalidateSelf()
        return this
    }

    fun setFillEnabled(enabled: Boolean): RoundRectBackground {
        fillEnabled = enabled
        invalidateSelf()
        return this
    }

    fun setChecked(checked: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        invalidateSelf()
    }

    fun setSelected(selected: Boolean) = setChecked(selected)

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        if (fillEnabled) {
            paint.style = Paint.Style.FILL
            paint.color = ResourceUtil.getColor(if (checked) R.color.game_key_arc_selected else R.color.game_key_center_bg)
            // The colour's own alpha is scaled by drawAlpha. For example, a colour with alpha 200
            // drawn after setAlpha(128) ends up at 200*128/255 = 100 in integer math.
            paint.alpha = paint.alpha * drawAlpha / 255
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        // The outline shows only on the checked item.
        if (strokeEnabled && checked) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = ResourceUtil.getColor(R.color.game_key_line_active)
            paint.alpha = paint.alpha * drawAlpha / 255
            // A stroke is centred on its path, so insetting by half its width keeps the whole
            // outline inside the bounds. This changes rect, which draw resets from the bounds each
            // time it starts.
            val half = strokeWidth / 2
            rect.inset(half, half)
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
