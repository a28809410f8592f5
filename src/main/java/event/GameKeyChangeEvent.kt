package event

/** The key config in use changed (the settings profile list redraws on it). */
class GameKeyChangeEvent
