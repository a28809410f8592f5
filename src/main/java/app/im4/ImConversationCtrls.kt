/*
 * The message centre's conversation stores that GroupService hands out (ImConversationEntry asks
 * each for its rows): one-to-one chats with friends (TIM C2C, cached by ImConversationCacheModel),
 * the friends entry, the strangers entry, the official messages, the assistant, group notices,
 * comments and the chat rooms the user is in; and the per-key sequence recorder of the chat rooms.
 */
package app.im4

import app.im.bean.ImConversationCacheModel
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.im.message.MessageDisplayHelper
import im.chat.ChatRoomConversationStore
import im.chat.ConversationListener
import im.chat.ConversationStore
import im.chat.SystemOfficialListener
import im.ImConversationUtils
import imapi.ImC2CMsgListener
import imapi.ImGroupMsgListener
import imservice.ImServiceProvider
import pelbevio.nano.FriendExt
import storage.KeyValueStore
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The SDK's conversations, first page (100), or none when the SDK answers with an error. */
internal suspend fun loadTimConversations(): List<V2TIMConversation> = suspendCoroutine { cont ->
    ServiceManager.getService(ImServiceProvider::class.java).imConversationCtrl()
        .getConversationPage(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                cont.resume(result?.conversationList ?: emptyList())
            }

            override fun onError(code: Int, desc: String?) {
                cont.resume(emptyList())
            }
        })
}

/** The local cache of the one-to-one chats is used by one caller at a time (each use opens and closes it). */
private val c2cCache = Any()

/** The one-to-one chats are read from the SDK into the local cache, then read from it. */
internal suspend fun <T> withSyncedC2CCache(read: () -> T): T {
    val conversations = ImConversationUtils.getConversations().data ?: emptyList()
    return synchronized(c2cCache) {
        ImConversationCacheModel.saveAllC2CConversation(conversations)
        read()
    }
}

abstract class BaseConversationCtrl : ConversationStore {
    override val mConversationListeners = ArrayList<ConversationListener>()

    protected fun notifyUpdated(conversation: ChatFriendUIConversation) {
        synchronized(mConversationListeners) { ArrayList(mConversationListeners) }
            .forEach { it.onConversationUpdated(conversation) }
    }
}

/** One-to-one chats with friends (type 3): the SDK's C2C conversations, kept in the local cache. */
class TimConversationCtrl : BaseConversationCtrl(), ImC2CMsgListener {
    init {
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl().addC2CMsgListener(this)
    }

    override suspend fun queryConversation(): List<ChatFriendUIConversation?> {
        return withSyncedC2CCache { ImConversationCacheModel.getFriendConversationList() }
    }

    override fun onConversations(conversationList: List<V2TIMConversation>) {
        synchronized(c2cCache) { conversationList.forEach { ImConversationCacheModel.saveC2CConversation(it) } }
    }

    override fun onConversationUpdated(conversation: V2TIMConversation, msg: V2TIMMessage) {
        synchronized(c2cCache) {
            ImConversationCacheModel.saveC2CConversation(conversation)
            ImConversationCacheModel.getFriendConversationList()
        }.firstOrNull { it.identify == conversation.userID }?.let { notifyUpdated(it) }
    }

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl()
            .markRead(conversationId.toString(), V2TIMConversation.V2TIM_C2C, null)
    }
}

/** The friends entry (type 11): its count is the unread messages of the friends' chats. */
class FriendConversationCtrl : BaseConversationCtrl() {
    override suspend fun queryConversation(): List<ChatFriendUIConversation?> {
        val unread = withSyncedC2CCache { ImConversationCacheModel.getFriendConversationList() }.sumOf { it.unReadMsgCount }
        return listOf(ChatFriendUIConversation.createFriendUIConversation(unread))
    }

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
        notifyUpdated(ChatFriendUIConversation.createFriendUIConversation(0))
    }
}

/** The strangers entry (type 1): the chats with users who are not friends, merged into one row. */
class StrangerConversationCtrl : BaseConversationCtrl() {
    override suspend fun queryConversation(): List<ChatFriendUIConversation?> {
        val stranger = withSyncedC2CCache { ImConversationCacheModel.getStrangeConversation() }
        return if (stranger.identify.isEmpty()) emptyList() else listOf(stranger)
    }

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
        ServiceManager.getService(GroupService::class.java).strangerCtrl.markRead(conversationId)
    }
}

