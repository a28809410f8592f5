package gameevent

/** The delay (ms) of the line the game stream now runs on; the network settings page shows it. */
class NetworkDelayEvent(val delay: Int)
