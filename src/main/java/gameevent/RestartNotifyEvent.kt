package gameevent

/** Posted when the server restarted the running game. */
class RestartNotifyEvent
