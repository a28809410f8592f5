package gameevent

/** Posted when the anti-cheat state of the game is reset. */
class CheatResetEvent
