/*
 * Mutable model of one chat room, built with defaults or copied from WebExt.ChatRoomSettingData,
 * with isSelect false.
 */
package home.model

import pelbevio.nano.WebExt

/**
 * @param chatroomId 房间id
 * @param selfCreate 是否是自己创建的房间
 */
data class ChatRoomSettingDataItem(
    var chatroomId: Long = 0,
    var name: String = "",
    var selfCreate: Boolean = true,
    var isSelect: Boolean = false
) {
    companion object {

        /**
         * selfCreate keeps its default of true.
         */
        fun createDefault(chatroomId: Long, name: String) : ChatRoomSettingDataItem {
            return ChatRoomSettingDataItem(chatroomId, name)
        }

        fun fromChatRoomSettingData(chatroomData: WebExt.ChatRoomSettingData): ChatRoomSettingDataItem {
            return ChatRoomSettingDataItem(chatroomData.chatRoomId, chatroomData.name, chatroomData.selfCreate, false)
        }
    }
}
