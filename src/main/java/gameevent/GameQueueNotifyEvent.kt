package gameevent

/** Posted when the floating queue window is clicked; the current enter state reacts to it. */
class GameQueueNotifyEvent
