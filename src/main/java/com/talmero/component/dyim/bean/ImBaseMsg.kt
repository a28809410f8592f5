package com.talmero.component.dyim.bean

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Base of every message the chat UI shows: the conversation it belongs to (type and id), the IM
 * SDK message it wraps, the app's message type (3 = own chat, 4 = others' chat, custom types
 * beyond), whether it came from a history page, and its send status (2 = sent).
 */
open class ImBaseMsg @JvmOverloads constructor(
    open val conversationType: Int,
    open var conversationId: String,
    open var message: V2TIMMessage = V2TIMMessage(),
    messageType: Int = 0,
    open var isHistoryMsg: Boolean = false,
    open var status: Int = 2
) {
    open var messageType: Int = messageType

    open fun isChatMessage(): Boolean = false

}
