/*
 * Shows a url's image in Compose. A DisposableEffect keyed by url starts a Glide load into a
 * CustomTarget whose callbacks write a drawable state, and each write recomposes. Leaving
 * composition or changing the url clears that target, and nothing is drawn while the state is
 * null.
 */
package image

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.image.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * Compose image of url, loaded through the app's ImageLoader (Glide); shows nothing until loaded.
 */
@Composable
fun CommonAsyncImage(url: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    val context = LocalContext.current
    // remember(url) resets this to null when the url changes, so the previous image is not shown.
    var drawable by remember(url) { mutableStateOf<Drawable?>(null) }
    // When the url changes, the old effect's onDispose clears its request before the new load
    // starts.
    DisposableEffect(url) {
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Glide may reuse the cleared resource, so the state switches to the placeholder,
                // which may be null.
                drawable = placeholder
            }
        }
        ImageLoader.loadIntoTarget(context, url, target)
        // Clearing cancels the load or frees the resource; the application context matches the one
        // the loader was given.
        onDispose { Glide.with(context.applicationContext).clear(target) }
    }
    Box(modifier) {
        // The Box's size comes from modifier, and the image fills it through matchParentSize.
        drawable?.let {
            Image(painter = rememberDrawablePainter(it), contentDescription = null, modifier = Modifier.matchParentSize(), contentScale = contentScale)
        }
    }
}
