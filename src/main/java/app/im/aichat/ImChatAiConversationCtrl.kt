/*
 * Supplies one AI chat conversation entry to conversation listeners, kept in a single cached bean.
 * Dialog change events on the main thread create or update that bean and push it to every listener
 * as an inserted conversation, while a logout event on a background thread drops it.
 * queryConversation returns the cached bean when present; otherwise it asks the chat agent contact
 * call and caches the reply only when it reports isOpen. The instance registers itself through
 * AppLogger.registerSafely at construction.
 */
package app.im.aichat

import app.config3.AppLogger
import app.dialog.event.DialogChangedEvent
import org.greenrobot.eventbus.Subscribe
import app.event.model.LogoutEvent
import log.Logger
import app.rpc.ChatAgentCall
import com.talmero.pcgo.im.api.bean.ChatFriendUIConversation
import im.chat.ConversationListener
import im.chat.ConversationStore
import org.greenrobot.eventbus.ThreadMode
import pelbevio.nano.ChatAgentExt.ChatAgentContactReq

class ImChatAiConversationCtrl : ConversationStore {

    companion object {
        private const val TAG = "ImChatAiConversationCtrl"
    }

    /**
     * Shared by main-thread events, the background logout and queryConversation; null means
     * nothing is cached, so the next query makes the remote call.
     */
    private var lastBean: ChatAiConversation? = null

    init {
        AppLogger.registerSafely(this)
    }

    private val listeners = ArrayList<ConversationListener>()
    override val mConversationListeners: ArrayList<ConversationListener>
        get() = listeners

    /**
     * Builds from the given bean, read once by the caller, so a logout clearing lastBean meanwhile
     * does not matter.
     */
    private fun buildUiConversation(bean: ChatAiConversation): ChatFriendUIConversation {
        return ChatFriendUIConversation.createChatAiUIConversation(bean.msg, bean.icon, bean.title)
    }

    override fun addConversationListener(listener: ConversationListener) {
        super.addConversationListener(listener)
    }

    override fun cleanRedCount(conversationType: Int, conversationId: Long, msgSeq: Long) {
    }

    override fun removeConversationListener(listener: ConversationListener) {
        super.removeConversationListener(listener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatAiItemNotify(event: DialogChangedEvent) {
        Logger.log(TAG, "onChatAiItemNotify $event", 60, "_ImChatAiConversationCtrl.kt")
        // Events with an empty msg are ignored: no bean is created and no listener is told.
        if (event.msg.isNotEmpty()) {
            // The cached bean is updated in place, so a later query returns these new fields.
            var bean = lastBean
            if (bean == null) {
                bean = ChatAiConversation()
                lastBean = bean
            }
            bean.apply {
                this.title = event.title
                this.msg = event.msg
                this.icon = event.icon
            }
            mConversationListeners.forEach {
                it.onConversationInserted(buildUiConversation(bean))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLogout(event: LogoutEvent) {
        Logger.log(TAG, "onLogout clear mLastBean", 81, "_ImChatAiConversationCtrl.kt")
        lastBean = null
    }

    override suspend fun queryConversation(): List<ChatFriendUIConversation> {
        // Read once into a local, so a concurrent logout cannot null it between the check and the
        // build.
        val cached = lastBean
        if (cached != null) {
            return mutableListOf(buildUiConversation(cached))
        }
        val result = ChatAgentCall.ContactCall(ChatAgentContactReq()).awaitResponse()
        Logger.log(TAG, "queryConversation result $result", 34, "_ImChatAiConversationCtrl.kt")
        val res = result.data
        // Null data or isOpen false gives an empty list and leaves the cache empty, so the next
        // query calls again.
        if (res?.isOpen == true) {
            val bean = ChatAiConversation(
                res.msg,
                res.img,
                res.name
            )
            lastBean = bean
            return mutableListOf(buildUiConversation(bean))
        }
        return mutableListOf()
    }

    data class ChatAiConversation(
        var msg: String = "",
        var icon: String = "",
        var title: String = ""
    )
}
