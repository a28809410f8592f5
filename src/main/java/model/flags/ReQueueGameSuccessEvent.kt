package model.flags

/** Posted when the game was queued again after a line change. */
class ReQueueGameSuccessEvent
