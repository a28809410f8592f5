package media

/** Posted by the player with the cloud-game server of the stream (shown by the game debug view). */
class MediaCgServerEvent(val cgServer: String?)
