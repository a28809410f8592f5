package gameevent

/**
 * Posted by GameEnterManager.setState2 after the new state's onEnter ran.
 */
class GameEnterStateChangeEvent(val from: GameEnterState, val to: GameEnterState) {
    val state: GameEnterState
        get() = to

    val oldState: GameEnterState
        get() = from

    val newState: GameEnterState
        get() = to
}
