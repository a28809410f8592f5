/*
 * Holds one chat room's row state. updateFromBrief always overwrites the ids, the online count and
 * the no-disturbing flag. It replaces the message, seq, time and mentions only when the brief is
 * newer.
 */
package app.home.model

import pelbevio.nano.Common.ChannelChatRoomBrief
import pelbevio.nano.Common.ChatRoomAt

data class HomeChatRoomMessageBean(
    var chatRoomId: Long = 0L,
    var communityId: Int = 0,
    var imGroupId: String = "",
    var lastMessage: String = "",
    var isNoDisturbing: Boolean = true,
    var unReadCount: Int = 0,
    var seq: Long = 0L,
    var onLineNum: Int = 0,
    var lastMsgSecs: Long = 0L,
) {
    var chatRoomAt: Array<ChatRoomAt>? = null

    /** The name the community detail reads [isNoDisturbing] under. */
    val noDisturbing: Boolean get() = isNoDisturbing

    private var channelId: Long = 0L
    fun updateFromBrief(brief: ChannelChatRoomBrief) {
        imGroupId = brief.imTopicId
        chatRoomId = brief.chatRoomId
        channelId = brief.channelId
        // Either a newer seq or a newer time is enough: with seq 5 and time 100, a brief with seq
        // 5 and time 120 still updates.
        if (seq < brief.msgSeq || lastMsgSecs < brief.msgTime) {
            lastMessage = brief.msgContent
            seq = brief.msgSeq
            lastMsgSecs = brief.msgTime
            chatRoomAt = brief.chatRoomAt
        }
        onLineNum = brief.onlineNum
        isNoDisturbing = brief.noDisturbing


    }
}
