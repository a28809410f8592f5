package gameevent

/** Loading a cloud save into the running game failed. */
class LoadArchiveFailEvent
