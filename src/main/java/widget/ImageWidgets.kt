package widget

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import ui.clicklimit.AvatarImage

/**
 * The image at [url] through [RemoteImage]; [transformations] (e.g. a placeholder effect) are
 * applied by Glide in order, none when empty.
 */
@Composable
fun loadImage(
    url: String?,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    transformations: List<Transformation<Bitmap>> = emptyList(),
) {
    val options = if (transformations.isEmpty()) null else RequestOptions().transform(*transformations.toTypedArray())
    RemoteImage(url = url, options = options, modifier = modifier, contentScale = contentScale, contentDescription = contentDescription)
}

/** An avatar: the image at [avatarUrl] cropped to a circle ([AvatarImage]). */
@Composable
fun avatarImage(
    avatarUrl: String?,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Crop,
) {
    AvatarImage.Image(avatarUrl, contentDescription = contentDescription, modifier = modifier, alignment = alignment, contentScale = contentScale)
}
