/*
 * Binds one chat template, chosen by chatType, to the message panel and fans its events out to the
 * rest of the page. Calls must go in order: start(bundle, chatType) creates the template, restores
 * its state, builds the helper and sets isStarted. Only then does start() attach it. Most members
 * read the lateinit mChatTemplate, so calling them before the first start throws. Template
 * callbacks go two ways: to the per-interface callback that findCallback returns for that key, and
 * as MessageLifecycleEvent posts on a private EventBus. Observers on that bus are kept one per
 * class in lifeObserverMap.
 */
package com.talmero.component.dyim.viewmodel

import android.os.Bundle
import android.text.Editable
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import callback.Callback
import chatlistener.ChatTemplateListener
import app.chat.topic.BaseChatTemplate
import app.chat.topic.C2cChatTemplate
import app.chat.topic.GroupChatTemplate
import app.chat.topic.RoomChatTemplate
import app.chat.topic.TopicGroupChatTemplate
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.view.viewmodel.BaseViewModel
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver
import org.greenrobot.eventbus.EventBus
import immessage.ImMessagePanelHelper
import kotlinx.coroutines.launch
import log.Logger

/**
 * As a LifecycleObserver, onPause and onResume run only while an owner's lifecycle has this
 * instance added as an observer.
 */
class ImMessagePanelViewModel : BaseViewModel(), LifecycleObserver {
    /**
     * 会话模板
     */
    private lateinit var mChatTemplate: BaseChatTemplate

    /**
     * 消息数据和业务入口
     */
    lateinit var mMessagePanelHelper: ImMessagePanelHelper
        /**
         * Only createChatTemplate assigns it, so reading it before start(bundle, chatType) throws
         * UninitializedPropertyAccessException.
         */
        private set

    /**
     * 用于保持和恢复
     */
    private var bundle: Bundle? = null

    /**
     * 消息监听器缓存map
     */
    private val lifeObserverMap = ArrayMap<Class<*>, BaseMessageObserver>()

    /**
     * 业务事件总线
     */
    private val eventBus = EventBus()

    /**
     * 会话类型
     */
    private var chatType: Int = 2

    /**
     * 是否初始化过
     */
    private var isStarted = false

    init {
        // Logs the identity hash so each instance's creation can be told apart in the log.
        Logger.info(TAG, "MessagePanelViewModel init , hashCode = ${hashCode()}", 54, "_ImMessagePanelViewModel.kt")
    }

    /**
     * 取消所有注册的监听器
     */
    private fun unregisterAllObservers() {
        lifeObserverMap.values.forEach {
            // registerMessageObserver stores each observer under its own javaClass, so this lookup
            // finds the same observer, then unregisters it from the bus and destroys it.
            unRegisterMessageObserver(it.javaClass)
        }

        mChatTemplate.clearPanelCallback()
        // unRegisterMessageObserver leaves map entries in place, so without this clear,
        // getObserver would keep returning destroyed observers.
        lifeObserverMap.clear()
    }

    /**
     * 开始
     */
    fun start(bundle: Bundle, chatType: Int) {
        // Both fields must be set before createChatTemplate, which reads them; its bundle!!
        // depends on this assignment.
        this.bundle = bundle
        this.chatType = chatType
        createChatTemplate()

    }

    /**
     * Attaches the template made by start(bundle, chatType): it joins or opens the conversation
     * and loads the first page. Does nothing before that start.
     */
    fun start() {
        // Checks the flag itself, not isStarted(), so the template's hasMore plays no part here.
        if (!isStarted) {
            Logger.warn(TAG, "start, no chat template yet, skip", 92, "_ImMessagePanelViewModel.kt")
            return
        }
        mChatTemplate.onAttach()
    }

