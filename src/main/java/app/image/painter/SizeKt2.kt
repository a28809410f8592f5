package app.image.painter

import androidx.compose.ui.unit.Constraints
import belongChannelName.PixelSize
import belongChannelName.isValidDimension
import com.bumptech.glide.RequestBuilder

/**
 * Returns a [PixelSize] from [Constraints], or null if the [Constraints] have an infinite size.
 */
internal fun Constraints.toPixelSizeOrNull(): PixelSize? {
    // An unbounded side becomes Int.MIN_VALUE, which is then passed to isValidDimension. For
    // example, maxWidth 300 with unbounded height gives a height of Int.MIN_VALUE.
    val maxWidth = if (hasBoundedWidth) maxWidth else Int.MIN_VALUE
    val maxHeight = if (hasBoundedHeight) maxHeight else Int.MIN_VALUE
    // Both sides must pass the check; if either one fails, the function returns null.
    if (maxWidth.isValidDimension() &&
        maxHeight.isValidDimension()
    ) {
        return PixelSize(width = maxWidth, height = maxHeight)
    }
    return null
}

/**
 * Returns true if [this] has a valid size, i.e. both it's width and height are valid dimensions.
 */
internal val RequestBuilder<out Any?>.hasValidSize: Boolean
    get() = overrideWidth.isValidDimension() && overrideHeight.isValidDimension()

/**
 * Returns this as a [PixelSize], or null if it's size is invalid.
 */
internal fun RequestBuilder<out Any?>.toPixelSizeOrNull() =
    takeIf { hasValidSize }?.let { PixelSize(width = overrideWidth, height = overrideHeight) }
