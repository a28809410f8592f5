package gameevent

/**
 * Posted by a game screen when it comes up ([isAlive] true) or goes away; [aliveKey] tells the
 * screens apart so the float service knows whether any game screen is still alive.
 */
data class PlayGameFragmentAliveEvent(val aliveKey: Int, val isAlive: Boolean)
