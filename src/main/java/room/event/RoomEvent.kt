package room.event

/** Posted by the room toolbar to ask the room screens to refresh. */
class RoomEvent
