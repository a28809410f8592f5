package media

/** Posted by the player with the play delay in ms (shown by the game debug view). */
class PlayDelayEvent(val delay: Int)
