package gameaction

/** Asks the play screen to show its time-out dialog. */
class ShowTimeOutDialogAction
