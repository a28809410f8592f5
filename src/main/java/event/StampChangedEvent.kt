package event

/** The worn badges (stamps) of the signed-in user changed. */
class StampChangedEvent
