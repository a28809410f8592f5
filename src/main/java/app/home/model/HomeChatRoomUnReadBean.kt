/*
 * Holds a group's latest message with its seq, time and mentions.
 */
package app.home.model

import pelbevio.nano.Common.ChatRoomAt

data class HomeChatRoomUnReadBean(
    var imGroupId: String = "",
    var lastMessage: String = "",
    var seq: Long = 0L,
    var lastMsgSecs: Long = 0L,
) {
    var chatRoomAt: Array<ChatRoomAt>? = null
}