/** The strangers page's list: each non-friend chat, its deletion and marking read. */
class StrangerCtrl : friend.StrangerController {
    private var listener: imstranger.AdvancedMsgListener? = null

    override fun setListener(listener: imstranger.AdvancedMsgListener?) {
        this.listener = listener
    }

    override suspend fun getStrangerList(): List<com.talmero.pcgo.im.api.bean.ImStrangerBean> {
        val session = ServiceManager.getService(GroupService::class.java).iImSession
        return withSyncedC2CCache { ImConversationCacheModel.getC2CConversationList() }
            .filterNot { session.isFriend(it.chatId.toLongOrNull() ?: 0L) }
            .map {
                com.talmero.pcgo.im.api.bean.ImStrangerBean(
                    it.chatId, it.icon, it.name,
                    MessageDisplayHelper.resolveElemLabel(it.timType, it.msgType, it.msg),
                    it.msgTime, it.unReadMsgCount
                )
            }
    }

    override fun deleteStranger(strangerId: String) {
        ServiceManager.getService(ImServiceProvider::class.java).imConversationCtrl()
            .deleteConversation2(strangerId, V2TIMConversation.V2TIM_C2C)
        synchronized(c2cCache) { ImConversationCacheModel.deleteC2CConversation(strangerId) }
    }

    override fun markRead(strangerId: Long) {
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl()
            .markRead(strangerId.toString(), V2TIMConversation.V2TIM_C2C, null)
    }

    override fun release() {
        listener = null
    }
}

/** The official messages entry (type 5): the newest system feedback; a new one counts as unread. */
class OfficialConversationCtrl : BaseConversationCtrl(), SystemOfficialListener {
    private var unread = 0L

    init {
        ServiceManager.getService(GroupService::class.java).systemOfficialMsgCtrl.addSystemOfficialListener(this)
    }

    override suspend fun queryConversation(): List<ChatFriendUIConversation?> {
        val latest = ServiceManager.getService(GroupService::class.java).systemOfficialMsgCtrl
            .loadMoreFeedback(0)?.systems?.firstOrNull() ?: return emptyList()
        return listOf(ChatFriendUIConversation.createUIConversation(latest, unread))
    }

    override fun onSystemFeedback(systemMsg: FriendExt.SystemFeedbackInfo) {
        unread++
        notifyUpdated(ChatFriendUIConversation.createUIConversation(systemMsg, unread))
    }

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
        unread = 0
    }
}

/** The assistant entry (type 2): the assistant's newest message. */
class AssistantConversationCtrl : BaseConversationCtrl() {
    override suspend fun queryConversation(): List<ChatFriendUIConversation?> {
        val ctrl = ServiceManager.getService(GroupService::class.java).chikiiAssistantCtrl as AssistantMsgCtrl
        val latest = ctrl.latest() ?: return emptyList()
        return listOf(ChatFriendUIConversation.createUIConversation(latest, ctrl.unread))
    }

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
        (ServiceManager.getService(GroupService::class.java).chikiiAssistantCtrl as AssistantMsgCtrl).unread = 0
    }

    fun refresh(conversation: ChatFriendUIConversation) = notifyUpdated(conversation)
}

/** The assistant's messages received in this run, newest last, paged by 20 from the newest. */
class AssistantMsgCtrl : friend.ChikiiAssistantCtrl {
    private val messages = ArrayList<com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean>()
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<assistant.ImChikiiAssistantListener>()
    private var shown = 0
    var unread = 0L

    fun latest() = synchronized(messages) { messages.lastOrNull() }

    /** A message from the server (a system notice or mail): kept, counted unread and shown. */
    fun onAssistantMsg(msg: com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean) {
        synchronized(messages) { messages.add(msg); shown++ }
        unread++
        listeners.forEach { it.onAddNewAssistantMsg(msg) }
        updateAssistantConversation()
    }

    override suspend fun queryAssistantMsg(): List<com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean> = synchronized(messages) {
        shown = minOf(PAGE, messages.size)
        messages.subList(messages.size - shown, messages.size).toList()
    }

