/*
 * Routes new and changed conversations from the IM SDK through the conversation controller of
 * ImServiceProvider. It then hands that result to the dispatcher twice, first as ordinary
 * conversation events and then as group conversation events.
 */
package app.im2

import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import imservice.ImServiceProvider

internal class ConversationListener(
    private val messageDispatcher: ImMessageDispatcher
) : V2TIMConversationListener() {

    companion object {}

    /**
     * Looks up the service on every call instead of holding a reference.
     */
    private fun dispatchConversations(conversationList: List<V2TIMConversation>) {
        val result = ServiceManager.getService(ImServiceProvider::class.java).imConversationCtrl()
            .getConversationsFromList(conversationList)

        // 分发会话事件
        messageDispatcher.dispatchConversations(result)

        // 分发群聊会话事件
        messageDispatcher.dispatchGroupConversations(result)
    }

    override fun onNewConversation(conversationList: List<V2TIMConversation>) {
        dispatchConversations(conversationList)
    }

    override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
        dispatchConversations(conversationList)
    }

    /**
     * Changes to the total unread count are ignored.
     */
    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
    }
}
