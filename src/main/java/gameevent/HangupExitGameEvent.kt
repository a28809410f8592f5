package gameevent

/** Posted when the AFK countdown ended and the owner's game is exited. */
class HangupExitGameEvent
