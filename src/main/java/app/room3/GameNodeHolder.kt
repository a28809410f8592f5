package app.room3

import pelbevio.nano.Common.GameSimpleNode

/** Posted when a game is picked on the room's game selection screen. */
class GameNodeHolder(val gameNode: GameSimpleNode)