    /**
     * 事件监听
     */
    fun createChatTemplate() {
        // createChatTemplate is public; calling it before start(bundle, chatType) has stored a
        // bundle throws NullPointerException here.
        val bundle = this.bundle!!
        // 1 gives a group template, 2 a one-to-one template (also the field's default), 3 a topic
        // group template and 4 a room template. Any other value throws before anything is
        // assigned, so the previous template, helper and flag stay as they were.
        when (chatType) {
            1 -> {
                mChatTemplate = GroupChatTemplate()
            }
            2 -> {
                mChatTemplate = C2cChatTemplate()
            }
            3 -> {
                mChatTemplate = TopicGroupChatTemplate()
            }
            4 -> {
                mChatTemplate = RoomChatTemplate()
            }
            else -> {
                throw IllegalArgumentException("chatType is invalid")
            }
        }
        // Each load completion first hands the full result pair to its registered callback. The
        // bus event carries only result.first, so the pair's second value reaches callbacks alone.
        mChatTemplate.setListener(object : ChatTemplateListener {

            override fun onInit(bundle: Bundle) {
                // 使用postSticky
                eventBus.postSticky(MessageLifecycleEvent.OnInitEvent(bundle))
            }

            override fun onStart() {
                eventBus.post(MessageLifecycleEvent.OnStartEvent())
            }

            override fun onStartCompleted(code: Int, msg: String?) {
                // 加载草稿
                loadDraft()
                eventBus.post(MessageLifecycleEvent.OnStartCompletedEvent(code, msg))
            }

            override fun onLoadingHistoryMessage() {
                eventBus.post(MessageLifecycleEvent.OnLoadingHistoryMessageEvent())
            }

            override fun onLoadingNewMessage() {
                eventBus.post(MessageLifecycleEvent.OnLoadingNewMessageEvent())
            }

            override fun onLoadingFindMessage() {
                eventBus.post(MessageLifecycleEvent.OnLoadingFindMessageEvent())
            }

            override fun onHistoryMessageCompleted(
                code: Int,
                msg: String,
                result: Pair<List<ImBaseMsg>, Boolean>,
            ) {
                // A missing HistoryMessageCallback skips the dispatch, but the event is posted
                // either way.
                findCallback(HistoryMessageCallback::class.java)?.dispatch(result)
                eventBus.post(
                    MessageLifecycleEvent.OnHistoryMessageCompletedEvent(
                        code,
                        msg,
                        result.first
                    )
                )
            }

            override fun onLoadNewMessageCompleted(
                code: Int,
                msg: String,
                result: Pair<List<ImBaseMsg>, Boolean>,
            ) {
                findCallback(NewMessageCallback::class.java)?.dispatch(result)
                eventBus.post(
                    MessageLifecycleEvent.OnLoadNewMessageCompletedEvent(
                        code,
                        msg,
                        result.first
                    )
                )
            }

            override fun onLoadFindMessageCompleted(
                code: Int,
                msg: String,
                result: Pair<List<ImBaseMsg>, Long>,
            ) {
                // Here the pair's second element is a Long rather than a Boolean; the event drops
                // it like the others.
                findCallback(FindMessageCallback::class.java)?.dispatch(result)
                eventBus.post(
                    MessageLifecycleEvent.OnLoadFindMessageCompletedEvent(
                        code,
                        msg,
                        result.first
                    )
                )
            }

            override fun onAddMessage(message: ImBaseMsg) {
                // Goes through onAddedMessage, so incoming messages are subject to its isStarted()
                // check.
                onAddedMessage(message)
            }

            override fun onSendMessageCompleted(code: Int, msg: String, sendMsg: ImBaseMsg) {

                eventBus.post(
                    MessageLifecycleEvent.OnSendMessageCompletedEvent(
                        code,
                        msg,
                        sendMsg
                    )
                )
            }

            override fun onQuit() {
                // 退出
                eventBus.post(MessageLifecycleEvent.OnQuitEvent())
            }

            override fun onPageClose() {
                // 页面关闭操作
                eventBus.post(MessageLifecycleEvent.OnPageCloseEvent())
            }

        })
        // 恢复
        mChatTemplate.restoreState(bundle)
        // The helper is built only after the listener and restored state are on the template.
        // isStarted is set last, so start() and the guarded methods proceed only once setup has
        // finished.
        mMessagePanelHelper = ImMessagePanelHelper(mChatTemplate)
        isStarted = true

    }

    /**
     * 存储草稿
     */
    fun saveDraft(editable: Editable?) {
        // Only a true value blocks saving; null (never set) and false both let the draft through.
        if (didShutUp.value == true) return
        mChatTemplate.saveDraft(editable)

    }

    /**
     * 加载草稿
     */
    private fun loadDraft() {

        // The coroutine belongs to viewModelScope and is cancelled when the view model is cleared.
        // A null draft posts nothing, so draftLiveData keeps its previous value.
        viewModelScope.launch {
            val str = mChatTemplate.getDraft()
            str?.let {
                draftLiveData.postValue(it)
            }

        }
    }

