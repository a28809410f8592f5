/*
 * A user's avatar in Compose: the image at url cropped to a circle, through app.image.ImageLoader.
 */
package ui.clicklimit

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import app.image.ImageLoader
import com.bumptech.glide.load.resource.bitmap.CircleCrop

object AvatarImage {

    /** The avatar at url, cropped to a circle; placeholder and error drawables 0 = none. */
    @Composable
    fun Image(url: String?
              , @DrawableRes placeholder: Int? = null
              , @DrawableRes error: Int? = null
              , contentDescription: String? = null
              , modifier: Modifier = Modifier
              , alignment: Alignment? = null
              , contentScale: ContentScale = ContentScale.Crop
              , alpha: Float = 0f
              , colorFilter: ColorFilter? = null) {
        ImageLoader.PlaceholderImage(url, placeholder, error, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, CircleCrop())
    }

    /** `AvatarImage(url, modifier = …)`. */
    @Composable
    operator fun invoke(url: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
        Image(url, modifier = modifier, contentScale = contentScale)
    }

    /** `AvatarImage(url = …, contentDescription = …, size = Modifier.size(…), alignment = …)`. */
    @Composable
    operator fun invoke(url: String?, contentDescription: String?, size: Modifier
                        , alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Crop) {
        Image(url, contentDescription = contentDescription, modifier = size, alignment = alignment, contentScale = contentScale)
    }
}
