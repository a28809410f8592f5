package app.image.painter

import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.RequestState

/**
 * A lightweight struct for containing a state and its painter.
 */
internal interface PainterProvider {
    /**
     * The return type is non-null, so an implementation must supply a placeholder when a request
     * yields no painter.
     */
    fun getPainter(): Painter
    val state: RequestState
}
