package app.image.painter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.RequestState

/**
 * A [PainterListener] implementation that writes each result into the given
 * [MutableState] of the [RequestState] and [MutableState] of the [Painter].
 */
internal class StateUpdatingListener(
    private val state: MutableState<RequestState>,
    private val painter: MutableState<Painter?>
) : PainterListener {

    /**
     * The model is ignored. A null painter is stored as is, unlike PainterHolder, and the state is
     * written before the painter.
     */
    override fun onResult(model: Any?, painter: Painter?, requestState: RequestState) {
        state.value = requestState
        this.painter.value = painter
    }
}
