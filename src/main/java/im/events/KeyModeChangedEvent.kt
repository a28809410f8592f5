/*
 * Event carrying a mode, plus an editParam that stays null unless it is assigned after
 * construction.
 */
package im.events

import app.game.keyconfig.GameKeyEditParam

class KeyModeChangedEvent(val mode: Int) {
    var editParam: GameKeyEditParam? = null

    // The gamepad presenter hands the edit parameter on to the edit title bar under this name.
    val data: GameKeyEditParam? get() = editParam

    // The half-screen joystick reads the mode under this name.
    fun getKeyMode(): Int = mode

    override fun toString(): String {
        return "OnKeyModeChangedInternalAction(mode=$mode, editParam=${editParam}"
    }
}
