package session

/** The voice channel a LiveManager joins: room (channel) id, voice uid and the join token. */
class Session(val roomId: Long, val uid: Long, val token: String?)
