package im.chat

import app.home.model.HomeChatRoomUnReadBean

/**
 * Receives a whole batch of new or changed conversations in one call.
 */
interface ConversationChangeListener {
    /**
     * 新的或发生改变的会话
     */
    fun onConversationsChanged(changedList: MutableList<HomeChatRoomUnReadBean>)
}
