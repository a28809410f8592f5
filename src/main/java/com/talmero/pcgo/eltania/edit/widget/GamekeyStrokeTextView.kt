/*
 * Draws a text view that can paint an outline under its text. After setOutlineEnable(true), each
 * draw first strokes the text with strokePaint and then lets the superclass draw the normal fill
 * on top. The view also copies its text, typeface, measure specs, layout bounds and layout params
 * into a separate TextView kept in outlineView.
 */
package com.talmero.pcgo.eltania.edit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.keyconfig.util.KeyTextStyle

open class GamekeyStrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    private val strokeWidth = KeyTextStyle.strokeWidth
    private val strokeColor = KeyTextStyle.strokeColor

    /**
     * Built on the first outlined draw from the view's paint at that moment. Only textSize is
     * refreshed on later draws, so other paint changes made after that are not picked up.
     */
    private val strokePaint: TextPaint by lazy {
        TextPaint().apply {
            textSize = paint.textSize
            typeface = this@GamekeyStrokeTextView.typeface
            flags = paint.flags
            alpha = paint.alpha
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@GamekeyStrokeTextView.strokeWidth
        }
    }

    private var outlineView: TextView? = null

    override fun onDraw(canvas: Canvas) {
        if (outlineView != null) {
            val text = text.toString()
            strokePaint.textSize = textSize
            val baseLine = baseline
            // Only draw the outline once the baseline is valid
            if (baseLine >= 0) {
                val textWidth = strokePaint.measureText(text)
                // Centres the stroke horizontally; for example, a view 200 wide with text 120 wide
                // gives left = 40.
                val left = (width - textWidth) / 2

                canvas.drawText(text, left, baseLine.toFloat(), strokePaint)
            }
        }
        super.onDraw(canvas)
    }

    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        outlineView?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        outlineView?.let {
            val txt = it.text
            // Copies text and typeface only when the text differs, then asks for a redraw; the
            // measure below always runs.
            if (txt == null || txt != text) {
                it.text = text
                it.typeface = typeface
                postInvalidate()
            }
            it.measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        outlineView?.layoutParams = params
    }

    /**
     * Only ever creates the extra view; passing false leaves an earlier one in place.
     */
    fun setOutlineEnable(enable: Boolean) {
        if (enable) {
            outlineView = TextView(context)
        }
    }
}
