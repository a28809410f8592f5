package roomevent

/** A seated player switched accompaniment on or off. */
class ChairAccompanyChangeEvent(val chairId: Int, val accompanyOnOff: Boolean)
