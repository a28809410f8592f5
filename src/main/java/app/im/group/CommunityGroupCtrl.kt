/*
 * Turns IM conversation and message updates into HomeChatRoomUnReadBean lists and pushes them to
 * every registered ConversationChangeListener, and starts community joins, logging in first when
 * needed. Batches from onNewConversations, and messages from onNewMessage, each become one fresh
 * list per notification. removeGroups queries conversations for the given group IDs and feeds the
 * result back through onNewConversations, while receiveMsg wraps a single message into the
 * onNewMessage path. Membership lives in a CommunityGroupModel shared with the enter helper, so
 * isInCommunity and leaveCommunity see what joins recorded.
 */
package app.im.group

import log.Logger
import app.chat.enter.CommunityEnterManager as JoinHelper
import androidx.collection.ArrayMap
import app.config3.AppLogger
import app.home.model.HomeChatRoomUnReadBean
import callback.ResultCallback
import com.talmero.component.dyim.bean.ImBaseMsg
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMValueCallback
import imservice.ImServiceProvider
import app.im4.CommunityManager
import app.im4.GroupService
import imapi.ImGroupMsgListener
import listener.StepListener
import im.chat.ConversationChangeListener
import app.community2.ImCommunityGroupEnterParam

class CommunityGroupCtrl(chatRoomChangedObserver: ImChatRoomObserver) : CommunityManager, ImGroupMsgListener {
    companion object {
        private const val TAG = "ImCommunityGroupCtrl"
    }

    /**
     * The same model instance is handed to joinHelper below, so joins it records are what
     * isInCommunity and leaveCommunity operate on.
     */
    private val model = CommunityGroupModel()
    private val joinHelper = JoinHelper(model)

    private var listeners = ArrayList<ConversationChangeListener>()

    init {
        // Registration happens at construction, before any listener can be added; updates arriving
        // that early loop over an empty list and reach no one.
        chatRoomChangedObserver.addGroupListener(this)
        AppLogger.registerSafely(this)
    }

    override fun onNewConversations(list: List<V2TIMConversation>) {
        val result = arrayListOf<HomeChatRoomUnReadBean>()
        for (item in list) {
            // Conversations without a last message produce no bean at all, e.g. three
            // conversations with one null lastMessage give two beans.
            if (item.lastMessage == null) {
                continue
            }
            val bean = HomeChatRoomUnReadBean()
            bean.imGroupId = item.groupID
            item.lastMessage?.let { lastMessage ->
                val imMsg = ServiceManager.getService(ImServiceProvider::class.java).imMsgConverterCtrl().convert(lastMessage)
                // When conversion yields null, the bean is still added carrying only imGroupId.
                imMsg?.run { ChatRoomMsgMapper.fillMessageFields(bean, imMsg) }
            }
            result.add(bean)
        }
        for (listener in listeners) {
            listener.onConversationsChanged(result)
        }
    }

    override fun onNewMessage(list: List<ImBaseMsg>) {
        // Keying by conversationId keeps only the last message per group: messages A1, B1, A2 give
        // two beans, with A filled from A2; value order follows the ArrayMap, not input order.
        val map = ArrayMap<String, HomeChatRoomUnReadBean>()
        for (item in list) {
            val groupId = item.conversationId
            val bean = HomeChatRoomUnReadBean()
            bean.imGroupId = item.conversationId
            ChatRoomMsgMapper.fillMessageFields(bean, item)
            map[groupId] = bean
        }
        for (listener in listeners) {
            // Each listener receives its own new list copied from the map values.
            listener.onConversationsChanged(map.values.toMutableList())
        }
    }


    override fun joinCommunity(joinParam: ImCommunityGroupEnterParam, callback: StepListener?) {
        Logger.info(TAG, "imLoginAndJoinGroup joinParam:$joinParam", 57, "_ImCommunityGroupCtrl.kt")
        val imCtrl = ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl()
        // Not logged in: log in first and enter only on success, returning so the enter call below
        // runs once.
        if (!imCtrl.isLogin()) {
            ServiceManager.getService(GroupService::class.java).imModuleLoginCtrl.login(object :
                ResultCallback<String> {
                override fun onSuccess(data: String) {
                    joinHelper.enterCommunity(joinParam, callback)
                }

                override fun onError(code: Int, message: String?) {
                    if (!message.isNullOrEmpty()) {
                        com.talmero.pcgo.common.ui.widget.ToastUtils.show(message)
                    }
                    // A null message becomes the text "null" here, since toString on a null
                    // String? yields that.
                    callback?.onError(-1, message.toString())
                }
            })
            return
        }
        joinHelper.enterCommunity(joinParam, callback)
    }

    override fun joinGroupCommunity(joinParam: ImCommunityGroupEnterParam, callback: StepListener?) {
        Logger.info(TAG, "joinGroup joinParam:$joinParam", 46, "_ImCommunityGroupCtrl.kt")
        val imCtrl = ServiceManager.getService(ImServiceProvider::class.java).imLoginCtrl()
        // Unlike joinCommunity, no login is attempted; the call fails at once with -1 and an empty
        // message.
        if (!imCtrl.isLogin()) {
            callback?.onError(-1, "")
            return
        }
        joinHelper.enterCommunity(joinParam, callback)
    }

    override fun receiveMsg(msg: ImBaseMsg?) {
        Logger.info(TAG, "notifyLastMsg msg notNull:${msg != null}", 181, "_ImCommunityGroupCtrl.kt")
        // A null message is ignored without notifying listeners.
        msg?.let { onNewMessage(listOf(msg)) }
    }

    override fun leaveCommunity(communityId: Int) {
        Logger.info(TAG, "removeCommunityGroupItem communityId:$communityId", 188, "_ImCommunityGroupCtrl.kt")
        // Only the local model entry is removed; joined state is lost with it, so isInCommunity
        // then returns false.
        model.removeByCommunityId(communityId)
    }

    override fun removeGroups(imGroupIds: MutableList<String>) {
        Logger.info(TAG, "syncTopicConversationList size:${imGroupIds.size}", 162, "_ImCommunityGroupCtrl.kt")
        // An empty list returns without a query, so listeners are not notified.
        if (imGroupIds.isEmpty()) {
            return
        }
        ServiceManager.getService(ImServiceProvider::class.java).imConversationCtrl().getConversationListByGroups(imGroupIds, object : V2TIMValueCallback<List<V2TIMConversation>> {
            override fun onSuccess(list: List<V2TIMConversation>?) {
                Logger.info(TAG, "syncTopicConversationList onSuccess", 170, "_ImCommunityGroupCtrl.kt")
                // A null result is treated as empty, which still notifies every listener with an
                // empty list.
                onNewConversations(list ?: arrayListOf())
            }

            override fun onError(code: Int, desc: String?) {
                // Failures are only logged; listeners receive nothing.
                Logger.info(TAG, "syncTopicConversationList error, code:$code msg:$desc", 175, "_ImCommunityGroupCtrl.kt")
            }
        })
    }

    override fun addListener(listener: ConversationChangeListener) {
        // Repeated registration is ignored, so a listener is not called twice per update.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun isInCommunity(communityId: Int): Boolean {
        // False both when no item exists for the id and when one exists but has not been entered.
        return model.findByCommunityId(communityId)?.joined ?: false
    }
}
