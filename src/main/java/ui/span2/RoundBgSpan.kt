/*
 * Draws text over a filled round-cornered rectangle in bgColor. getSize stores the measured text
 * width plus twice the radius in width, and draw reads that field, so draw depends on getSize
 * having run first for the same range. The rectangle reaches point.x past that width on each side
 * and spans the font's ascent to descent.
 */
package ui.span2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundBgSpan(val bgColor: Int, val radius: Float, val point: Point) : ReplacementSpan() {
    private var width: Int = 0
    private var rect: RectF = RectF()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (text.isNullOrEmpty()) {
            return
        }

        //将目标画笔颜色设置成需要的背景颜色
        val oldColor = paint.color
        paint.color = bgColor

        paint.isAntiAlias=true

        //绘制背景矩形
        val y2 = y.toFloat()
        rect = RectF(x - point.x, y2 + paint.ascent(), x + width + point.x, y2 + paint.descent())
        canvas.drawRoundRect(rect, radius, radius, paint)

        //恢复画笔颜色
        paint.color = oldColor
        //绘制文本
        canvas.drawText(text, start, end, x + radius, y2, paint)

    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (text.isNullOrEmpty()) {
            return 0
        }

        // Example: text measuring 40.0px with radius 6 gives width 52; draw offsets the text by
        // radius, leaving 6px of padding on each side.
        width = (paint.measureText(text, start, end) + 2 * radius).toInt()
        return width
    }
}
