package transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the chosen corners of the bitmap with radius px, after
 * insetting the picture by margin px on every side.
 */
class RoundedCornersTransform @JvmOverloads constructor(
    private val radius: Int,
    private val margin: Int,
    private val corner: Corner = Corner.ALL
) : BitmapTransformation() {

    enum class Corner { ALL, TOP_LEFT, TOP_RIGHT }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = radius.toFloat()
        val radii = when (corner) {
            Corner.ALL -> floatArrayOf(r, r, r, r, r, r, r, r)
            Corner.TOP_LEFT -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, 0f, 0f)
            Corner.TOP_RIGHT -> floatArrayOf(0f, 0f, r, r, 0f, 0f, 0f, 0f)
        }
        val path = Path()
        path.addRoundRect(
            RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat()),
            radii, Path.Direction.CW
        )
        val canvas = Canvas(result)
        canvas.drawPath(path, paint)
        canvas.setBitmap(null)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.RoundedCornersTransform($radius,$margin,$corner)".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) =
        other is RoundedCornersTransform && other.radius == radius && other.margin == margin && other.corner == corner

    override fun hashCode() = (radius * 31 + margin) * 31 + corner.hashCode()
}
