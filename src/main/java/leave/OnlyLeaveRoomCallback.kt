package leave

/**
 * Posted by the room module service before it leaves the room (and on a half leave, which keeps
 * the session), so subscribers can react before the session goes.
 */
class OnlyLeaveRoomCallback
