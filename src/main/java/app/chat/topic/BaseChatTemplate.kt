/*
 * Holds the paging state of one chat conversation and drives history loads, find loads,
 * newer-message loads, sends and drafts through the IM message controller from ServiceManager.
 * Each load runs on a GlobalScope coroutine behind loadingLock. Its result goes through
 * updateState, which raises seq and may set atEnd, then to messagesCallback via notifyMessages,
 * and finally to the listener. Live and locally sent messages go through handleIncoming, which
 * reaches the listener only once atEnd is true. Subclasses supply the conversation identity, draft
 * key, chat type and the paging entry points.
 */
package app.chat.topic

import android.os.Bundle
import android.text.Editable
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.ImQueryHistoryMsgParam
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import log.Logger
import imservice.ImServiceProvider
import im.history.MessageResult
import imapi.ImSendCallback
import chatlistener.ChatTemplateListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseChatTemplate {

    /** How many messages one page load asks for. */
    open val pageSize: Int = 20

    /**
     * Highest message seq seen so far. Sends, incoming messages and updateState only ever raise
     * it, and resetState sets it back to 0.
     */
    var seq: Long = 0L

    private var  listener: ChatTemplateListener? = null

    /**
     * When this returns true for a message, handleIncoming drops that message before seq is
     * updated.
     */
    private var messageFilter: ((ImBaseMsg) -> Boolean)? = null

    /**
     * Invoked by notifyMessages with each non-empty page from the three load methods.
     */
    protected var messagesCallback: ((List<ImBaseMsg>) -> Unit)? = null

    /**
     * Underlying SDK message of the first loaded message whose conversationType is not 0. A page
     * with no such message keeps the previous value.
     */
    var latestMessage: V2TIMMessage? = null

    /**
     * Stored by saveState and handed back as the second value of onFindLoaded.
     */
    var msgSeq: Long = 0L

    // 最新消息为空时为 true
    var flushEnabled: Boolean = true
    var hasMore: Boolean = false
    // 是否拉到最后一页
    var atEnd: Boolean = false

    private var panelCallback: ImMessagePanelViewModel.MessageListProvider? = null

    // 加载中时拒绝新的加载请求
    private val loadingLock: AtomicBoolean = AtomicBoolean()

    abstract fun getDraftKey() : String?
    abstract fun getConversationId()  : Long?
    abstract fun getConversationType() : Int
    abstract fun getChatType() : Int
    abstract fun onAttach()

    abstract fun  restoreState(saved: Bundle)

    abstract fun  loadHistoryPage(count: Int, flush: Boolean)

    abstract fun  loadNewerPage(count: Int, flush: Boolean)

    fun getPanelMessages(): List<ImBaseMsg>? {
        return this.panelCallback?.getMessages()
    }

    /**
     * Status is set to 1 before sending. With addToLocal, the message first goes through
     * handleIncoming, so it is filtered, raises seq and reaches onIncomingMessage only when atEnd
     * is true. Result code 0 means success; onError reports the original message.
     */
    open fun sendMessage(message: ImBaseMsg, addToLocal: Boolean){
        Logger.log(TAG, "sendMessage", 133, "_BaseChatTemplate.kt")
        message.status = 1
        if (addToLocal) handleIncoming(message)
        ServiceManager.getService(ImServiceProvider::class.java)
            .imMessageCtrl()
            .sendMessage(
                message,
                object: ImSendCallback{
                    override fun onSuccess(message: ImBaseMsg?) {
                        // If seq is 100 and the sent message comes back with seq 105, seq becomes
                        // 105. A returned seq of 90 leaves it at 100.
                        if (this@BaseChatTemplate.seq < (message?.message?.seq  ?: 0L)) {
                            this@BaseChatTemplate.seq = message?.message?.seq ?: 0L
                        }
                        this@BaseChatTemplate.listener?.onSendResult(0, "", message!!)
                    }
                    override fun onError(code: Int, error: String?) {
                        this@BaseChatTemplate.listener?.onSendResult(code, error ?: "", message)
                    }

                }
            )
    }

    /** The paging position last stored by saveState (newest seq and found-message seq), or null. */
    var savedState: Bundle? = null
        private set

    /**
     * Overwrites any earlier snapshot. Only seq and msgSeq are kept, not atEnd or latestMessage.
     */
    fun saveState() {
        savedState = Bundle().apply {
            putLong("seq", seq)
            putLong("msgSeq", msgSeq)
        }
    }

    fun  setPanelCallback(panel: ImMessagePanelViewModel.MessageListProvider) {
        this.panelCallback = panel
    }

    fun  clearPanelCallback() {
        this.panelCallback = null
    }

    /**
     * Returns the paging fields to their initial values. The listener, filter, panel callback,
     * savedState and loadingLock are left as they are.
     */
    fun resetState() {
        Logger.log(TAG, "cleanAllMessageStateData", 162, "_BaseChatTemplate.kt")
        latestMessage = null
        seq = 0L
        msgSeq = 0L
        flushEnabled = true
        hasMore = false
        atEnd = false
    }

    fun notifyMessages(msgs: List<ImBaseMsg>) {
        this.messagesCallback?.invoke(msgs)
    }

    fun getListener(): ChatTemplateListener? {
        return this.listener
    }

    fun setListener(listener: ChatTemplateListener) {
        this.listener = listener
    }

    /**
     * Returns null without calling the service when the subclass has no draft key.
     */
    suspend fun getDraft(): String? {
        val key = getDraftKey() ?: return null
        return ServiceManager.getService(ImServiceProvider::class.java)
            .imMessageCtrl()
             .getDraft(key, getChatType()).data
    }

    abstract fun onRefresh()


    fun setMessageFilter(predicate: (ImBaseMsg) -> Boolean) {
        this.messageFilter = predicate
    }

    /**
     * seq only moves up here. For chat type 2, atEnd is decided later in the conversation
     * callback: it becomes true when the page's lastTime is at least the conversation's last
     * message timestamp. For example, 500 against 500 gives true and 500 against 600 gives false.
     * For other chat types, an empty page marks the end.
     */
    private fun updateState(msgResult: MessageResult) {
        if (seq < msgResult.lastSeq) seq = msgResult.lastSeq
        if (getChatType() == 2) {
            if (msgResult.lastTime > 0 && !atEnd) {
                ServiceManager.getService(ImServiceProvider::class.java)
                    .imConversationCtrl()
                    .getConversationListByGroups(
                        listOf(getDraftKey() ?: ""),
                        object : V2TIMValueCallback<List<V2TIMConversation>> {
                            override fun onSuccess(t: List<V2TIMConversation>?) {
                                val conv = t?.firstOrNull()
                                val latest = conv?.lastMessage?.timestamp ?: 0L
                                atEnd = msgResult.lastTime >= latest
                            }
                            override fun onError(code: Int, desc: String?) {}
                        })
            }
        } else {
            // Once atEnd is true, this branch never clears it.
            if (!atEnd) atEnd = msgResult.list.isEmpty()
        }
    }

    /**
     * The seq update happens even when atEnd is false. In that case the message is not forwarded
     * to the listener.
     */
    fun handleIncoming(msg: ImBaseMsg) {
        val predicate = this.messageFilter
        if (predicate != null && predicate.invoke(msg)) {
            return
        }
        if (seq < msg.message.seq) seq = msg.message.seq

        if (!atEnd) {
            return
        }

        this.listener?.onIncomingMessage(msg)
    }


    /**
     * onLoadHistoryStart fires even when the request is then rejected.
     */
    fun loadHistoryMessages(param: ImQueryHistoryMsgParam) {
        listener?.onLoadHistoryStart();
        // A rejected request still gets a completion callback, with an empty list, so the listener
        // sees every start followed by a result.
        if (loadingLock.get()) {
            Logger.log(TAG, "loadHistoryMessagesByParams，locked and return", 206, "_BaseChatTemplate.kt")
            listener?.onHistoryLoaded(0, "", Pair(emptyList<ImBaseMsg>(), false));
            return
        }
        Logger.log(TAG, "loadHistoryMessagesByParams", 210, "_BaseChatTemplate.kt")
        loadingLock.set(true)
        GlobalScope.launch {
            // With no anchor message and no anchor seq, the query starts from the newest messages,
            // so the list is already at its end.
            if (param.lastMsg == null && param.lastMsgSeq == 0L) {
                atEnd = true
            }
            val sdkRes = ServiceManager.getService(ImServiceProvider::class.java)
                .imMessageCtrl()
                .getHistoryMsg(param);
            val res = sdkRes.error
            val code =  res?.code ?: 0
            val desc = res?.message  ?: ""
            val msgRes = sdkRes.data
            // A mutable copy, so the caller's list is not the SDK result object.
            val messages: List<ImBaseMsg> = msgRes?.list?.toMutableList() ?: emptyList()
            val anyMsg = messages.firstOrNull { m -> m.conversationType != 0 }
            latestMessage = anyMsg?.message ?: latestMessage
            msgRes?.let { updateState(msgRes) }

            if (messages.isNotEmpty()) {
                notifyMessages(messages)
            }
            // The second value tells the listener whether this page replaces the list
            // (param.flush).
            listener?.onHistoryLoaded(code, desc, Pair(messages, param.flush))
            // Stays true only while no latest message is known.
            flushEnabled = latestMessage == null
            // Cleared only after the listener has been told, so a new load cannot start while this
            // one is still reporting.
            loadingLock.set(false)
        }
    }


    /**
     * Same flow as loadHistoryMessages, but it uses the find query, does not preset atEnd, and
     * reports msgSeq instead of the flush flag.
     */
    fun loadMessageForFind(param: ImQueryHistoryMsgParam) {
        listener?.onLoadFindStart()
        Logger.log(TAG, "loadMessageForFind", 173, "_BaseChatTemplate.kt")
        if (loadingLock.get()) {
            Logger.log(TAG, "loadMessageForFind，locked and return", 176, "_BaseChatTemplate.kt")
            listener?.onFindLoaded(0, "", Pair(emptyList<ImBaseMsg>(), 0L));
            return
        }
        Logger.log(TAG, "loadMessageForFind", 180, "_BaseChatTemplate.kt")
        loadingLock.set(true)
        GlobalScope.launch {
            val sdkRes = ServiceManager.getService(ImServiceProvider::class.java)
                .imMessageCtrl()
                .getMsgListForFind(param);
            val res     =  sdkRes.error
            val code    =  res?.code ?: 0
            val desc    =  res?.message ?: ""
            val msgRes  = sdkRes.data
            val messages: List<ImBaseMsg> = msgRes?.list?.toMutableList()
                ?: emptyList()
            val anyMsg = messages.firstOrNull { m -> m.conversationType != 0 }
            latestMessage = anyMsg?.message ?: latestMessage
            msgRes?.let { updateState(msgRes) }
            if (messages.isNotEmpty()) {
                notifyMessages(messages)
            }
            listener?.onFindLoaded(code, desc, Pair(messages, msgSeq))
            flushEnabled = latestMessage == null
            loadingLock.set(false)
        }
    }


    /**
     * When atEnd is already true, this returns without any start or result callback.
     */
    fun loadNewMessages(param: ImQueryHistoryMsgParam) {
        if (atEnd) return
        this.listener?.onLoadNewStart()
        if (this.loadingLock.get()) {
            Logger.log(TAG, "loadNewMessagesByParams，locked and return", 243, "_BaseChatTemplate.kt")
            this.listener?.onNewLoaded(0, "", Pair(emptyList<ImBaseMsg>(), false));
            return
        }
        Logger.log(TAG, "loadNewMessagesByParams", 247, "_BaseChatTemplate.kt")
        loadingLock.set(true)
        GlobalScope.launch {
            val sdkRes = ServiceManager.getService(ImServiceProvider::class.java)
                .imMessageCtrl()
                .fetchMsgList(param)
            val res = sdkRes.error
            val code = res?.code ?: 0
            val desc = res?.message ?: ""
            val msgRes = sdkRes.data
            // Not copied, unlike the other two loads.
            val messages: List<ImBaseMsg> = msgRes?.list ?: emptyList()
            // Newer pages only fill latestMessage when it is missing and never replace it.
            // flushEnabled is not recomputed here.
            if (latestMessage == null) {
                val anyMsg =
                    messages.firstOrNull { m -> m.conversationType != 0 }
                latestMessage = anyMsg?.message
            }
            msgRes?.let {  updateState(msgRes) }
            if (messages.isNotEmpty()) {
                notifyMessages(messages)
            }
            listener?.onNewLoaded(code, desc, Pair(messages, param.flush))
            loadingLock.set(false)
        }
    }



    /**
     * Does nothing when there is no editable or no draft key. The save itself runs on a background
     * coroutine, so this call returns before the draft is stored.
     */
    fun  saveDraft(editable: Editable?) {
        Logger.log(TAG, "saveDraft", 98, "_BaseChatTemplate.kt")
        val key = getDraftKey()
        if (editable == null || key == null ) {
            Logger.log(TAG, "saveDraft invalid, skip", 101, "_BaseChatTemplate.kt")
            return
        }
        GlobalScope.launch {
            ServiceManager.getService(ImServiceProvider::class.java)
                .imMessageCtrl()
                .saveDraft(key, getChatType(), editable)
        }
    }




    companion object {
        protected const val TAG = "BaseChatTemplate"
    }
}
