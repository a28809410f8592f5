package events

/** Posted by GameMgr after a session reset, with the status the reset was asked for. */
class GameResetEvent(val status: Int)
