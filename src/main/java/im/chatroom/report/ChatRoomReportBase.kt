/*
 * Holds the chat room, channel and community ids passed to chat-room reports.
 */
package im.chatroom.report

data class ChatRoomReportBase(
    val chatRoomId: Long,
    val channelId: Long,
    val communityId: Int
)
