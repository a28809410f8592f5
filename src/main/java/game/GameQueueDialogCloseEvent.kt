package game

/**
 * Posted when the game queue dialog goes away; isClose tells it was closed by the user.
 */
class GameQueueDialogCloseEvent(val isClose: Boolean)
