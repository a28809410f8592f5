/*
 * Builds a fresh GameViewCallback for the held PlayGameView on each call, passing false and the
 * view's drag-move repository.
 */
package app.game.ui

import com.talmero.pcgo.game.ui.play.PlayGameView
import game.GameViewCallback

class PlayGameViewCallbackProvider(val view: PlayGameView) : () -> GameViewCallback {
    override fun invoke(): GameViewCallback {
        return GameViewCallback(view, false, PlayGameView.getDragMoveRepository(view))
    }

}
