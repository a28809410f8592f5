package media

/** Posted by the player with the stream's frame rate (shown by the game debug view). */
class ShowFrameRateEvent(val frameRate: String?)
