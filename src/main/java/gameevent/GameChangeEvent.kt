package gameevent

/** Posted when the queued or played game changed (queue entered, game switched or left). */
class GameChangeEvent
