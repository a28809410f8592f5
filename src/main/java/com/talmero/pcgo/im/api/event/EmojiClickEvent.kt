package com.talmero.pcgo.im.api.event

import com.talmero.pcgo.im.api.data.custom.CustomEmoji
import com.talmero.pcgo.im.api.data.custom.Emojicon

/**
 * Posted when an emoji is tapped in the emoji panel. inputType is the chat input's type (the input
 * whose type matches handles it); clickType 1 is a standard emoji (emojicon), 2 a custom one
 * (customEmoji).
 */
class EmojiClickEvent(
    val inputType: Int,
    val clickType: Int,
    val emojicon: Emojicon? = null,
    val customEmoji: CustomEmoji = CustomEmoji("")
)
