package im.event

import chat.dialog.DialogChatItem

/** Posted when "reply" is chosen on a message's long-press menu; carries the message to quote. */
class PayloadHolder(val payload: DialogChatItem)
