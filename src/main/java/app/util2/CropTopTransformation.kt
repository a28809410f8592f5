/*
 * Glide transformation that crops the loaded bitmap to the aspect ratio of the fixed size given at
 * construction, keeping the top edge. The outWidth and outHeight that Glide passes are not used.
 * The two ints feed the cache key and equals.
 */
package app.util2

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import android.graphics.Bitmap
import java.security.MessageDigest

class CropTopTransformation(private val mWidth: Int, private val mHeight: Int) :
    com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {

    companion object {}

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return cropTopBitmap(toTransform, mWidth, mHeight)
    }

    private fun cropTopBitmap(bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val rawWidth = bitmap.width
        var rawHeight = bitmap.height
        val ratio = outWidth.toFloat() / outHeight
        val rawAspect: Float = rawWidth.toFloat() / rawHeight
        var left = 0
        var newWidth = rawWidth
        // A source wider than the target keeps its full height and loses equal strips from both
        // sides, e.g. 1000x500 cropped to 1:1 keeps 500 wide from left 250. Otherwise the full
        // width is kept and the bottom is cut off.
        if (rawAspect > ratio) {
            newWidth = (rawHeight * ratio).toInt()
            left = (rawWidth - newWidth) / 2
        } else {
            rawHeight = (rawWidth / ratio).toInt()
        }
        return Bitmap.createBitmap(bitmap, left, 0, newWidth, rawHeight)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val id = "com.talmero.pcgo.common.utils.CropTopTransformation$mWidth" + "_$mHeight"
        messageDigest.update(id.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is CropTopTransformation && other.mWidth == mWidth && other.mHeight == mHeight
    }

    override fun hashCode(): Int {
        return -1539568026
    }
}
