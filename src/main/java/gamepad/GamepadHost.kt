package gamepad

/**
 * A view that hosts the game keys: it can be shown or hidden as a whole and its keys faded.
 */
interface GamepadHost {
    fun setVisible(doVisible: Boolean)

    fun setKeyAlpha(alpha: Float)
}
