package roomevent

/** Posted after the room session's live data (status, controllers, node) was updated. */
class UpdateLiveRoomEvent
