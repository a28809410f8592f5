package roomevent

/** Posted after the room's control-request status list was replaced. */
class RequestStatusListEvent
