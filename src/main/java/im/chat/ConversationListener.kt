package im.chat

import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation

/**
 * Per-conversation callbacks, registered through ConversationStore.addConversationListener.
 */
interface ConversationListener {
    /**
     * 插入会话
     */
    fun onConversationInserted(conversation: ChatFriendUIConversation)

    /**
     * 会话更新
     */
    fun onConversationUpdated(conversation:ChatFriendUIConversation)

    /**
     * 清除所有会话
     */
    fun onConversationsCleared()
}
