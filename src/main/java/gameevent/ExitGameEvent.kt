package gameevent

/** Asks the play screen to exit the game. */
class ExitGameEvent
