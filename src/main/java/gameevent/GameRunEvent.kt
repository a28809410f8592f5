package gameevent

/** Posted when the game stream starts running (the archive guide then lists the saves). */
class GameRunEvent
