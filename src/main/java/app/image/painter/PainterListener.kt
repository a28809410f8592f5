package app.image.painter

import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.RequestState

/**
 * A listener for receiving the painter and [RequestState] produced for a model.
 */
internal interface PainterListener {
    /**
     * Called with the model, its painter (which may be null) and the [RequestState].
     */
    fun onResult(model: Any?, painter: Painter?, requestState: RequestState)
}
