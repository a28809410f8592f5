package media

/** Posted by the player with the decode delay in ms (shown by the game debug view). */
class MediaDecodeDelayEvent(val delay: String)