    override suspend fun queryNextPageAssistantMsg(): List<com.talmero.pcgo.im.api.bean.ImChikiiAssistantMsgBean>? = synchronized(messages) {
        val end = messages.size - shown
        val start = maxOf(0, end - PAGE)
        shown += end - start
        messages.subList(start, end).toList()
    }

    override fun addAssistantListener(listener: assistant.ImChikiiAssistantListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeAssistantListener(listener: assistant.ImChikiiAssistantListener) {
        listeners.remove(listener)
    }

    override fun updateAssistantConversation() {
        val latest = latest() ?: return
        (ServiceManager.getService(GroupService::class.java).chikiiAssistantConversationCtrl as AssistantConversationCtrl)
            .refresh(ChatFriendUIConversation.createUIConversation(latest, unread))
    }

    override fun clear() {
        shown = 0
    }

    companion object {
        private const val PAGE = 20
    }
}

/** The group notices entry (type 10); the notices page clears its count. */
class GroupNoticeConversationCtrl : BaseConversationCtrl() {
    override suspend fun queryConversation(): List<ChatFriendUIConversation?> = emptyList()

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
    }
}

/** The comments entry (type 9). */
class CommentConversationCtrl : BaseConversationCtrl() {
    override suspend fun queryConversation(): List<ChatFriendUIConversation?> =
        listOf(ChatFriendUIConversation.createCommentUIConversation("", 0L, 0))

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
        notifyUpdated(ChatFriendUIConversation.createCommentUIConversation("", 0L, 0))
    }
}

/** The chat rooms the user is in (type 4): the SDK's group conversations, with their rooms' do-not-disturb. */
class ChatRoomConversationCtrl : BaseConversationCtrl(), ChatRoomConversationStore, ImGroupMsgListener {
    private val noDisturbing = HashMap<Long, Boolean>()

    init {
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl().addGroupMsgListener(this)
    }

    private fun toUi(conversation: V2TIMConversation): ChatFriendUIConversation {
        val info = ServiceManager.getService(GroupService::class.java).groupModule.findGroupStub(conversation.groupID)
        val chatRoomId = info?.groupId ?: 0L
        val last = conversation.lastMessage
        return ChatFriendUIConversation.createChatRoomUIConversation(
            MessageDisplayHelper.getMessageSummary(last), last?.timestamp ?: 0L,
            conversation.unreadCount.toLong(), chatRoomId, conversation.faceUrl ?: "",
            conversation.showName ?: "", noDisturbing[chatRoomId] ?: (info?.isNoDisturbing ?: false), 0, "", 0L
        ).also { it.imGroupId = conversation.groupID ?: "" }
    }

    override suspend fun queryConversation(): List<ChatFriendUIConversation?> =
        loadTimConversations().filter { it.type == V2TIMConversation.V2TIM_GROUP }.map { toUi(it) }

    override fun onNewConversations(conversationList: List<V2TIMConversation>) {
        conversationList.filter { it.type == V2TIMConversation.V2TIM_GROUP }.forEach { notifyUpdated(toUi(it)) }
    }

    override fun onNewMessage(msgList: List<ImBaseMsg>) {
    }

    override fun setChatRoomNoDisturbing(chatRoomId: Long, isNoDisturbing: Boolean) {
        noDisturbing[chatRoomId] = isNoDisturbing
    }

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
        val info = ServiceManager.getService(GroupService::class.java).groupModule.getGroupInfo(conversationId) ?: return
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl()
            .markRead(info.conversationId, V2TIMConversation.V2TIM_GROUP, null)
    }
}

/** A sequence per conversation id, kept in the key-value store under the recorder's key. */
class ConversationRecorder(private val key: String) : UnReadStore {
    private val store get() = KeyValueStore.getInstance(BaseApp.gContext)

    override fun setMsgSeq(conversationId: String, msgSeq: Long) {
        store.putLong(key + conversationId, msgSeq)
    }

    /** Keeps the larger of the stored and the new sequence and returns it. */
    override fun updateMsgSeq(conversationId: String, newMsgSeq: Long): Long {
        val seq = maxOf(getMsgSeq(conversationId), newMsgSeq)
        setMsgSeq(conversationId, seq)
        return seq
    }

    override fun getMsgSeq(conversationId: String): Long = store.getLong(key + conversationId, 0)
}
