/*
 * Glide transformation that scales the loaded bitmap to the requested width, with its height taken
 * from the bitmap's own aspect ratio, through Glide's fitCenter. Every instance is equal to every
 * other and shares one constant cache key.
 */
package app.util2

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import android.graphics.Bitmap
import java.security.MessageDigest

class FillWidthTransformation : com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {
    companion object {
        private const val id = "com.talmero.pcgo.common.utils.FillWidthTransformation"
        private val ID_BYTES = id.toByteArray(Key.CHARSET)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val originWidth = toTransform.width
        val originHeight = toTransform.height
        // Multiplying before dividing keeps precision. E.g. a 200x100 source with outWidth 600
        // gives newHeight 300, and integer division truncates any fraction.
        val newHeight = originHeight * outWidth / originWidth
        return com.bumptech.glide.load.resource.bitmap.TransformationUtils.fitCenter(pool, toTransform, outWidth, newHeight)
    }

    override fun equals(other: Any?): Boolean {
        return other is FillWidthTransformation
    }

    override fun hashCode(): Int {
        return 492132676
    }
}
