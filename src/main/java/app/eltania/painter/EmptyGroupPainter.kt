/*
 * Draws a key group that has no content. It fills a background circle through GroupPainterHelper,
 * strokes an outline over it, and centres a string resource inside. One Paint is reused for all
 * three steps, so each step sets the color and style it needs before drawing.
 */
package app.eltania.painter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import log.Logger
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.app.BaseApp
import pelbevio.nano.Gameconfig

class EmptyGroupPainter(index: Int) : BaseGroupPainter(index) {

    /**
     * Holds the color passed below as the background fill color.
     */
    private val ringSize = GroupPainterHelper.getColorDefault()
    private val textColor = ResourceUtil.getColor(R.color.t)
    private val paint = Paint().apply {
        this.isAntiAlias = true
        strokeWidth = 2f
        // Scales the 13 by screen density, so density 2 gives a 26-pixel text size.
        textSize = 13f * BaseApp.getContext().resources.displayMetrics.density
    }

    override fun draw(
        view: View,
        canvas: Canvas,
        keySize: Int,
        keyModel: Gameconfig.KeyModel,
        curFingerPos: Int,
        bmpTouchBallNormal: Bitmap,
        bmpTouchBallSelect: Bitmap,
        isDrawActive: Boolean
    ) {
        Logger.debug(tag, "onDraw << Empty >>")

        val centerX = view.getHalfWidth()
        val centerY = view.getHalfHeight()
        // The smaller half-size keeps the circle inside the view. For example, 120x80 gives
        // centers 60 and 40, so the radius is 40.
        val radius = centerX.coerceAtMost(centerY)

        // 背景
        GroupPainterHelper.drawOuterCircleFill(
            dx = centerX,
            dy = centerY,
            radius = radius,
            canvas = canvas,
            paint = paint,
            bgColor = ringSize
        )
        // 外圈
        paint.color = GroupPainterHelper.getLineColor()
        // STROKE draws only the outline over the fill. Without it, the circle would be painted
        // solid in the line color.
        paint.style = Paint.Style.STROKE
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint)

        // text
        val text = ResourceUtil.getString(R.string.u)
        paint.color = textColor
        // Resets to FILL so the text is filled and not outlined by the style left from the ring.
        paint.style = Paint.Style.FILL
        val strWidth = paint.measureText(text)
        // ascent is negative and descent positive, so with ascent -20 and descent 5 this gives 15.
        // The baseline then goes 7.5 below the centre so the glyphs sit centred.
        val strHeight = Math.abs(paint.ascent() + paint.descent())
        val padding = 2
        // padding is a divisor of 2 that halves the text size. These offsets use the measured view
        // size, while the circle uses the layoutParams size.
        canvas.drawText(
            text,
            (view.width shr 1) - strWidth / padding,
            (view.height shr 1) + strHeight / padding,
            paint
        )

    }

}
