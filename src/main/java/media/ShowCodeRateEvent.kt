package media

/** Posted by the player with the stream's bit rate (shown by the game debug view). */
class ShowCodeRateEvent(val codeRate: String?)
