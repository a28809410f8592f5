package com.talmero.component.dyim.bean

/**
 * A local tip line in a conversation (recalled message, join notice ...): its text and a category
 * (2 = shown between divider lines); message type 5, the tip row's.
 */
open class ImBaseTipMsg(conversationId: String, val category: Int, val content: String) :
    ImBaseMsg(0, conversationId, messageType = 5)
