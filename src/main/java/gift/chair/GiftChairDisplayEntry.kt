package gift.chair

import gift.model.SeatState

/**
 * selected is mutable so selection can toggle without copying the seat.
 */
data class GiftChairDisplayEntry (val chairBean: SeatState, var selected: Boolean = false)
