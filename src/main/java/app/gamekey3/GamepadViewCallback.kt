package app.gamekey3

import pelbevio.nano.Gameconfig.KeyModel

/** What the key editor reports back to the key view being edited. */
interface GamepadViewCallback {
    /** The user changed the key; the model is the edited copy to save. */
    fun onKeyModelSelected(keyModel: KeyModel)

    /** The joystick's run lock was switched on or off. */
    fun onEnableChanged(isEnable: Boolean)

    /** The joystick was attached to (or detached from) a half-screen control, 1 left, 2 right. */
    fun onRockerAttachChanged(attach: Boolean, rockerCtrl: Int)
}
