/*
 * Mutable model of one channel and its rooms, built with defaults or converted from
 * WebExt.ChannelSettingData; isSelect starts false in both factories.
 */
package home.model

import pelbevio.nano.WebExt

/**
 * @param channelId 频道id
 * @param name 名称
 * @param selfCreate 是否是自己创建的频道
 * @param chatRoomItemList 频道下的房间列表
 */
data class ChannelSettingDataItem(
    var channelId: Int = 0,
    var name: String = "",
    var selfCreate: Boolean = true,
    var chatRoomItemList: MutableList<ChatRoomSettingDataItem>? = mutableListOf(),

    var isSelect: Boolean = false
) {
    companion object {

        /**
         * Leaves selfCreate true and the room list empty.
         */
        fun createDefault(channelId: Int, name: String) : ChannelSettingDataItem {
            return ChannelSettingDataItem(channelId, name)
        }

        fun fromChannelSettingData(channelData: WebExt.ChannelSettingData): ChannelSettingDataItem {
            // Each room goes through ChatRoomSettingDataItem; a null chatRoomList yields null
            // here, not an empty list.
            val chatRoomSettingDataItems = channelData.chatRoomList?.map { ChatRoomSettingDataItem.fromChatRoomSettingData(it) }?.toMutableList()

            return ChannelSettingDataItem(channelData.channelId, channelData.name, channelData.selfCreate, chatRoomSettingDataItems, false)
        }
    }
}
