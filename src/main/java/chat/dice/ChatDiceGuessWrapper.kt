package chat.dice

import pelbevio.nano.ChatRoomExt.GameDiceGuess

/**
 * Data
 *     Wrapping of GameDiceGuess data
 */
data class ChatDiceGuessWrapper(val diceGussInfo: GameDiceGuess, var isChoose: Boolean)
