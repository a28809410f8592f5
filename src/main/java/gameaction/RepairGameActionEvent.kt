package gameaction

/** The user asked to repair the game (help page): the loading tip shows again. */
class RepairGameActionEvent
