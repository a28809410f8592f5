package event

/** Posted when the game window should be shown again. */
class GameWindowEvent
