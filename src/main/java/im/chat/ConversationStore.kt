package im.chat

import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation

/**
 * Describe:会话存储
 */
interface ConversationStore {

    /**
     * 获取存储的会话
     */
    suspend fun queryConversation(): List<ChatFriendUIConversation?>

    /**
     * 添加会话变更监听
     */
    fun addConversationListener(conversationListener: ConversationListener) {
        // Locking on the list itself keeps add, remove and clear from running at once; the
        // contains check keeps each listener in at most once.
        synchronized(mConversationListeners) {
            if (!mConversationListeners.contains(conversationListener)) {
                mConversationListeners.add(conversationListener)
            }
        }
    }

    /**
     * 移除会话变更监听
     */
    fun removeConversationListener(conversationListener: ConversationListener) {
        synchronized(mConversationListeners) {
            // Removes only the first equal entry, which is enough because add never inserts
            // duplicates.
            val indexOf: Int = mConversationListeners.indexOf(conversationListener)
            if (indexOf != -1) {
                mConversationListeners.removeAt(indexOf)
            }
        }
    }

    /**
     * 清除监听
     */
    fun clearConversationListeners() {
        synchronized(mConversationListeners) { mConversationListeners.clear() }
    }


    /**
     * 设置消息已读
     */
    fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long = 0)

    /**
     * 获取会话监听list
     */
    val mConversationListeners: ArrayList<ConversationListener>
}
