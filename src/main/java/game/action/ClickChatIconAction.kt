package game.action

/** The chat icon of the game toolbar was clicked: the room's live toolbar leaves the room screen half-way. */
class ClickChatIconAction
