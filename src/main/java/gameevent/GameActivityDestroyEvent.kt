package gameevent

/** Posted when the play-game activity is destroyed. */
class GameActivityDestroyEvent
