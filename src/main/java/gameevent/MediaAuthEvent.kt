package gameevent

/** Media authentication result of a session type (0 = success). */
class MediaAuthEvent(val sessionType: Int, val errorCode: Int) {
    /** The session type the result belongs to. */
    val status: Int get() = sessionType
}
