/*
 * Records whether a mention has been read, per user, per conversation and per message key, as
 * booleans in a key-value store.
 */
package app.im.util

import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import storage.KeyValueStore

object AtMsgReadRecord {
    /**
     * The current user id is read on each call, which keeps different accounts apart. For example,
     * user 7, conversation abc and key 42 give group_at_msg_read_7_abc_42.
     */
    private fun buildReadKey(conversationId: String, lastAtMeMsgKey: Long): String {
        return StringBuilder()
            .append("group_at_msg_read_")
            .append(ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId)
            .append("_")
            .append(conversationId)
            .append("_")
            .append(lastAtMeMsgKey)
            .toString()
    }

    fun isAtMsgRead(conversationId: String, lastAtMeMsgKey: Long): Boolean {
        val key = buildReadKey(conversationId, lastAtMeMsgKey)
        // A key that was never written, such as one for a newer lastAtMeMsgKey, reads as unread.
        return KeyValueStore.getInstance(BaseApp.getContext()).getBoolean(key, false)
    }

    fun markAtMsgRead(conversationId: String, lastAtMeMsgKey: Long) {
        val key = buildReadKey(conversationId, lastAtMeMsgKey)
        KeyValueStore.getInstance(BaseApp.getContext()).putBoolean(key, true)
    }
}
