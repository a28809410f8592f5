package media

/** Posted by the player with the encode delay in ms (shown by the game debug view). */
class EncodeDelayEvent(val delay: String)
