package game.keyswitch

/**
 * id may be null. isShare and isReset default to false.
 */
internal data class GameKeyInternalSwitchEvent(
    val sessionType: Int,
    val id: Long?,
    val isShare: Boolean = false,
    val isReset: Boolean = false
)
