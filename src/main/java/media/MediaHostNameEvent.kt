package media

/** Posted by the player with the media host the stream comes from (shown by the game debug view). */
class MediaHostNameEvent(val hostName: String?)
