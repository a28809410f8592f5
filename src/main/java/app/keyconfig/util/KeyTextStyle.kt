/*
 * Shared key-drawing metrics taken from resources and display density, plus helpers that scale,
 * fit and outline text on key views. Every value is computed once when the object is first used,
 * so BaseApp.getContext() must already return a context by then. The fitting helpers lower a
 * paint's text size in steps of about 1sp until the text fits, stopping at about 3sp, and return
 * the size they settle on.
 */
package app.keyconfig.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import app.util2.ResourceUtil
import com.talmero.pcgo.eltania.R
import com.dalvenix.core.app.BaseApp

object KeyTextStyle {
    /**
     * Each dimension comes back through getDimen as the resource's raw float, with no density
     * conversion applied here.
     */
    val keyRadiusLarge = getDimen(R.dimen.key_radius_large)
    val keyRadiusSmall = getDimen(R.dimen.key_radius_small)
    val keyPaddingLarge = getDimen(R.dimen.key_padding_large)
    val keyTextSizeLarge = getDimen(R.dimen.key_text_size_large)
    val keyStrokeSmall = getDimen(R.dimen.key_stroke_small)
    val keyOffsetLarge = getDimen(R.dimen.key_offset_large)
    val keyPadding = getDimen(R.dimen.key_padding)
    val keyTextSizeSmall = getDimen(R.dimen.key_text_size_small)
    val keyPaddingSmall = getDimen(R.dimen.key_padding_small)

    /**
     * Half a dp in pixels, for example 1.5 at density 3.
     */
    val strokeWidth = 0.5f * BaseApp.getContext().resources.displayMetrics.density
    val strokeColor = ResourceUtil.getColor(R.color.key_text_stroke)
    /**
     * 小按键文字尺寸（字体大小）
     */
    private val smallTextSize =
        (10 * BaseApp.getContext().resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
    /**
     * 大按键文字尺寸（字体大小）
     */
    private val largeTextSize =
        (13 * BaseApp.getContext().resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
    /**
     * 文字尺寸缩放的参考基准
     */
    private val maxTextWidth =
        (85 * BaseApp.getContext().resources.displayMetrics.density + 0.5f).toInt().toFloat()

    // The key views and painters read the values above in call form, and the scaling, fitting and
    // outline helpers below as plain calls; keyOffsetLarge is the large-side stroke scale.
    @JvmName("keyRadiusLargeOf") fun getKeyRadiusLarge() = keyRadiusLarge
    @JvmName("keyRadiusSmallOf") fun getKeyRadiusSmall() = keyRadiusSmall
    @JvmName("keyPaddingLargeOf") fun getKeyPaddingLarge() = keyPaddingLarge
    @JvmName("keyTextSizeLargeOf") fun getKeyTextSizeLarge() = keyTextSizeLarge
    @JvmName("keyStrokeSmallOf") fun getKeyStrokeSmall() = keyStrokeSmall
    fun getKeyStrokeLarge() = keyOffsetLarge
    @JvmName("keyPaddingOf") fun getKeyPadding() = keyPadding

    /**
     * Scales the large text size by width against the 85dp reference. At density and scaledDensity
     * 2, largeTextSize is 26 and maxTextWidth is 170, so width 85 gives 85 * 26 / 170 = 13.
     */
    fun scaleLargeTextSize(width: Int): Float = width.largeTextSize()

    /**
     * The same proportion with the 10sp size: at those densities, width 85 gives 85 * 20 / 170 =
     * 10.
     */
    fun scaleSmallTextSize(width: Int): Float = width.smallTextSize()

    /**
     * Number parameters let Java callers pass int or float values; both are converted to Float
     * before fitting.
     */
    fun fitTextSize(paint: Paint, text: String, maxTextSize: Number, maxWidth: Number): Float =
        paint.fitTextSize(text, maxTextSize.toFloat(), maxWidth.toFloat())

    @JvmName("fitTextHeightOf")
    fun fitTextHeight(paint: Paint, maxTextSize: Float, maxHeight: Int): Float = paint.fitTextHeight(maxTextSize, maxHeight)

    @JvmName("drawOutlinedTextOn")
    fun drawOutlinedText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) =
        canvas.drawOutlinedText(text, x, y, paint)

    /**
     * Each call returns a new Paint, so callers can change one without affecting the others.
     */
    fun createPhysicalRegionPaint(): Paint = createFillPaint()

    @JvmStatic
    fun createFillPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = ResourceUtil.getColor(R.color.key_fill)
        paint.style = Paint.Style.FILL
        return paint
    }

