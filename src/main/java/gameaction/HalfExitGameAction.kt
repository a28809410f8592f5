package gameaction

/** Asks the play screen to close while the game keeps running. */
class HalfExitGameAction
