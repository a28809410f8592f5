/*
 * One home channel list entry: its type, optional title, chat room brief and name.
 */
package home.channel

import pelbevio.nano.Common

/**
 * 首页频道展示子项
 */
data class HomeChannelDisplayEntry(
    val type: Int,
    val title: String?,
    val chatRoom: Common.ChannelChatRoomBrief?,
    val channelName: String? = null
)
{
    companion object
}
