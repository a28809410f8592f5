package roomevent

/** Posted when the room's home page (the chairs and talk page) resumes. */
class RoomHomeResumeEvent
