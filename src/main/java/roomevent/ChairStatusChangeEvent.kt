package roomevent

/** A chair was opened or closed. */
class ChairStatusChangeEvent(val chairId: Int, val status: Int)
