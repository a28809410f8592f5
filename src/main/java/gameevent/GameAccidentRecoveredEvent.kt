package gameevent

/** Posted when the player is free again after a game accident, so the reconnect ends. */
class GameAccidentRecoveredEvent
