package event

/**
 * Posted when a key group that holds a virtual key (viewType 601) is let go, so that what the
 * virtual key started is reset.
 */
class ResetEvent
