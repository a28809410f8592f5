package gameevent

/** The game is being repaired: the play screen shows its loading tip again. */
class RepairGameEvent
