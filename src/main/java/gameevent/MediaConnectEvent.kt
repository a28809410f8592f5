package gameevent

/** Connection result of a session type's stream (error code 0 = connected). */
class MediaConnectEvent(val sessionType: Int, val errorCode: Int)
