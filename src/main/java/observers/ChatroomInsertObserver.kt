/*
 * Callback that receives a chat room item paired with the id of its channel.
 */
package observers

import home.model.ChatRoomSettingDataItem

interface ChatroomInsertObserver {
    fun onChatroomInserted(data: Pair<Int, ChatRoomSettingDataItem>)
}
