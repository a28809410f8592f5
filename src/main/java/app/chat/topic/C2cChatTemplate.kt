/*
 * Runs a chat in a group that it joins by room id. restoreState reads the room id and gets the
 * group proxy, and onAttach then joins. A successful join records the group ids, registers the
 * message listener and loads the first history page, so nothing pages before a join succeeds.
 * onRefresh runs on the main thread, closes the page, and then either leaves the group or stays in
 * it.
 */
package app.chat.topic

import log.Logger
import android.os.Bundle
import app.util2.ThreadUtil
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.ImQueryHistoryMsgParam
import com.dalvenix.core.service.ServiceManager
import java.util.concurrent.atomic.AtomicBoolean
import imservice.ImServiceProvider
import imapi.GroupProxy
import imapi.ImMessageListener

open class C2cChatTemplate : BaseChatTemplate() {
    companion object {
        private const val TAG = "GroupChatTemplate"
    }

    /**
     * Holds the conversation id from a successful join and is null until then. It is also the
     * draft key and the message-listener key.
     */
    private var mGroupId: String? = null
    private var groupLongId: Long? = null
    /**
     * Read from the bundle. If it is 0 or less, onAttach never joins.
     */
    private var chatRoomId: Long = 0
    private var groupProxy: GroupProxy? = null
    private var bundleParam: Bundle = Bundle()
    /**
     * Set while a join request is in flight, so repeated calls return early until a callback
     * clears it.
     */
    private val joining = AtomicBoolean()

    private fun joinGroup() {
        if (joining.get()) {
            Logger.d(TAG, "joinGroup，locked and return", 145, "_GroupChatTemplate.kt")
            return
        }
        Logger.d(TAG, "joinGroup joinId=$chatRoomId bundle=$bundleParam", 148, "_GroupChatTemplate.kt")
        if (chatRoomId <= 0) {
            return
        }
        // Without a proxy, as before restoreState, no request is sent and the lock stays clear.
        groupProxy?.let {
            joining.set(true)
            it.joinGroup(chatRoomId, bundleParam, object : GroupProxy.ImCallbackListener {
                override fun onJoinSuccess(groupId: Long, convId: String) {
                    // Must run first, because history loading returns early and the listener key
                    // is null until mGroupId is set.
                    updateGroupInfo(groupId, convId)
                    hasMore = true
                    Logger.d(TAG, "joinGroup，onJoinSuccess groupId $groupId", 158, "_GroupChatTemplate.kt")
                    getListener()?.onJoinResult(0, "")
                    loadHistoryPage(20, false)
                    joining.set(false)
                }

                // The lock is cleared here too, so a later onAttach can retry the join.
                override fun onJoinFail(code: Int, msg: String?) {
                    hasMore = false
                    Logger.d(TAG, "joinGroup，onJoinFail code=$code msg=$msg", 166, "_GroupChatTemplate.kt")
                    getListener()?.onJoinResult(code, msg)
                    joining.set(false)
                }
            })
        }
    }

    private fun updateGroupInfo(groupId: Long, convId: String) {
        mGroupId = convId
        groupLongId = groupId
        addMessageListener()
    }

    private fun addMessageListener() {
        // The non-null assertion throws unless a join has succeeded, which is why only the join
        // path and onRefresh after a join call this.
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl().registerMessageListener(getDraftKey()!!, getChatType(), messageListener)
    }

    private fun removeMessageListener() {
        ServiceManager.getService(ImServiceProvider::class.java).imMessageCtrl().unregisterMessageListener(getDraftKey()!!, getChatType(), messageListener)
    }

    private val messageListener = object : ImMessageListener {
        override fun onReceiveMessages(list: List<ImBaseMsg>) {
            notifyMessages(list)
            list.forEach { handleIncoming(it) }
        }
    }

    override fun getDraftKey(): String? = mGroupId

    override fun getConversationId(): Long? = groupLongId

    override fun getConversationType() = 20

    override fun getChatType() = 2

    override fun onAttach() {
        Logger.d(TAG, "start", 64, "_GroupChatTemplate.kt")
        getListener()?.onStart()
        joinGroup()
    }

    override fun restoreState(bundle: Bundle) {
        Logger.d(TAG, "init bundle=$bundle", 55, "_GroupChatTemplate.kt")
        chatRoomId = bundle.getLong("chat_room_id", 0)
        bundleParam = bundle
        groupProxy = ServiceManager.getService(ImServiceProvider::class.java).imGroupProxyCtrl()
        getListener()?.onInit(bundle)
    }

    /**
     * Queries up to pageSize messages of chat type 2 relative to the latest loaded message, and
     * returns silently before a join.
     */
    override fun loadHistoryPage(pageSize: Int, flush: Boolean) {
        val key = mGroupId ?: return
        loadHistoryMessages(
            ImQueryHistoryMsgParam(
                id = key,
                imChatType = 2,
                count = pageSize,
                lastMsg = latestMessage,
                flush = flush,
            )
        )
    }

    /**
     * Uses the same join gate as history loading, but positions the query by getSeq2() instead of
     * by the latest message.
     */
    override fun loadNewerPage(pageSize: Int, flush: Boolean) {
        val key = mGroupId ?: return
        loadNewMessages(ImQueryHistoryMsgParam(
            id = key,
            imChatType = 2,
            count = pageSize,
            msgSeq = seq,
            flush = flush,
        ))
    }

    override fun onRefresh() {
        // Posted to the main thread. With no proxy, the whole close is skipped, including
        // onPageClosed.
        ThreadUtil.post(1) {
            Logger.d(TAG, "onClosePage mGroupId: ${mGroupId}", 119, "_GroupChatTemplate.kt")
            groupProxy?.let { proxy ->
                proxy.onPageClose()
                val longId = groupLongId
                if (longId != null) {
                    // When the proxy says to stay, membership is kept and only this page stops
                    // receiving messages.
                    val suspicious = proxy.shouldStayInGroup(longId)
                    if (suspicious) {
                        Logger.d(TAG, "onClosePage, no quit group", 125, "_GroupChatTemplate.kt")
                        removeMessageListener()
                    } else {
                        Logger.d(TAG, "onClosePage, quit group", 128, "_GroupChatTemplate.kt")
                        proxy.quitGroup(chatRoomId, bundleParam)
                        removeMessageListener()
                        getListener()?.onQuit()
                    }
                } else {
                    // The group was never joined, so it quits without unregistering: no listener
                    // was registered and the key would be null.
                    proxy.quitGroup(chatRoomId, bundleParam)
                }
                getListener()?.onPageClosed()
            }
        }
    }

}
