/*
 * Routes IM messages and conversation lists to registered listeners. Per-conversation message
 * listeners live in a map keyed by conversation id plus type. dispatchMessages takes the key from
 * the batch's last message and posts delivery to the main thread, where a copy of that key's list
 * is notified. C2C conversation listeners receive filtered conversation lists and
 * single-conversation updates looked up through ImServiceProvider, and group listeners receive
 * filtered group conversations and message batches. Adding the same listener twice has no effect
 * in any of the three lists.
 */
package app.im2

import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import com.talmero.component.dyim.bean.ImBaseMsg
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import log.Logger
import imservice.ImServiceProvider
import imapi.ImC2CMsgListener
import imapi.ImGroupMsgListener
import imapi.ImMessageListener

class ImMessageDispatcher {
    /**
     * Keyed by buildKey; a list is created on first add and is never removed, only emptied. Add,
     * remove, clear and delivery all lock this map.
     */
    private val messageListeners: MutableMap<String, MutableList<ImMessageListener>> = ArrayMap()
    /**
     * Delivery always happens on the main looper, whatever thread calls dispatchMessages.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var conversationListeners: MutableList<ImC2CMsgListener> = ArrayList()
    private var groupListeners: MutableList<ImGroupMsgListener> = ArrayList()

    /**
     * 添加指定 conversationId 与 conversationType 的监听
     */
    fun addMessageListener(conversationId: String, conversationType: Int,
                           listener: ImMessageListener) {
        val key = buildKey(conversationId, conversationType)
        synchronized(messageListeners) {
            var mConversationListeners = messageListeners[key]
            if (mConversationListeners == null) {
                mConversationListeners = ArrayList()
                messageListeners[key] = mConversationListeners
            }
            if (!mConversationListeners.contains(listener)) {
                mConversationListeners.add(listener)
            }
        }
    }

    /**
     * 移除指定 conversationId 与 conversationType 的监听
     */
    fun removeMessageListener(conversationId: String, conversationType: Int,
                              listener: ImMessageListener) {
        val key = buildKey(conversationId, conversationType)
        synchronized(messageListeners) {
            val conversationListeners = messageListeners[key]
            if (!conversationListeners.isNullOrEmpty() && conversationListeners.contains(listener)) {
                conversationListeners.remove(listener)
            }
        }
    }

    /**
     * 清空指定 conversationId 与 conversationType 的监听
     */
    fun clearMessageListeners(conversationId: String, conversationType: Int) {
        val key = buildKey(conversationId, conversationType)
        synchronized(messageListeners) {
            messageListeners[key]?.clear()
        }
    }

    /**
     * 是否存在监听器
     */
    fun hasListeners(): Boolean = messageListeners.isNotEmpty() || groupListeners.isNotEmpty()

    fun dispatchMessages(timMessages: List<ImBaseMsg>) {
        // An empty batch, or one whose first element is null, is logged and dropped.
        if (timMessages.isNullOrEmpty() || timMessages.firstOrNull() == null) {
            Logger.info(TAG, "dispatchMessage isEmpty return", 104, "_ImMessageDispatcher.kt")
            return
        }
        // The whole batch goes to the listeners of the last message's conversation; e.g. messages
        // from conversation X then Y reach only Y's listeners.
        val timMessage = timMessages.last()
        val conversationId = timMessage.conversationId
        val conversationType = timMessage.conversationType
        Logger.debug(
            TAG, "dispatchMessage conversationId " + conversationId
                    + " conversationType " + conversationType + " timMessage " + timMessage,
            110, "_ImMessageDispatcher.kt"
        )
        mainHandler.post { deliverMessages(conversationId, conversationType, timMessages) }
    }

    private fun deliverMessages(conversationId: String, conversationType: Int,
                                timMessages: List<ImBaseMsg>) {
        val key = buildKey(conversationId, conversationType)
        // The list is copied under the lock and iterated outside it, so a listener may add or
        // remove listeners during its callback; a key with no list delivers nothing.
        synchronized(messageListeners) { messageListeners[key]?.toList() }?.let {
            it.forEach { listener ->
                listener.onReceiveMessages(timMessages)
            }
        }
    }

    /**
     * 添加会话监听
     */
    fun addConversationListener(imMsgListener: ImC2CMsgListener) {
        synchronized(conversationListeners) {
            if (!conversationListeners.contains(imMsgListener)) {
                conversationListeners.add(imMsgListener)
            }
        }
    }

    /**
     * 派发会话消息
     */
    fun dispatchConversations(conversations: List<V2TIMConversation>) {
        // Listeners get only the C2C conversations, and only if at least one exists.
        val c2cConversations: MutableList<V2TIMConversation> = ArrayList()
        for (timConversation in conversations) {
            if (timConversation.type == V2TIMConversation.V2TIM_C2C) {
                c2cConversations.add(timConversation)
            }
        }
        if (c2cConversations.isNotEmpty()) {
            val listeners = conversationListeners
            if (listeners.isNotEmpty()) {
                for (l in listeners) {
                    l.onConversations(c2cConversations)
                }
            }
        }
    }

    /**
     * 派发会话更新消息
     */
    fun dispatchConversationUpdate(timMessageBase: ImBaseMsg) {
        // Messages with a null or empty userID are ignored; otherwise the conversation is looked
        // up by id and type, and listeners are told only if it exists.
        if (!hasUserId(timMessageBase.message)) {
            return
        }
        val conversation = ServiceManager.getService(ImServiceProvider::class.java).imConversationCtrl().getConversation(
            timMessageBase.conversationId, timMessageBase.conversationType
        )
        if (conversation != null) {
            conversationListeners.forEach {
                it.onConversationUpdated(conversation, timMessageBase.message)
            }
        }
    }

    private fun hasUserId(v2TIMMessage: V2TIMMessage): Boolean {
        val userId: String? = v2TIMMessage.userID
        return !(userId == null || userId.isEmpty())
    }

    /**
     * 添加群组消息监听
     */
    fun addGroupListener(listener: ImGroupMsgListener) {
        synchronized(groupListeners) {
            if (!groupListeners.contains(listener)) {
                groupListeners.add(listener)
            }
        }
    }

    /**
     * 派发群组会话数据
     */
    fun dispatchGroupConversations(conversations: List<V2TIMConversation>) {
        val groupConversations: MutableList<V2TIMConversation> = ArrayList()
        for (timConversation in conversations) {
            if (timConversation.type == V2TIMConversation.V2TIM_GROUP) {
                groupConversations.add(timConversation)
            }
        }
        // Unlike the C2C path, group listeners are called even when no group conversation is
        // present, and then receive an empty list.
        groupListeners.forEach {
            it.onNewConversations(groupConversations)
        }
    }

    /**
     * 派发群组消息
     */
    fun dispatchGroupMessages(timMessages: List<ImBaseMsg>) {
        // Every group listener gets the full batch unfiltered while the group list lock is held.
        synchronized(groupListeners) {
            groupListeners.forEach {
                it.onNewMessage(timMessages)
            }
        }
    }

    /**
     * Plain concatenation with no separator; e.g. id "abc" and type 1 give "abc1".
     */
    private fun buildKey(conversationId: String, conversationType: Int): String {
        return conversationId + conversationType
    }

    companion object {
        private const val TAG = "ImMessageDispatcher"
    }
}
