/*
 * Loads an image model with Glide into a CustomTarget and shows it as a Compose Image once it
 * arrives, with an empty Box using the same modifier until then. The drawable lives in Compose
 * state, so each Glide callback recomposes the view. The load starts inside a DisposableEffect,
 * which clears the target when url or options change or when the composable leaves. Because of
 * that, a stale load cannot write into the new state.
 */
package widget

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * An image loaded from [url] (a url string or any other Glide model, e.g. a drawable id) with Glide
 * (optionally with [options]); the area stays empty until it has loaded, and an empty url shows nothing.
 */
@Composable
fun RemoteImage(
    url: Any?,
    options: RequestOptions? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    colorFilter: ColorFilter? = null,
) {
    val context = LocalContext.current
    // Keyed on url. A new url resets the state to null and shows the empty Box until its image
    // arrives. A new options value keeps the old image until the reload lands.
    var drawable by remember(url) { mutableStateOf<Drawable?>(null) }
    DisposableEffect(url, options) {
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // A null placeholder here falls back to the empty Box below.
                drawable = placeholder
            }
        }
        // A null url or an empty string starts no request, so the state stays null and only the
        // Box is drawn.
        if (url != null && url != "") {
            // The application context keeps the request free of any activity lifecycle; clearing
            // is left to onDispose instead.
            var request = Glide.with(context.applicationContext).load(url)
            if (options != null) {
                request = request.apply(options)
            }
            request.into(target)
        }
        onDispose { Glide.with(context.applicationContext).clear(target) }
    }
    val current = drawable
    if (current != null) {
        Image(painter = rememberDrawablePainter(current), contentDescription = contentDescription, modifier = modifier, alignment = alignment, contentScale = contentScale, colorFilter = colorFilter)
    } else {
        Box(modifier)
    }
}
