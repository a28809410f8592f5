package gameevent

/** Asks the play screen to open the game-key panel. */
class OpenGameKeyEvent
