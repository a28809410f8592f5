package game.keyswitch

/**
 * id may be null. isShare and isReset default to false.
 */
data class GameKeyInternalSwitchEvent(
    val sessionType: Int,
    val id: Long?,
    val isShare: Boolean = false,
    val isReset: Boolean = false
) {
    // The gamepad presenter reads the config id under this name.
    val keyId: Long? get() = id
}
