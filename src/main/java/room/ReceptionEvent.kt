package room

/**
 * The room's reception setting changed: the new value and the player who set it.
 */
class ReceptionEvent(val value: String, val playerId: Long)
