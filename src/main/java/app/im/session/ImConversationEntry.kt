/*
 * Merges conversations from several per-type conversation stores into one list and publishes
 * sorted copies of it through conversationsLiveData. A full reload starts in queryConversations.
 * It stamps a fresh token on one CLEAR message and on one QUERY message per type, and sends them
 * all to a handler on a looper from ThreadUtil. Each QUERY reads its store on the IO dispatcher
 * and merges the result only while its token is still current. Store callbacks patch the list in
 * place by type, by chatId or by insertion, and every change ends in postUpdate, which throttles
 * the REFRESH message that sorts and posts the list.
 */
package app.im.session

import android.os.Handler
import android.os.Message
import androidx.lifecycle.MutableLiveData
import app.util2.ThreadUtil
import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import im.chat.ConversationListener
import im.chat.ConversationStore
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import log.Logger
import app.im4.GroupService

/**
 * conversationTypeList sets which stores init registers with, which types a reload queries and
 * which types addConversation accepts once the list is non-empty; viewModelScope runs the query
 * work and the callback handling.
 */
class ImConversationEntry(private val conversationTypeList: List<Int>, private val viewModelScope: CoroutineScope) : ConversationListener {
    /**
     * Maps a conversation type to its store; destroy keeps each key but sets its value to null, so
     * the QUERY branch's ?.let skips that type.
     */
    private val controllerMap = mutableMapOf<Int, ConversationStore?>()
    /**
     * Receives a sorted copy of conversations, posted from the handler thread with postValue.
     */
    val conversationsLiveData = MutableLiveData<List<ChatFriendUIConversation>>()
    private val conversationLiveData = MutableLiveData<ChatFriendUIConversation>()

    /**
     * Sorting iterates a snapshot, but edits that take several steps, such as an add followed by
     * removing an older copy, still run under conversationLock so other writers never see them
     * half done.
     */
    private val conversations = CopyOnWriteArrayList<ChatFriendUIConversation>()

    private val conversationLock = ReentrantReadWriteLock()
    /**
     * Written by queryConversations and read on IO threads inside the query coroutines, hence
     * volatile.
     */
    @Volatile
    private var queryToken = "";

    /**
     * Arguments are swapped in compareValues, so the order is descending; for example, msgTime 200
     * sorts before 100.
     */
    private var comparator = Comparator<ChatFriendUIConversation> {
            o1, o2 -> compareValues(o2.msgTime, o1.msgTime) // newest message first
    }

