package gameevent

/**
 * The game's Steam window was shown (state 1) or hidden (state 2); the gamepad switches to the
 * Steam key config and mouse mode while it is shown.
 */
class SteamWindowShowEvent(val state: Int)
