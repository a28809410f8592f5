package roomevent

/** A player moved from one seat to another. */
class ChairMoveChange(val fromChairId: Int, val toChairId: Int)
