package roomevent

/** The server took the current user off their chair. */
class ForcedDownChairEvent(val chairId: Int = -1)
