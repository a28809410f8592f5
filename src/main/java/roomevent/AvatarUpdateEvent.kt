package roomevent

/** A player moved from one chair to another; both chairs need redrawing. */
class AvatarUpdateEvent(val fromChairId: Int, val toChairId: Int)
