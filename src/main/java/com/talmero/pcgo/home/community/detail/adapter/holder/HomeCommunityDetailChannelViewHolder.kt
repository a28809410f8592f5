/*
 * Binds one channel row. bind sets the icon and name, passes the chat-room fields to
 * bindChatRoomInfo and installs a click handler; a partial refresh can call bindChatRoomInfo alone
 * to update the last message and online count. On a click the row either opens the channel's chat
 * room through the router or follows its deep link. A channel-click report then names the
 * community, channel, group and the holder's from value.
 */
package com.talmero.pcgo.home.community.detail.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.navigation.RouterHelper
import app.report.ReportHub
import click.ClickSupport
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.home.R
import log.Logger
import pelbevio.nano.WebExt

/**
 * Row 201 of the community page: one channel of a group (icon, name, the chat room's last message
 * and online count). A channel with a chat room opens that room, any other one its deep link.
 */
class HomeCommunityDetailChannelViewHolder(itemView: View, private val from: String) : RecyclerView.ViewHolder(itemView) {

    /**
     * The four views are looked up once per holder and reused on every bind.
     */
    private val ivChannelIcon = itemView.findViewById<ImageView>(R.id.ivChannelIcon)
    private val tvChannelName = itemView.findViewById<TextView>(R.id.tvChannelName)
    private val tvChannelMsg = itemView.findViewById<TextView>(R.id.tvChannelMsg)
    private val tvChannelOnline = itemView.findViewById<TextView>(R.id.tvChannelOnline)

    fun bind(communityData: WebExt.CommunityDetail, channelItem: WebExt.ChannelItem?, groupName: String) {
        // For a null channel the row keeps the views and click listener from its previous bind.
        if (channelItem == null) {
            Logger.warn(TAG, "bind return, cause channelItem is null")
            return
        }
        ImageLoader.load(itemView.context, channelItem.icon, ivChannelIcon)
        tvChannelName.text = channelItem.channelName
        bindChatRoomInfo(channelItem)
        ClickSupport.setClickListener800(itemView) {
            val chatRoom = channelItem.chatRoom
            // A detail without base info reports community 0.
            val communityId = communityData.baseInfo?.communityId ?: 0
            Logger.info(TAG, "click channel:${channelItem.channelName}, chatRoom:${chatRoom?.chatRoomId}, community:$communityId")
            // A room id of 0 or below counts as no room, so such a channel falls back to its deep
            // link.
            if (chatRoom != null && chatRoom.chatRoomId > 0) {
                ARouter.getInstance().build("/im/ui/ChatRoomActivity")
                    .withLong("chat_room_id", chatRoom.chatRoomId)
                    .withLong("channel_id", chatRoom.channelId)
                    .withInt("chat_room_type", 6)
                    .withString("chat_room_name", channelItem.channelName)
                    .withString("chat_room_icon", channelItem.icon)
                    .navigation()
            } else {
                RouterHelper.toDeeplink(channelItem.deepLink)
            }
            // The report is sent on both paths, after navigation has been started.
            ServiceManager.getService(ReportHub::class.java).report(
                "community_channel_click",
                mapOf("community_id" to communityId.toString(), "channel_name" to channelItem.channelName,
                    "group_name" to groupName, "from" to from)
            )
        }
    }

    /**
     * Only the chat room part; the "refresh_new_msg" payload rebinds this alone.
     */
    fun bindChatRoomInfo(channelItem: WebExt.ChannelItem?) {
        val chatRoom = channelItem?.chatRoom
        tvChannelMsg.text = chatRoom?.msgContent.orEmpty()
        // An empty or absent message hides the line, so it takes no space.
        tvChannelMsg.isVisible = !chatRoom?.msgContent.isNullOrEmpty()
        tvChannelOnline.text = (chatRoom?.onlineNum ?: 0).toString()
        // The count text is always set, for example "0", but shown only when it is above 0.
        tvChannelOnline.isVisible = (chatRoom?.onlineNum ?: 0) > 0
    }

    companion object {
        private const val TAG = "HomeCommunityDetailChannelViewHolder"
    }
}
