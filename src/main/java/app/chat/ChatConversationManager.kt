/*
 * Supplies the chat conversation list and keeps the listener list that ConversationStore exposes
 * through mConversationListeners.
 */
package app.chat

import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation
import com.facebook.AccessToken
import community.CommunityUnReadState
import im.chat.ConversationListener
import im.chat.ConversationStore

class ChatConversationManager : CommunityUnReadState, ConversationStore {
    private val conversationListeners = ArrayList<ConversationListener>()

    override suspend fun queryConversation(): List<ChatFriendUIConversation> {
        // When AccessToken.isCurrentAccessTokenActive() is false the list is empty; otherwise it holds only the
        // conversation from createFacebookUIConversation.
        if (!AccessToken.isCurrentAccessTokenActive()) {
            return emptyList()
        }
        return listOf(ChatFriendUIConversation.createFacebookUIConversation())
    }

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
    }

    /**
     * Returns the same mutable list each time, so listeners added through it are kept here.
     */
    override val mConversationListeners: ArrayList<ConversationListener>
        get() = conversationListeners
}
