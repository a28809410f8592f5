package gameevent

/** The streaming SDK received the stream of a session type. */
class MediaStreamEvent(val sessionType: Int)
