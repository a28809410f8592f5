/*
 * GroupService.conversationUnReadCtrl: the unread messages over the conversations of the group
 * service's conversation stores that this build has (AI chat, activity centre), told to its
 * observers (the home screen's "me" tab and message button). Each store is listened to on the
 * first observer; the last unread count of each conversation is kept per store.
 */
package app.im4

import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation
import im.chat.ConversationListener
import im.chat.ConversationStore
import im.chat.FeedbackObserver
import im.chat.ObserverRegistry
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ConversationUnReadCtrl : ObserverRegistry {
    private val observers = CopyOnWriteArrayList<FeedbackObserver>()
    private val counters = ArrayList<StoreCounter>()

    override fun addObserver(observer: FeedbackObserver) {
        synchronized(counters) {
            if (counters.isEmpty()) {
                val groupService = ServiceManager.getService(GroupService::class.java)
                listOf(groupService.chatAiCtrl, groupService.activityConversationCtrl).forEach {
                    val counter = StoreCounter()
                    counters += counter
                    it.addConversationListener(counter)
                }
            }
        }
        if (observers.addIfAbsent(observer)) {
            observer.onUnreadCountChanged(total())
        }
    }

    override fun removeObserver(observer: FeedbackObserver) {
        observers.remove(observer)
    }

    private fun total(): Int = synchronized(counters) {
        counters.sumOf { c -> c.counts.values.sum() }.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    private fun notifyObservers() {
        val count = total()
        observers.forEach { it.onUnreadCountChanged(count) }
    }

    /** The unread count of each conversation of one store, by conversation type and id. */
    private inner class StoreCounter : ConversationListener {
        val counts = ConcurrentHashMap<String, Long>()

        override fun onConversationInserted(conversation: ChatFriendUIConversation) = update(conversation)

        override fun onConversationUpdated(conversation: ChatFriendUIConversation) = update(conversation)

        override fun onConversationsCleared() {
            counts.clear()
            notifyObservers()
        }

        private fun update(conversation: ChatFriendUIConversation) {
            counts["${conversation.type}:${conversation.chatId}:${conversation.identify}"] = conversation.unReadMsgCount
            notifyObservers()
        }
    }
}