    fun createTextPaint(): TextPaint {
        val paint = TextPaint().apply {
            isAntiAlias = true
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        return paint
    }

    /**
     * The stroke is drawn first and the fill over it, so the fill hides the inner half of the
     * stroke and only an outline outside the glyphs stays visible. The colour is restored
     * afterwards, but the style ends as FILL and strokeWidth as 0 whatever they were before.
     */
    fun Canvas.drawOutlinedText(text: String, x: Float, y: Float, paint: Paint) {
        val color = paint.color
        // --------------- 先绘制描边 ---------------
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        drawText(text, x, y, paint)
        // --------------- 绘制文字 ---------------
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        paint.color = color
        drawText(text, x, y, paint)
    }

    fun getDimen(id: Int): Float {
        val tv = TypedValue()
        BaseApp.getContext().resources.getValue(id, tv, true)
        return tv.float
    }

    /**
     * 按参考基准比例缩放字号
     */
    fun Int.largeTextSize() = this * largeTextSize / maxTextWidth

    fun Int.smallTextSize() = this * smallTextSize / maxTextWidth

    /**
     * 文字适配高度（以文字top到descent为高度），如果超出，则逐步缩小字号
     */
    fun Paint.fitTextHeight(maxTextSize: Float, maxHeight: Int): Float {
        var suitTextSize = maxTextSize
        // Step and floor are 1sp and 3sp rounded to pixels, for example 2 and 6 at scaledDensity
        // 2.
        val step =
            (1 * BaseApp.getContext().resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
        val minTextSize =
            (3 * BaseApp.getContext().resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()

        // The first check uses the paint's current text size, not maxTextSize.
        var textHeight = Math.ceil((fontMetrics.descent - fontMetrics.top).toDouble())
        while (textHeight.toInt() > maxHeight) { // 超出区域的高度
            suitTextSize -= step
            if (suitTextSize > minTextSize) { // 区间内继续缩小尺寸
                textSize = suitTextSize
                textHeight =
                    Math.ceil((fontMetrics.descent - fontMetrics.top).toDouble())
            } else { // 跳出循环
                suitTextSize = minTextSize
                break
            }
        }
        return suitTextSize
    }

    /**
     * 文字适配宽度，如果超出，则逐步缩小字号
     *
     * @param text        文字内容
     * @param maxTextSize 最大字号
     * @param maxWidth    文字区域的宽度
     */
    fun Paint.fitTextSize(text: String, maxTextSize: Float, maxWidth: Float): Float {
        var suitTextSize = maxTextSize
        val step =
            (1 * BaseApp.getContext().resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()
        val minTextSize =
            (3 * BaseApp.getContext().resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()

        // At scaledDensity 2 with maxTextSize 26, text too wide at 26 but fitting at 24 leaves the
        // paint at 24 and returns 24. Once a step would reach 6 or less, 6 is returned.
        textSize = suitTextSize
        var textWidth = measureText(text)
        while (textWidth > maxWidth) { // 超出区域的宽度
            suitTextSize -= step
            if (suitTextSize > minTextSize) { // 区间内继续缩小尺寸
                textSize = suitTextSize
                textWidth = measureText(text)
            } else { // 跳出循环
                suitTextSize = minTextSize
                break
            }
        }
        return suitTextSize
    }
}