    /**
     * The handler handles CLEAR, QUERY and REFRESH in the order they were queued, but each QUERY
     * only launches a coroutine, so store reads for different types may finish in any order.
     */
    private val handler = Handler(ThreadUtil.getLooper(2)) {

        Logger.i(TAG, "handleMessage what:${it.what}, arg1:${it.arg1}")
        if (it.what == MSG_TYPE_CLEAR) {
            conversationLock.write {
                conversations.clear()
            }
        } else if (it.what == MSG_TYPE_QUERY) {
            // arg1 carries the conversation type and obj carries the token that was current when
            // the message was sent.
            val type = it.arg1
            val dirtyToken = it.obj
            controllerMap[type]?.let { ctrl ->
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        Logger.d(TAG, "queryConversation start type:$type")
                        // The token is checked before the store read, after it and again under the
                        // write lock. A queryConversations call that lands at any of those points
                        // makes the old result be discarded instead of merged into the freshly
                        // cleared list. Example: query A is still reading when a new call sets
                        // token B and CLEAR runs; A's check fails and its list is dropped.
                        if (dirtyToken != queryToken) {
                            Logger.w(TAG, "queryConversation before (type:$type) checkDirty, ignore")
                        } else {
                            val list = ctrl.queryConversation()
                            if (dirtyToken != queryToken) {
                                Logger.w(TAG, "queryConversation after (type:$type) checkDirty, ignore")
                            } else {
                                conversationLock.write {
                                    if (dirtyToken == queryToken) {
                                        for (conversation in list.filterNotNull()) {
                                            // false here defers publishing, so a whole batch leads
                                            // to one postUpdate(400) instead of one refresh per
                                            // conversation.
                                            addConversation(conversation, false)
                                        }
                                    }
                                }
                                // With a 400 ms window, the refresh goes out at once when the last
                                // one was more than 400 ms ago.
                                postUpdate(400)
                                Logger.d(TAG, "mConversationList.addAll type:$type size:${list.size}")

                            }

                        }
                    }
                }
            }
        } else if (it.what == MSG_TYPE_REFRESH) {
            conversationLock.write {
                Logger.i(TAG, "postUpdated")
                // Resets the throttle state that postUpdate reads, so the next burst of changes
                // starts counting from zero again.
                lastPostTime = System.currentTimeMillis()
                postedCount = 0
                // sortedWith builds a new list, so observers get a copy that later edits to
                // conversations do not change.
                conversationsLiveData.postValue(conversations.sortedWith(comparator))
            }
        }

        true
    }

    /**
     * Types not matched below get no map entry, so a QUERY for them does nothing. The facebook
     * store is stored for querying, but this entry does not add itself as its listener.
     */
    init {
        val groupService = ServiceManager.getService(GroupService::class.java)
        for (type in conversationTypeList) {
            Logger.d(TAG, "this ${hashCode()} type: $type")
            when (type) {
                CONVERSATION_TYPE_GROUP_MESSAGE -> {
                    controllerMap.put(type, groupService.chatRoomCtrl.also {
                        it.addConversationListener(this)
                    })
                }
                CONVERSATION_TYPE_TIM_MESSAGE -> {
                    controllerMap[type] = groupService.timConversationCtrl.also {
                        it.addConversationListener(this)
                     }
                }
                CONVERSATION_TYPE_CHIKII_ASSISTANT -> {
                    controllerMap[type] = groupService.chikiiAssistantConversationCtrl.also {
                        it.addConversationListener(this)
                     }
                }
                CONVERSATION_TYPE_STRANGER -> {
                    controllerMap[type] = groupService.strangerConversationCtrl.also {
                        it.addConversationListener(this)
                     }
                }
                CONVERSATION_TYPE_OFFICIAL -> {
                    controllerMap[type] = groupService.officialConversationCtrl.also {
                        it.addConversationListener(this)
                     }
                }
                CONVERSATION_TYPE_COMMENT_MESSAGE -> {
                    controllerMap[type] = groupService.commentConversationCtrl.also {
                        it.addConversationListener(this)
                     }
                }
                CONVERSATION_TYPE_ACTIVITY_MESSAGE -> {
                    controllerMap[type] = groupService.activityConversationCtrl.also {
                        it.addConversationListener(this)
                     }
                }
                CONVERSATION_TYPE_FRIEND_MESSAGE -> {
                     controllerMap[type] = groupService.friendConversationCtrl.also {
                         it.addConversationListener(this)
                     }
                 }
                CONVERSATION_TYPE_GROUP_NOTICE_MESSAGE -> {
                     controllerMap[type] = groupService.groupNoticeConversationCtrl.also {
                         it.addConversationListener(this)
                     }
                 }
                CONVERSATION_TYPE_FACEBOOK -> {
                    controllerMap[type] = groupService.imFacebookConversationCtrl
                }
                CONVERSATION_TYPE_CHAT_AI -> {
                    controllerMap[type] = groupService.chatAiCtrl.also {
                        it.addConversationListener(this)
                    }
                }
            }
        }
    }

    /**
     * Unregisters from each controller. Queued or later QUERY messages then find no controller
     * and do nothing.
     */
    fun destroy() {
        Logger.i(TAG, "destroy")
        for (type in conversationTypeList) {
            // Setting null instead of removing keeps the key; pending QUERY messages still find it
            // and skip it.
            controllerMap[type]?.removeConversationListener(this)
            controllerMap.put(type,null)
        }
    }

    /**
     * The new order applies from the next REFRESH; a list already posted is not re-sorted.
     */
    fun setComparator(comparator: Comparator<ChatFriendUIConversation>) {
        this.comparator = comparator
    }

    /**
     * Type 6 is matched by chatId, group messages go through chat-room insertion and every other
     * type replaces the first entry of its type. The work runs on Main while query merges run on
     * IO; conversationLock serializes the two.
     */
    override fun onConversationInserted(chatFriendUIConversation: ChatFriendUIConversation) {
        Logger.i(TAG, "onChangeConversation chatFriendUIConversation $chatFriendUIConversation")
        viewModelScope.launch(Dispatchers.Main) {
            when (chatFriendUIConversation.type) {
                6 -> {
                    replaceConversationById(chatFriendUIConversation)
                }
                CONVERSATION_TYPE_GROUP_MESSAGE -> {
                    insertChatRoomConversation(chatFriendUIConversation)
                }
                else -> {
                    replaceConversationByType(chatFriendUIConversation)
                }

            }
        }
    }

    private fun insertChatRoomConversation(chatFriendUIConversation: ChatFriendUIConversation) {
        conversationLock.write {
            // Any existing entry with the same type and chatId is removed first, so the inserted
            // one is the only copy.
            conversations.removeAll { it.type == chatFriendUIConversation.type && it.chatId == chatFriendUIConversation.chatId }
            if (conversations.isNotEmpty()) {
                val index = conversations.indexOfFirst {
                    // Finds the first entry whose chatRoomType is not 5, 6 or 7, so the new entry
                    // lands right after the leading run of those. Example: chatRoomTypes [5, 7, 1,
                    // 2] give index 2; if every entry is 5–7, index is -1 and the entry goes to
                    // the front.
                    !(it.chatRoomType == 5 || it.chatRoomType == 6
                            || it.chatRoomType == 7)
                }
                Logger.i(TAG, "changeChatRoomConversation UI_CONVERSATION_TYPE_TYPE_CHAT_ROOM indexFirstOfNormalChatRoom $index")
                if (index == -1) {
                    conversations.add(0, chatFriendUIConversation)
                } else {
                    conversations.add(index, chatFriendUIConversation)
                    // an older copy of the same conversation behind the inserted one is dropped as well
                    var removeIndex = -1
                    for (i in index + 1 until conversations.size) {
                        val conversation = conversations[i]
                        if (conversation.type == chatFriendUIConversation.type && conversation.chatId == chatFriendUIConversation.chatId) {
                            removeIndex = i
                            break
                        }
                    }
                    Logger.i(TAG, "changeChatRoomConversation UI_CONVERSATION_TYPE_TYPE_CHAT_ROOM index $removeIndex")
                    if (removeIndex != -1) {
                        conversations.removeAt(removeIndex)
                    }
                }
            } else conversations.add(0, chatFriendUIConversation)
        }
        // The default window of 2000 ms applies here.
        postUpdate()
    }

    override fun onConversationUpdated(chatFriendUIConversation: ChatFriendUIConversation) {
        Logger.i(TAG, "onAddConversation chatFriendUIConversation $chatFriendUIConversation")
        // Only the listed types are handled; an update of any other type is ignored.
        viewModelScope.launch(Dispatchers.Main) {
            when (chatFriendUIConversation.type) {
                CONVERSATION_TYPE_STRANGER, CONVERSATION_TYPE_CHIKII_ASSISTANT,
                CONVERSATION_TYPE_COMMENT_MESSAGE -> {
                    replaceConversationByType(chatFriendUIConversation)
                }
                6 -> {
                    replaceConversationById(chatFriendUIConversation)
                }
                CONVERSATION_TYPE_TIM_MESSAGE, CONVERSATION_TYPE_GROUP_MESSAGE, CONVERSATION_TYPE_OFFICIAL -> {
                    // These types go through addConversation, which puts the entry in front of its
                    // type's first entry and drops the older copy.
                    withContext(Dispatchers.IO) {
                        addConversation(chatFriendUIConversation, true)
                    }
                }
            }
        }
    }

    /**
     * Replaces the first entry whose type matches; if the list holds no entry of that type, the
     * update is dropped and nothing is added.
     */
    private fun replaceConversationByType(chatFriendUIConversation: ChatFriendUIConversation) {
        conversationLock.write {
            val index = conversations.indexOfFirst {
                it.type == chatFriendUIConversation.type
            }
            Logger.i(TAG, "changeConversation index $index")
            if (index != -1) {
                conversations[index] = chatFriendUIConversation
            }
        }
        postUpdate()
    }

    /**
     * Matches on chatId alone, across all types. Otherwise it inserts next to the first entry of
     * the same type: after that entry when its chatRoomType is 5, before it otherwise. If neither
     * is found, nothing changes. Example: [A(type 6, chatRoomType 5), B] plus an unknown C of type
     * 6 gives [A, C, B].
     */
    private fun replaceConversationById(chatFriendUIConversation: ChatFriendUIConversation) {
        conversationLock.write {
            val index = conversations.indexOfFirst {
                it.chatId == chatFriendUIConversation.chatId
            }
            val indexForType = conversations.indexOfFirst {
                it.type == chatFriendUIConversation.type
            }
            Logger.i(TAG, "changeConversationById index=$index, indexForType=$indexForType")
            if (index != -1) {
                conversations[index] = chatFriendUIConversation
            } else if (indexForType != -1) {
                if (conversations[indexForType].chatRoomType == 5) {
                    conversations.add(indexForType + 1, chatFriendUIConversation)
                } else {
                    conversations.add(indexForType, chatFriendUIConversation)
                }
            }
        }
        postUpdate()
    }

    /**
     * A cleared store triggers a full reload of every type, not just the one that cleared.
     */
    override fun onConversationsCleared() {
        Logger.i(TAG, "onRefreshConversation")
        queryConversations()
    }

    /**
     * With an empty list, any type is appended without checking conversationTypeList. Example:
     * [x(t3,id1), y(t3,id2), z(t4)] plus a new (t3,id2) inserts at 0, the scan from 1 finds y at 2
     * and removes it, giving [new, x, z]. A listed type with no entry yet goes to the end, and an
     * unlisted type is dropped while the list is non-empty.
     */
    private fun addConversation(chatFriendUIConversation: ChatFriendUIConversation, needPostUpdate: Boolean = true) {
        Logger.i(TAG, "handleAddConversation chatFriendUIConversation $chatFriendUIConversation")
        val lock = conversationLock.writeLock()
        lock.lock()
        if (conversations.isNotEmpty()) {
            // only conversation types this entry was created for are accepted
            var newConversationType = 0
            // indexOfFirst only tests membership here; on a match, newConversationType equals the
            // incoming type.
            val conversationType = conversationTypeList.indexOfFirst {
                if (it == chatFriendUIConversation.type) {
                    newConversationType = chatFriendUIConversation.type
                    true
                } else false
            }
            if (conversationType != -1) {
                Logger.d(TAG, "handleAddConversation newConversationType $newConversationType")
                val insertIndex = conversations.indexOfFirst {
                    it.type == newConversationType
                }
                Logger.i(TAG, "handleAddConversation insertIndex $insertIndex")
                // insert in front of the first conversation of the same type and drop the older copy behind it
                if (insertIndex >= 0) {
                    conversations.add(insertIndex, chatFriendUIConversation)
                    var removeIndex = -1
                    for (i in insertIndex + 1 until conversations.size) {
                        if (conversations[i].type == newConversationType && conversations[i].chatId == chatFriendUIConversation.chatId) {
                            removeIndex = i
                            break
                        }
                    }
                    Logger.d(TAG, "handleAddConversation removeIndex $removeIndex")
                    if (removeIndex != -1) {
                        Logger.d(TAG, "handleAddConversation update add conversation")
                        conversations.removeAt(removeIndex)
                    }
                } else {
                    conversations.add(chatFriendUIConversation)
                }
            }
        } else {
            conversations.add(chatFriendUIConversation)
        }
        lock.unlock()
        if (needPostUpdate) {
            postUpdate()
        }

    }

    /**
     * Throttle state: the time of the last REFRESH and how many postUpdate calls have come since
     * it.
     */
    private var lastPostTime = 0L
    @Volatile
    private var postedCount = 0
    /**
     * A 0 delay means a 2000 ms window, and more than one window since the last REFRESH sends it
     * at once. Otherwise, the first two calls each replace the pending REFRESH with one delayed by
     * the full window, and from the third call an immediate REFRESH is sent. Example: refresh at
     * t=0; a call at 500 schedules 2500; a call at 600 moves it to 2600; a call at 700 refreshes
     * now and leaves the 2600 message queued.
     */
    private fun postUpdate(customPostDelayed: Long = 0L) {
        val now = System.currentTimeMillis()
        var postDelayed = customPostDelayed
        if (postDelayed == 0L) {
            postDelayed = 2000
        }
        if (now - lastPostTime > postDelayed) {
            postDelayed = 0
        }
        Logger.d(TAG, "postUpdate delayed:$postDelayed now:$now last:$lastPostTime")
        postedCount++
        if (postDelayed > 0 && postedCount <= 2) {
            handler.removeMessages(MSG_TYPE_REFRESH)
            handler.sendEmptyMessageDelayed(MSG_TYPE_REFRESH, postDelayed)
        } else {
            handler.sendEmptyMessage(MSG_TYPE_REFRESH)
        }
    }

    /**
     * Drops CLEAR and QUERY messages not yet handled, then queues CLEAR before one QUERY per type
     * in list order. Because the handler runs them in order, the list is cleared before any new
     * result is merged.
     */
    fun queryConversations() {
        Logger.i(TAG, "queryConversation mConversationMap:$conversationTypeList")
        handler.removeMessages(MSG_TYPE_CLEAR)
        handler.removeMessages(MSG_TYPE_QUERY)

        // Each call gets a new token, so a query started by an earlier call fails its token
        // checks.
        queryToken = java.util.UUID.randomUUID().toString()
        handler.sendMessage(
            Message.obtain(handler, MSG_TYPE_CLEAR, 0, 0).also {
                it.obj = queryToken
            }
        )

        conversationTypeList.forEach {
            handler.sendMessage(Message.obtain(handler, MSG_TYPE_QUERY, it, 0).also {msg ->
                msg.obj = queryToken
            })
        }
    }

    companion object {
        private const val TAG = "ImConversationEntry"

        /**
         * Handler message codes; CLEAR must be handled before the QUERY messages sent with it.
         */
        private const val MSG_TYPE_CLEAR = 0
        private const val MSG_TYPE_QUERY = 1
        private const val MSG_TYPE_REFRESH = 2

        /**
         * Type 6 has no constant here and is matched as a literal in the two callbacks.
         */
        private const val CONVERSATION_TYPE_STRANGER = 1
        private const val CONVERSATION_TYPE_CHIKII_ASSISTANT = 2
        private const val CONVERSATION_TYPE_TIM_MESSAGE = 3
        private const val CONVERSATION_TYPE_GROUP_MESSAGE = 4
        private const val CONVERSATION_TYPE_OFFICIAL = 5
        private const val CONVERSATION_TYPE_FACEBOOK = 7
        private const val CONVERSATION_TYPE_ACTIVITY_MESSAGE = 8
        private const val CONVERSATION_TYPE_COMMENT_MESSAGE = 9
        private const val CONVERSATION_TYPE_GROUP_NOTICE_MESSAGE = 10
        private const val CONVERSATION_TYPE_FRIEND_MESSAGE = 11
        private const val CONVERSATION_TYPE_CHAT_AI = 12
    }
}
