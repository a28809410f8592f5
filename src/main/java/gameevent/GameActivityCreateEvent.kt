package gameevent

/** Posted when the play-game activity is created. */
class GameActivityCreateEvent
