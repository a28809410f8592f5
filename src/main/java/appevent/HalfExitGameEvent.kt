package appevent

/** The app asks the play screen to close while the game keeps running. */
class HalfExitGameEvent
