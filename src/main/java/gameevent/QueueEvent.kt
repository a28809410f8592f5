package gameevent

/** Posted when the queue position or queue info changed. */
class QueueEvent
