package com.talmero.pcgo.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Draws outlined text by rendering the text twice each frame: first as a rounded stroke in the
 * configured color and width, then as a normal fill in the original text colors on top. setStroke
 * supplies the outline settings, and measuring enlarges the view so the stroke fits.
 */
open class CommonStrokeTextView : AppCompatTextView {
    private var strokeMiter = 0f
    private var strokeWidth = 0f
    private var strokeColor = 0
    /**
     * Does not request a redraw or relayout itself; the values are used on the next measure and
     * draw.
     */
    fun setStroke(color: Int, miter: Float, width: Float) {
        strokeColor = color
        strokeMiter = miter
        strokeWidth = width
    }

    override fun onDraw(canvas: Canvas) {
        // The color state list is saved so the fill pass can restore it after the stroke pass
        // overwrites the text color.
        val textColor = textColors
        val tp: Paint = paint
        tp.setStyle(Paint.Style.STROKE)
        tp.setStrokeJoin(Paint.Join.ROUND)
        tp.setStrokeMiter(strokeMiter)
        setTextColor(strokeColor)
        tp.setStrokeWidth(strokeWidth)
        super.onDraw(canvas)
        // The fill pass reuses the same Paint, so its style must be switched back before drawing
        // again.
        tp.setStyle(Paint.Style.FILL)
        setTextColor(textColor)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (strokeWidth>0) {
            // Adds the stroke on each side, for example a stroke width of 3f adds 6 px to both
            // measured width and height.
            setMeasuredDimension(measuredWidth+(2*strokeWidth).toInt(), measuredHeight+(2*strokeWidth).toInt())
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyle:Int):super(context, attrs, defStyle) {
    }
}
