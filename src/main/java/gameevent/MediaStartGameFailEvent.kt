package gameevent

/** The streaming SDK could not start the game on the node. */
class MediaStartGameFailEvent(val errorCode: Int)
