package gift.chair

import gift.model.SeatState

/**
 * isSelected is mutable so selection can toggle without copying the seat.
 */
data class GiftChairDisplayEntry (val chairBean: SeatState, var isSelected: Boolean = false)
