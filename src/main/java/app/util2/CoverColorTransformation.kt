/*
 * Glide transformation that copies the loaded bitmap and paints a vertical gradient over its
 * bottom part, in a color picked from the image. The fraction colorHeight / height sets how much
 * of the bitmap's height the band covers. A Palette pass over a shrunken copy supplies the color.
 * The two floats also build the disk cache key, equals and hashCode, so transforms with equal
 * values share cached results.
 */
package app.util2

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.palette.graphics.Palette
import java.security.MessageDigest

class CoverColorTransformation(private var colorHeight: Float, private var height: Float) :
    com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {

    companion object {
        private const val MAX_COLOR_COUNT = 8 //提取主色调的最大颜色值的数量
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // E.g. colorHeight 100 and height 400 give 0.25, so the band covers the lowest quarter of
        // the bitmap.
        val percent = colorHeight / height
        //获取画面颜色变化主色
        val palette = Palette.from(toTransform)
            .resizeBitmapArea(400) //进行缩小处理
            .maximumColorCount(MAX_COLOR_COUNT) //最大颜色色彩数
            .generate()
        //基础渐变色为回退色
        val baseColor = pickBaseColor(palette)
        // The output comes from Glide's pool at the source's size, using ARGB_8888 when the source
        // has no config. The source is drawn onto it, so the gradient never touches the input
        // bitmap.
        val bitmap = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawBitmap(toTransform, 0f, 0f, null)
        return drawGradient(bitmap, percent, baseColor)
    }

    private fun drawGradient(originalBitmap: Bitmap, percent: Float, color: Color): Bitmap {
        val width: Int = originalBitmap.width
        val height: Int = originalBitmap.height
        val canvas = Canvas(originalBitmap)
        val paint = Paint()
        // 创建线性渐变
        val start = height - height * percent
        val end = height.toFloat()
        // Alpha rises from 0 at start to full at 70% of the band. CLAMP keeps the last 30% fully
        // opaque.
        val shader = LinearGradient(
            0f, start, 0f, end, intArrayOf(
                color.copy(alpha = 0.0f).toArgb(),
                color.copy(alpha = 1.0f).toArgb()
            ), floatArrayOf(0.0f, 0.7f), Shader.TileMode.CLAMP
        )
        paint.isAntiAlias = false
        paint.shader = shader
        canvas.drawRect(0f, start, width.toFloat(), end, paint) // 绘制矩形
        return originalBitmap
    }

    //拾取基础渐变色，如果获取不到就是用默认值
    private fun pickBaseColor(palette: Palette): Color {
        // Transparent marks "not found". Black comes last and is never transparent, so the chain
        // always yields a color.
        val transparent = Color.Transparent.toArgb()
        // 优先取画面鲜艳颜色, 其次取画面柔和颜色, 再取画面主色, 最后取黑色
        val colorArgb = arrayOf(
            palette.getVibrantColor(transparent),
            palette.getMutedColor(transparent),
            palette.getDominantColor(transparent),
            Color.Black.toArgb()
        ).firstOrNull { it != transparent }
        return colorArgb?.let { Color(it) } ?: Color.Black
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val id = "com.talmero.pcgo.common.utils.CoverColorTransformation$colorHeight" + "_$height"
        messageDigest.update(id.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is CoverColorTransformation && other.colorHeight == colorHeight && other.height == height
    }

    override fun hashCode(): Int {
        return 31 * (31 * -305108547 + colorHeight.hashCode()) + height.hashCode()
    }
}
