package com.talmero.pcgo.im.api.data.custom

import java.io.Serializable

/**
 * The chat message a dialog (user card, report, long press) is about: id, sequence, type (1 text,
 * 2 image), text or image url, and time. All default to empty when there is no message.
 */
class DialogDisplayChatMsg(
    val msgId: Long = 0,
    val msgSeq: Long = 0,
    val msgType: Int = 0,
    val msg: String = "",
    val msgTime: Long = 0
) : Serializable {
    override fun toString(): String {
        return "DialogDisplayChatMsg(msgId=$msgId, msgSeq=$msgSeq, msgType=$msgType, msg=$msg, msgTime=$msgTime)"
    }
}