    /**
     * 存储当前消息状态
     */
    fun saveState() {
        mChatTemplate.saveState()
    }

    /**
     * @param includeCleanState 是否清除状态
     */
    fun cleanMessage(includeCleanState: Boolean) {
        Logger.info(TAG, "cleanMessage includeCleanState:$includeCleanState", 266, "_ImMessagePanelViewModel.kt")
        // CleanStateCallback fires with 0 whether or not the template state was reset.
        if (includeCleanState) {
            // 清除各种关联数据
            mChatTemplate.resetState()
        }
        findCallback(CleanStateCallback::class.java)?.dispatch(0)
    }

    /**
     * 通知历史消息已清除
     */
    fun clearHistory() {
        // The Int payload is always 0; the call only signals the event.
        findCallback(HistoryClearedCallback::class.java)?.dispatch(0)
    }

    /**
     * 清除查询
     */
    fun notifyFindCleared() {
        findCallback(FindClearedCallback::class.java)?.dispatch(0)
    }

    /**
     * 滚动到指定位置
     */
    fun scrollToPosition(position: Int) {
        // Scroll and highlight share one callback. scrollToPosition(5) sends (5, null), while
        // highlightMessage sends (-1, message), so the receiver can tell them apart by the null
        // message.
        findCallback(MessageHighlightCallback::class.java)?.dispatch(Pair(position, null))
    }

    /**
     * 高亮消息
     */
    fun highlightMessage(imBaseMsg: ImBaseMsg) {
        findCallback(MessageHighlightCallback::class.java)?.dispatch(Pair(-1, imBaseMsg))
    }

    /**
     * 添加消息
     */
    private fun onAddedMessage(message: ImBaseMsg) {
        // isStarted() also needs the template's hasMore, so while that is false each added message
        // is dropped for both the callback and the bus.
        if (!isStarted()) {
            Logger.warn(TAG, "onAddedMessage, not start, skip", 285, "_ImMessagePanelViewModel.kt")
            return
        }
        findCallback(AddedMessageCallback::class.java)?.dispatch(message)
        eventBus.post(MessageLifecycleEvent.OnAddedMessageEvent(message))
    }

    /**
     * 切后台暂停
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Posted with plain post, so observers registered after a pause do not see it.
        eventBus.post(MessageLifecycleEvent.OnPauseEvent())
    }

    /**
     * 切回前台恢复
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        eventBus.post(MessageLifecycleEvent.OnResumeEvent())
    }

    /**
     * 注册消息监听
     */
    fun registerMessageObserver(observer: BaseMessageObserver) {
        Logger.info(TAG, "registerMessageObserver", 171, "_ImMessagePanelViewModel.kt")
        // put returns the observer previously stored for this class. A different instance is
        // unregistered and destroyed, so each class keeps at most one live observer.
        lifeObserverMap.put(observer.javaClass, observer)?.takeIf { it !== observer }?.let {
            eventBus.unregister(it)
            it.destroy()
        }
        eventBus.register(observer)
    }

    /**
     * 取消注册消息监听
     */
    fun unRegisterMessageObserver(clazz: Class<*>) {
        Logger.info(TAG, "unRegisterMessageObserver", 177, "_ImMessagePanelViewModel.kt")
        // The map entry stays in place; only unregisterAllObservers clears it.
        lifeObserverMap[clazz]?.let {
            eventBus.unregister(it)
            it.destroy()
        }
    }

    /**
     * 资源释放
     */
    fun release() {
        // The template is refreshed before the observers are removed from the bus.
        mChatTemplate.onRefresh()
        unregisterAllObservers()
    }


    /**
     * 设置消息列表提供者
     */
    fun setMessageProvider(callback: MessageListProvider) {
        // The provider lets the template pull the panel's current list; unregisterAllObservers
        // clears it again.
        mChatTemplate.setPanelCallback(callback)
    }

    /**
     * 设置消息过滤函数
     */
    fun setMessageFilter(listener: (ImBaseMsg) -> Boolean) {
        mChatTemplate.setMessageFilter(listener)
    }

    /**
     * 会话ID
     */
    val draftText: String?
        get() = mChatTemplate.getDraftKey()

    /**
     * 上次拉取到的消息seq
     */
    val lastMessageSeq: Long?
        get() = mChatTemplate.getConversationId()

