package com.talmero.component.dyim.bean

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * A page query of one conversation's messages: the conversation (id and type 1 one-to-one,
 * 2 group), page size, and the anchor (a message, or a seq when there is none); flush tells the
 * page to replace what is shown.
 */
class ImQueryHistoryMsgParam(
    id: String,
    imChatType: Int,
    count: Int,
    val lastMsg: V2TIMMessage? = null,
    msgSeq: Long = 0L,
    val flush: Boolean = false,
) {
    val conversationId: String = id
    val conversationType: Int = imChatType
    val msgCount: Int = count
    val lastMsgSeq: Long = msgSeq

    override fun toString(): String =
        "ImQueryHistoryMsgParam(conversationId=$conversationId, conversationType=$conversationType, " +
            "msgCount=$msgCount, lastMsgSeq=$lastMsgSeq, lastMsg=${lastMsg?.msgID}, flush=$flush)"
}
