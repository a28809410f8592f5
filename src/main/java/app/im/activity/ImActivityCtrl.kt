/*
 * Supplies the chat list with a single activity conversation. queryConversation calls the activity
 * service's red-point query and only logs the result. It returns a list holding one activity
 * conversation built with 1 as its last argument. cleanRedCount ignores its arguments and pushes
 * an activity conversation built with 0 to every registered listener.
 */
package app.im.activity

import log.Logger
import app.home.ActivityService
import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation
import com.dalvenix.core.service.ServiceManager
import im.chat.ConversationListener
import im.chat.ConversationStore

class ImActivityCtrl : ConversationStore {
    /**
     * These are the listeners that cleanRedCount notifies, in the order they were added; this
     * class does not filter duplicates.
     */
    override val mConversationListeners = ArrayList<ConversationListener>()

    override fun addConversationListener(conversationListener: ConversationListener) {
        super.addConversationListener(conversationListener)
    }

    override fun removeConversationListener(conversationListener: ConversationListener) {
        super.removeConversationListener(conversationListener)
    }

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
        mConversationListeners.forEach {
            // A new conversation object is created for each listener, so no instance is shared
            // between them.
            it.onConversationInserted(ChatFriendUIConversation.createActivityUIConversation("", 0L, 0))
        }
    }

    override suspend fun queryConversation(): List<ChatFriendUIConversation> {
        // This is a suspend function, so the service call runs inside the caller's coroutine.
        val result = ServiceManager.getService(ActivityService::class.java).getChikiiAcitivityRedPoint()
        Logger.info(TAG, "queryConversation result $result", 25, "_ImActivityCtrl.kt")
        return arrayListOf(ChatFriendUIConversation.createActivityUIConversation("", 0L, 1))
    }

    companion object {
        private const val TAG: String = "ImActivityCtrl"
    }
}