    /** The conversation's id as text; null before start. */
    val conversationId: String?
        get() = if (isStarted) mChatTemplate.getConversationId()?.toString() else null

    /**
     * 消息页面是否被禁言
     */
    val didShutUp = MutableLiveData<Boolean>()

    /** The shut-up state as the chat input reads it. */
    fun getShutUpLiveData(): MutableLiveData<Boolean> = didShutUp

    /** The input's text on pause, kept as the draft. */
    fun onInputChanged(editable: Editable?) = saveDraft(editable)

    /**
     * 设置禁言
     */
    fun setShutUp(shutUp: Boolean) {
        // postValue applies on the main thread later, so a saveDraft right after this call may
        // still read the old value.
        didShutUp.postValue(shutUp)
    }

    /**
     * 所有消息数量
     */
    val messageCount: Int
        get() = mChatTemplate.getChatType()

    companion object {
        private const val TAG = "MessagePanelViewModel"
    }

    /**
     * getMessages may return null.
     */
    interface MessageListProvider {
        fun getMessages(): List<ImBaseMsg>?

    }

    interface NewMessageCallback : Callback<Pair<List<ImBaseMsg>, Boolean>>
    interface HistoryMessageCallback : Callback<Pair<List<ImBaseMsg>, Boolean>>
    interface FindMessageCallback : Callback<Pair<List<ImBaseMsg>, Long>>
    interface MessageHighlightCallback : Callback<Pair<Int, ImBaseMsg?>>
    /**
     * Each interface is its own callback key, so FindClearedCallback, CleanStateCallback and
     * HistoryClearedCallback stay apart although all carry Int.
     */
    interface FindClearedCallback : Callback<Int>
    interface AddedMessageCallback : Callback<ImBaseMsg>
    interface MessageUpdateCallback : Callback<Pair<Long, ImBaseMsg>>
    interface CleanStateCallback : Callback<Int>
    interface HistoryClearedCallback : Callback<Int>

    /**
     * 草稿文本
     */
    val draftLiveData: MutableLiveData<String> = MutableLiveData()


    /**
     * 更新消息
     */
    fun updateMessage(msgSeq: Long, message: ImBaseMsg) {
        /**
         * The sequence number and message travel together as one Pair.
         */
        findCallback(MessageUpdateCallback::class.java)?.dispatch(msgSeq to message)

    }

    /**
     *
     * 移除消息
     */
    fun removeMessage(msgSeq: Long) {

        // Only stores the sequence on the template; no callback or event is sent from here.
        mChatTemplate.msgSeq = msgSeq

    }


    /**
     * addToLocal is forwarded unchanged and defaults to true.
     */
    fun sendMessage(imBaseMsg: ImBaseMsg, addToLocal: Boolean = true) {
        if (!isStarted()) {
            Logger.warn(TAG, "sendMessage, not start, skip", 259, "_ImMessagePanelViewModel.kt")
            return
        }
        mChatTemplate.sendMessage(imBaseMsg, addToLocal)
    }


    /**
     * 是否初始化过
     */
    fun isStarted(): Boolean {
        // True only when the flag is set and the template reports hasMore.
        return isStarted && mChatTemplate.hasMore
    }

    /**
     * Without a pageSize argument the template's own pageSize is used; flush is passed through.
     */
    fun loadHistory(pageSize: Int = this.pageSize, flush: Boolean = false) {
        mChatTemplate.loadHistoryPage(pageSize, flush)
    }

    fun loadNewMessages(pageSize: Int = this.pageSize, flush: Boolean = false) {
        mChatTemplate.loadNewerPage(pageSize, flush)
    }

    /**
     * 老消息总数
     */
    val historyCountLiveData = MutableLiveData<Int>()

    /**
     * 新消息总数
     */
    val newCountLiveData = MutableLiveData<Int>()

    /**
     * 滚动特性开关
     */
    val hasMoreHistory get() = mChatTemplate.flushEnabled

    /**
     * 更新消息总数
     */
    fun updateCounts(newCount: Int = -1, historyCount: Int = -1) {
        // Negative values leave a count unchanged. updateCounts(historyCount = 3) posts 3 to
        // historyCountLiveData and nothing to newCountLiveData, while 0 is still posted.
        if (newCount >= 0) {
            newCountLiveData.postValue(newCount)
        }
        if (historyCount >= 0) {
            historyCountLiveData.postValue(historyCount)
        }
    }

