package roomevent

/** Posted when the live room's pattern changed. */
class LivePatternChangeEvent
