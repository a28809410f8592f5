/*
 * Pairs a request state with a painter, and substitutes a transparent colour painter when none is
 * given so that getPainter never returns null.
 */
package app.image.painter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.RequestState

/**
 * A lightweight struct for containing a state and its painter.
 *
 */
internal class PainterHolder(maybePainter: Painter?, override val state: RequestState) :
    PainterProvider {
    private val painter: Painter = maybePainter ?: ColorPainter(Color.Transparent)

    override fun getPainter(): Painter = painter
}
