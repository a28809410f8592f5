package gameaction

/** The user asked to retry the game after a stream failure. */
class RetryGameEvent
