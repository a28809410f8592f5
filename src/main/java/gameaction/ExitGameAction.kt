package gameaction

/** Asks the play screen to exit the game (a server dialog button of type 1). */
class ExitGameAction
