package channel.community

import app.config3.AppLogger
import channel.event.ChannelReplyUpdateEvent
import pelbevio.nano.WebExt.EnterChannelRes

/**
 * Per-channel session state store.
 * Manages admin lists, channel metadata, and reply sequence state.
 */
class ChannelSessionStore {
    var sessions: MutableMap<Long, ChannelSession> = mutableMapOf()

    fun getSession(channelId: Long): ChannelSession {
        // Never returns null: the first lookup creates and stores an empty session.
        return sessions.getOrPut(channelId) { ChannelSession() }
    }

    /** The session of a community given by its id string (a non-numeric id gives session 0). */
    fun getCommunitySession(communityId: String?): ChannelSession {
        return getSession(communityId?.toLongOrNull() ?: 0L)
    }

    fun onEnterChannel(data: EnterChannelRes) {
        val channelId = data.channelId
        val channelData = getSession(channelId)
        channelData.update(data)
    }

    /**
     * Per-channel session state (admins, channel info, reply seqs).
     */
    class ChannelSession {
        var channelId: Long = 0
        var adminType: Int = 0
        val adminIds = ArrayList<Long>()
        val replySeqs = ReplySeqMap()
        var icon: String = ""

        fun reset() {
            channelId = 0
            adminType = 0
            icon = ""
            adminIds.clear()
            replySeqs.clear()
        }

        /**
         * 更新频道数据，并为每个聊天室分组发送刷新事件
         */
        fun update(data: EnterChannelRes) {

            // Clears the previous enter's admins and reply seqs so that repeated enters do not
            // accumulate.
            reset()
            channelId = data.channelId
            adminType = data.adminType
            icon = data.channel?.icon ?: ""
            adminIds.addAll(data.adminList.toList())
            data.chatRoomList?.forEach { communityChatRoom ->
                communityChatRoom.chatRoomList?.forEach { chatRoom ->
                    val replySeq = chatRoom.replyMsgSeq
                    // Rooms with replySeq 0 or below get no entry.
                    if (replySeq > 0) {
                        replySeqs.put(
                            chatRoom.chatRoomId,
                            replySeq
                        )
                    }
                }
                // Posted once per community group, after that group's rooms are stored, using the
                // newly set channelId and 0.
                AppLogger.postCallback(ChannelReplyUpdateEvent(channelId, 0))
            }
        }

        fun isAdmin(targetId: Long) = adminIds.contains(targetId)

        /** Whether the user is a known member: the session knows its members only by the admin list. */
        fun isMember(userId: Long) = isAdmin(userId)
    }
}
