package gameevent

/**
 * States of the player's game entry; value is the player status number the server sends
 * (GameEnterManager.stateFromStatus maps it back).
 */
enum class GameEnterState(val value: Int) {
    FREE(0),
    IN_QUEUE(1),
    MISS_GAME(2),
    CAN_ENTER(3),
    CAN_RETURN(4),
    CAN_RETRY(5);

    /** The status number (the same as [value]). */
    val code: Int
        get() = value

    val status: Int
        get() = value
}
