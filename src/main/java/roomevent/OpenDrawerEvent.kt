package roomevent

/** Posted when the room's online-viewer drawer is opened from the portrait live view. */
class OpenDrawerEvent
