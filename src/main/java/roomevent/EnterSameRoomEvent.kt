package roomevent

/**
 * Posted by the enter flow when the ticket names the room the user is already in; the entry then
 * goes on without leaving it.
 */
class EnterSameRoomEvent
