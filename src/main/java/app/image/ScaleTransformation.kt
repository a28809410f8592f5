/*
 * Scales a bitmap for Glide by scale type and names the result for its caches: transform picks the
 * scaling, while the disk cache key, equals and hashCode all depend on both constructor values, so
 * differently set-up instances keep separate cache entries.
 */
package app.image

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide's center-crop, fit-center or center-inside scaling (by the ImageView's scale type), where
 * hasAlpha keeps an alpha channel on the result for art with transparent parts (PNG).
 */
class ScaleTransformation(private val scaleType: ImageView.ScaleType, private val hasAlpha: Boolean) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Any scale type other than CENTER_CROP and FIT_CENTER, such as FIT_XY or CENTER, falls
        // through to centerInside.
        val result = when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
            ImageView.ScaleType.FIT_CENTER -> TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)
            else -> TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight)
        }
        // The flag is only ever set, not cleared; with hasAlpha false the result keeps whatever
        // alpha the scaling produced.
        if (hasAlpha && !result.hasAlpha()) {
            result.setHasAlpha(true)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both values go into the key, so CENTER_CROP with and without alpha are stored under
        // different keys.
        messageDigest.update("app.image.ScaleTransformation.$scaleType.$hasAlpha".toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is ScaleTransformation && other.scaleType == scaleType && other.hasAlpha == hasAlpha

    override fun hashCode() = scaleType.hashCode() * 31 + hasAlpha.hashCode()
}
