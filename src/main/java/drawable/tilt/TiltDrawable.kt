/*
 * Fills a slanted four-sided strip with a solid color resolved once from solidColorRes at
 * construction. draw() builds the shape as a fresh Path inside a layer the size of the bounds,
 * offset horizontally by tiltWidth. setAlpha and setColorFilter ignore their arguments.
 */
package drawable.tilt

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes

import com.talmero.pcgo.modules_api.R
import com.dalvenix.core.app.BaseApp

import app.util2.ResourceUtil

/**
 * 斜条形状的背景
 */
class TiltDrawable(
    @ColorRes private val solidColorRes: Int = R.color.A,
    private val tiltWidth: Float = BaseApp.gContext.resources.displayMetrics.density * 2f + 0.5f,
    private val radius: Float = BaseApp.gContext.resources.displayMetrics.density * 4f + 0.5f,
) : Drawable() {
    private val paint = Paint()

    init {
        paint.run {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = ResourceUtil.getColor(solidColorRes)
        }
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // The vertices for width 100, height 20 and tiltWidth 6.5 are (6.5,0), (100,0), (93.5,20)
        // and (0,20), which leaves transparent triangles at two corners.
        Path().run {
            //起始点
            moveTo(tiltWidth, 0f)
            lineTo(width.toFloat(), 0f)
            lineTo(width - tiltWidth, height.toFloat())
            lineTo(0f, height.toFloat())
            close()
            canvas.drawPath(this, paint)
        }
        // This pairs with the saveLayer above and composites the layer back onto the canvas.
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.UNKNOWN
}
