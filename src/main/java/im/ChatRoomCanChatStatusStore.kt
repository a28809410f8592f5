/*
 * Persists an integer status for each chat room in the key-value store and maps the stored value
 * to StatusValue when read.
 */
package im

import log.Logger
import storage.KeyValueStore
import com.talmero.pcgo.im.ui.view.StatusValue
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2 as UserService

object ChatRoomCanChatStatusStore {

    /**
     * The key combines the logged-in user's id with the room id, so each user keeps a separate
     * flag for the same room.
     */
    private fun statusKey(chatRoomId: Long): String {
        return "chat_room_can_chat_status_flag_${ServiceManager.getService(UserService::class.java).userSession.userInfo.userId}_$chatRoomId"
    }

    /**
     * When nothing has been saved for the key, the StatusValue for 0 is returned.
     */
    fun getStatus(chatRoomId: Long): StatusValue {
        val statusKey = statusKey(chatRoomId)
        val value = KeyValueStore.getInstance(BaseApp.getContext()).getInt(statusKey(chatRoomId), 0)
        Logger.info("ChatRoomCanChatStatusStore", "getStatus,flag=$statusKey,value=$value")
        return StatusValue.fromValue(value)
    }

    fun saveStatus(chatRoomId: Long, value: Int) {
        Logger.info("ChatRoomCanChatStatusStore", "saveStatus,chatRoomId=$chatRoomId,value=$value")
        KeyValueStore.getInstance(BaseApp.getContext()).putInt(statusKey(chatRoomId), value)
    }
}
