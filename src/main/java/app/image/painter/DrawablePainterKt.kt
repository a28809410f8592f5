/*
 * Converts a possibly null Android Drawable into a Compose Painter, choosing a bitmap,
 * solid-colour or wrapping painter from the drawable's runtime type.
 */
package app.image.painter

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * Create a [Painter]
 */
internal fun Drawable?.toPainter(): Painter = when (this) {
    is BitmapDrawable -> BitmapPainter(this.bitmap.asImageBitmap())
    is ColorDrawable -> ColorPainter(Color(this.color))
    // A null drawable yields a transparent colour painter, so callers never receive a null
    // Painter.
    null -> ColorPainter(Color.Transparent)
    else -> {
        // Wrap a Drawable object, we should call mutate for this.
        val drawable = mutate()
        DrawableP(drawable)
    }
}
