package bag

/**
 * Posted when the items of the user's bag change (BagNormalManager).
 */
class BagChangedEvent
