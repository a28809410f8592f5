/* Disk cache choices for Glide requests; DEFAULT is Glide's own default (AUTOMATIC). */
package cache

import com.bumptech.glide.load.engine.DiskCacheStrategy

object ImageCacheStrategy {
    @JvmField
    val DEFAULT: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
