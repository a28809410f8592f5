package roomevent

/** The room's name was changed. */
class RoomNameChangeEvent
