package im.event

import com.talmero.pcgo.im.api.data.custom.CustomMessageDice
import com.talmero.pcgo.im.api.data.message.MessageChat

/** Posted when a dice message in the chat room is tapped; carries that message. */
class DiceMessageHolder(val dice: MessageChat<CustomMessageDice?>)