    /**
     * The lookup is by exact class key, so an observer stored under a subclass is not found
     * through its superclass. The as? cast yields null when nothing matches.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseMessageObserver> getObserver(clazz: Class<T>): T? = lifeObserverMap[clazz] as? T

    fun addMessages(messageList: List<ImBaseMsg>) {
        // Each message passes through onAddedMessage on its own, getting a separate callback
        // dispatch and bus event.
        messageList.forEach {
            onAddedMessage(it)
        }
    }

    /**
     * 每页数量
     */
    val pageSize get() = mChatTemplate.pageSize

    /**
     * 更多历史可见性
     */
    val pageLoadingLiveData = MutableLiveData<Boolean>()

    /**
     * startedLiveData returns this same instance, so posts to either name reach the same
     * observers.
     */
    private val stateLiveData = MutableLiveData<Boolean>()

    /** Whether the page shows its load-error state (the pages read it under this name). */
    val startedLiveData: MutableLiveData<Boolean>
        get() = stateLiveData

    /** The user on the other side of a one-to-one chat, or null for other chats and before start. */
    fun getTargetUserId(): Long? =
        if (isStarted && chatType == 1) mChatTemplate.getConversationId() else null

    /**
     * Starts the conversation over: paging state and shown messages are cleared and the first page loads again.
     * Before the panel has registered its list callback the page would be dropped; its attach loads the first page.
     */
    fun resetChatState() {
        // Does nothing before start or before a HistoryMessageCallback is registered. Otherwise it
        // resets the template state, notifies CleanStateCallback and reloads one page with flush
        // set.
        if (!isStarted || findCallback(HistoryMessageCallback::class.java) == null) return
        cleanMessage(true)
        loadHistory(pageSize, true)
    }

    /** The panel view's name for the message helper. */
    val messagePanelHelper: ImMessagePanelHelper
        get() = mMessagePanelHelper

    /** Pull older messages (pull-to-refresh) and newer ones (scrolled to the bottom). */
    fun loadBeforeDatabase(pageSize: Int) = loadHistory(pageSize)

    /**
     * Forwards with flush left false.
     */
    fun loadAfterDatabase(pageSize: Int) = loadNewMessages(pageSize)

    /**
     * The panel view reports how many newer and older messages are not shown yet (new ones held
     * back while reading, older ones above the oldest shown); negative values leave a count as is.
     */
    fun loadNextDBMessage(newCount: Int = -1, historyCount: Int = -1) = updateCounts(newCount, historyCount)

    /**
     * Held directly rather than through setCallback, so only this field decides where removals go;
     * a later set replaces it.
     */
    private var removedMessageCallback: Callback<ImBaseMsg>? = null

    /**
     * Each setter registers under its interface class, the same key the matching findCallback call
     * uses.
     */
    fun setHistoryMessageCallback(callback: HistoryMessageCallback) = setCallback(HistoryMessageCallback::class.java, callback)

    fun setNewMessageCallback(callback: NewMessageCallback) = setCallback(NewMessageCallback::class.java, callback)

    fun setFindMessageCallback(callback: FindMessageCallback) = setCallback(FindMessageCallback::class.java, callback)

    fun setAddedMessageCallback(callback: AddedMessageCallback) = setCallback(AddedMessageCallback::class.java, callback)

    fun setMessageHighlightCallback(callback: MessageHighlightCallback) = setCallback(MessageHighlightCallback::class.java, callback)

    fun setFindClearedCallback(callback: FindClearedCallback) = setCallback(FindClearedCallback::class.java, callback)

    fun setCleanStateCallback(callback: CleanStateCallback) = setCallback(CleanStateCallback::class.java, callback)

    fun setMessageUpdateCallback(callback: MessageUpdateCallback) = setCallback(MessageUpdateCallback::class.java, callback)

    fun setHistoryClearedCallback(callback: HistoryClearedCallback) = setCallback(HistoryClearedCallback::class.java, callback)

    fun setRemovedMessageCallback(callback: Callback<ImBaseMsg>) {
        removedMessageCallback = callback
    }

    /** Takes a message off the panel (a recalled or deleted message). */
    fun removeShownMessage(message: ImBaseMsg) {
        // With no callback set the removal is silently skipped.
        removedMessageCallback?.dispatch(message)
    }

}
