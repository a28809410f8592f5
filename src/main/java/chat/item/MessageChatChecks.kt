/*
 * The message's own-side and image checks (MessageChat.isMeChat() / isImageChat()) in the
 * property form the chat rows read them.
 */
package chat.item

import com.talmero.pcgo.im.api.data.message.MessageChat

val MessageChat<*>.isMeChat: Boolean get() = isMeChat()

val MessageChat<*>.isImageChat: Boolean get() = isImageChat()
