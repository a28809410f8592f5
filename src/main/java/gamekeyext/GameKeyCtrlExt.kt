package gamekeyext

import app.gamekey.GameKeyInternalService
import app.gamekey2.GameKeyCtrl

/**
 * Binds the key group's views anew for a key mode (0 play, 1 edit, 2 neaten): the mode goes to the
 * edit state, whose change event makes the gamepad and its keys switch their touch handling.
 */
fun GameKeyCtrl.postRebindKeyModelsEvent(mode: Int) {
    GameKeyInternalService.sessionStore.setEditMode(mode)
}
