/*
 * On construction it registers with the IM service as a group message listener, then batches
 * incoming conversations and messages and dispatches them in a throttled flush. Each batch is
 * buffered under a lock and schedules run through ThreadUtil, after cancelling any run that is
 * already pending. The run fires at once if the last flush was more than 2 s ago, and 2 s later
 * otherwise. run flushes conversations first and then messages. Each is split by whether its group
 * ID contains "TOPIC" and goes to either the topic listeners or the group listeners.
 */
package app.im.group

import log.Logger
import androidx.collection.ArrayMap
import app.util2.ThreadUtil
import com.talmero.component.dyim.bean.ImBaseMsg
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMConversation
import imservice.ImServiceProvider
import imapi.ImGroupMsgListener

/**
 * 群聊天室所有消息检测；缓存会话列表和消息列表
 */
class ImChatRoomObserver : ImGroupMsgListener, Runnable {

    /**
     * Stamped at the start of every run and compared with the current time to pick a 0 or 2000 ms
     * delay.
     */
    private var lastFlushTime = 0L
    // 针对于所以消息的缓存
    private var conversations = ArrayMap<String, V2TIMConversation>()
    /**
     * On flush this is swapped for a new list rather than cleared, so the batch being split is a
     * separate instance from the buffer.
     */
    private var pendingMessages = arrayListOf<ImBaseMsg>()
    /**
     * addTopicListener and addGroupListener ignore duplicates, so each listener is called at most
     * once per flush.
     */
    private val topicListeners = mutableListOf<ImGroupMsgListener>()
    private val groupListeners = mutableListOf<ImGroupMsgListener>()

    init {
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl().addGroupMsgListener(this)
    }

    companion object {
        private const val TAG = "ImChatRoomChangedObserver"
    }

    override fun onNewConversations(list: List<V2TIMConversation>) {
        Logger.info(TAG, "onNewConversations size:${list.size}", 104, "_ImChatRoomChangedObserver.kt")
        synchronized(this) {
            var clear = false
            // Entries are keyed by groupID, so several updates to one group before a flush keep
            // only the newest. A conversation with no last message is skipped and does not
            // schedule a flush.
            list.forEach { con ->
                con.lastMessage?.let {
                    conversations[con.groupID] = con
                    clear = true
                }
            }
            if (clear) {
                // 刷新时间
                val delay = if (System.currentTimeMillis() - lastFlushTime > 2000) {
                    0L
                } else {
                    2000L
                }
                ThreadUtil.removeCallbacks(this)
                ThreadUtil.postDelayed(0, this, delay)
            }
        }
    }

    override fun onNewMessage(list: List<ImBaseMsg>) {
        // Only the first message's seq is logged; an empty list logs null but still schedules a
        // flush.
        val seq = list.firstOrNull()?.message?.seq
        Logger.debug(TAG, "onNewMessage seq:$seq", 130, "_ImChatRoomChangedObserver.kt")
        synchronized(this) {
            // Messages are appended in arrival order without de-duplication, unlike conversations,
            // which are merged per group.
            pendingMessages.addAll(list)
            // 刷新时间
            val delay = if (System.currentTimeMillis() - lastFlushTime > 2000) {
                0L
            } else {
                2000L
            }
            ThreadUtil.removeCallbacks(this)
            ThreadUtil.postDelayed(0, this, delay)
        }
    }

    fun addGroupListener(msgListener: ImGroupMsgListener) {
        if (!groupListeners.contains(msgListener)) {
            groupListeners.add(msgListener)
        }
    }

    fun addTopicListener(msgListener: ImGroupMsgListener) {
        if (!topicListeners.contains(msgListener)) {
            topicListeners.add(msgListener)
        }
    }

    /**
     * 聊天室群组回话刷新
     */
    fun flushConversations() {
        val topics = ArrayList<V2TIMConversation>()
        val groups = ArrayList<V2TIMConversation>()
        val chgMap = conversations
        // Returning here leaves the empty map in place; otherwise a fresh map takes new arrivals
        // while chgMap is split.
        if (chgMap.isEmpty()) {
            Logger.info(TAG, "handleConversationChanged empty, return", 46, "_ImChatRoomChangedObserver.kt")
            return
        }
        // 置空使之分配新的
        this.conversations = ArrayMap()
        chgMap.values.iterator().forEach {
            val con = it.lastMessage
            if (con != null) {
                // isTopicGroup is a case-sensitive substring check, so an ID with "TOPIC" anywhere
                // in it goes to the topic listeners.
                if (isTopicGroup(it.groupID)){
                    //话题群
                    topics.add(it)
                }else{
                    //chatGroup
                    groups.add(it)
                }
            }
        }
        // Listeners are only called with non-empty lists, so a flush with only group updates never
        // reaches the topic listeners.
        if (topics.isNotEmpty()){
            topicListeners.iterator().forEach { l -> l.onNewConversations(topics) }
        }
        if (groups.isNotEmpty()) {
            groupListeners.iterator().forEach { l -> l.onNewConversations(groups) }
        }
    }

    /**
     * 群消息刷新
     */
    fun flushMessages() {
        val chgList = this.pendingMessages
        if (chgList.isEmpty()) {
            return
        }
        // 置空使之分配新的
        this.pendingMessages = arrayListOf()
        val topics = ArrayList<ImBaseMsg>()
        val groups = ArrayList<ImBaseMsg>()
        chgList.iterator().forEach {
            // TOPIC用以区分topic、groupName
            val imGroupID = it.message.groupID
            if (isTopicGroup(imGroupID)) {
                topics.add(it)
            } else {
                groups.add(it)
            }
        }
        if (topics.isNotEmpty()){
            topicListeners.iterator().forEach { l -> l.onNewMessage(topics) }
        }
        if (groups.isNotEmpty()){
            groupListeners.iterator().forEach { l -> l.onNewMessage(groups) }
        }
    }

    override fun run() {
        // The time is stamped before flushing, so the 2 s throttle window is measured from the
        // start of this run.
        lastFlushTime = System.currentTimeMillis()
        //刷新会话
        flushConversations()
        //刷新消息
        flushMessages()
    }

    /**
     * A plain substring test with no prefix or case handling.
     */
    fun isTopicGroup(imGroupId: String): Boolean = imGroupId.contains("TOPIC")
}
