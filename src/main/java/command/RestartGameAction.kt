package command

/** The user confirmed "restart game" on the in-game help page. */
class RestartGameAction
