package gameevent

/**
 * Result of cancelling the queue; a silent event shows no toast, otherwise msg is the error text.
 */
class CancelGameEvent(val isChange: Boolean, val isSilent: Boolean, val msg: String?) {
    /** A cancel to change game refreshes only the player status, not the session and queue. */
    fun isOnlyUpdatePlayerStatus(): Boolean = isChange
}
