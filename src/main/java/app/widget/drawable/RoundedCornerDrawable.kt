/*
 * Draws a placeholder bitmap centered over a filled rounded rectangle. create loads the bitmap and
 * sets per-corner radii, onBoundsChange records the area, and draw fills the rounded path and then
 * paints the bitmap through a matrix that scales and centers it. One Paint serves both, so
 * setAlpha and setColorFilter affect the fill and the image alike.
 */
package app.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.talmero.pcgo.dywidgets.R
import com.dalvenix.core.app.BaseApp
import kotlin.math.min

class RoundedCornerDrawable : Drawable() {

    /**
     * Draw does nothing until onBoundsChange sets this.
     */
    private var bounds: Rect? = null
    private val paint: Paint
    private var path: Path
    private val matrix: Matrix
    private val clipRect: RectF

    /**
     * Eight values in Path order, an x and a y for each corner; draw requires this to be non-null.
     */
    private var radii: FloatArray? = null
    private var bitmap: BitmapDrawable? = null

    companion object {
        /**
         * Returns a drawable with its bitmap and radii set, ready to draw once it receives bounds.
         */
        @JvmStatic
        fun create(radiusArray: IntArray?): RoundedCornerDrawable {
            val drawable = RoundedCornerDrawable()
            drawable.loadBitmap()
            drawable.setRadii(radiusArray)
            return drawable
        }
    }

    fun loadBitmap() {
        if (bitmap == null) {
            bitmap = BaseApp.getContext().resources.getDrawable(R.drawable.placeholder_image) as BitmapDrawable
        }
    }

    init {
        paint = Paint()
        paint.color = -0xcbc69d
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        path = Path()
        matrix = Matrix()
        clipRect = RectF()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds ?: return
        val bmp = bitmap
        if (bmp == null || bmp.bitmap.width < 1 || bmp.bitmap.height < 1) return
        val radius: Int
        val bitmapW: Int
        val bitmapH: Int
        val halfW: Int
        val halfH: Int
        var scale: Float

        bitmapW = bmp.bitmap.width
        bitmapH = bmp.bitmap.height

        // The bitmap fits into 4/7 of the shorter side, centered, and is never scaled up
        radius = (min(bounds.width(), bounds.height()) * 0.5714286f).toInt()
        halfW = bitmapW / 2
        halfH = bitmapH / 2

        // Scale comes from the width only and is capped at 1; e.g. bounds of 140x70 give a radius
        // of 40, so an 80px-wide bitmap is drawn at 0.5.
        scale = radius / bitmapW.toFloat()
        scale = if (scale < 1) scale else 1f

        matrix.reset()
        matrix.postScale(scale, scale, halfW.toFloat(), halfH.toFloat())
        // Scaling pivots on the bitmap center, and this moves that center to the center of the
        // bounds.
        matrix.postTranslate(bounds.left + bounds.width() / 2 - halfW.toFloat(), bounds.top + bounds.height() / 2 - halfH.toFloat())

        clipRect.set(bounds)
        path.reset()
        // Throws if setRadii was never called; create always calls it.
        path.addRoundRect(clipRect, radii!!, Path.Direction.CW)
        canvas.drawPath(path, paint)
        canvas.drawBitmap(bmp.bitmap, matrix, paint)
    }

    fun setRadii(radii: IntArray?) {
        if (radii != null) {
            // Input order is top-left, top-right, bottom-left, bottom-right (indices 0 to 3),
            // reordered clockwise as Path expects; the array needs at least four entries.
            this.radii = floatArrayOf(
                radii[0].toFloat(), radii[0].toFloat(),
                radii[1].toFloat(), radii[1].toFloat(),
                radii[3].toFloat(), radii[3].toFloat(),
                radii[2].toFloat(), radii[2].toFloat()
            )
        } else {
            this.radii = floatArrayOf(
                0f, 0f,
                0f, 0f,
                0f, 0f,
                0f, 0f
            )
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = 0

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The bitmap loads only for non-empty bounds, but the bounds are stored either way.
        if (bounds.width() > 0 && bounds.height() > 0) {
            loadBitmap()
        }
        this.bounds = bounds
    }
}
