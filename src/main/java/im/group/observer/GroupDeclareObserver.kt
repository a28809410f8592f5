/*
 * Listens to chat-room message lifecycle events for two jobs: keeping the group declare emoji
 * controller in step with entering and quitting the group, and loading attitude data for messages
 * that have just been shown. Every history, new-message or find-message load passes its list to
 * refreshMessagesAttitude. Inside the view model's coroutine scope, that method asks the server
 * for attitudes over the list's sequence range. It then attaches the results to the matching
 * messages and hands each of them to the view model's highlightMessage.
 */
package im.group.observer

import log.Logger
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.protocol.result.ContinueResult
import app.rpc.ChatRoomRpcRequest
import com.talmero.component.dyim.base.event.MessageLifecycleEvent
import com.talmero.component.dyim.base.event.SubscribeMessageEvent
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.viewmodel.observer.BaseMessageObserver
import com.talmero.pcgo.im.api.data.message.MessageChat
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.launch
import app.im4.GroupService
import pelbevio.nano.ChatRoomExt

class GroupDeclareObserver(private val context: FragmentActivity) :
    BaseMessageObserver(context) {

    /**
     * Returns only the messages whose seq has an attitude entry, in their original order. Example:
     * entries for seq 5 and 7 with messages 5, 6 and 7 gives messages 5 and 7.
     */
    private fun attachAttitudesToMessages(
        messageAttitudeList: List<ChatRoomExt.MessageAttitudeList>,
        historyMsgList: List<ImBaseMsg>
    ): List<ImBaseMsg> {
        // associateBy keeps the last entry when two entries share a msgSeq.
        val historyMsgAttitudeMap: Map<Long, ChatRoomExt.MessageAttitudeList> =
            messageAttitudeList.associateBy { it.msgSeq }
        val historyMsgWithAttitudeList = historyMsgList.filter {
            historyMsgAttitudeMap[it.message.seq] != null
        }.map {
            val attitudeList = historyMsgAttitudeMap[it.message.seq]
            if (it is MessageChat<*> && attitudeList != null) {
                // Attitudes with num 0 are dropped, so a chat message whose entries are all zero
                // ends up with an empty list but is still returned.
                it.mMessageAttitudeList = attitudeList.attitudeList.filter { attitude ->
                    attitude.num != 0
                }.toList()
            }
            // Non-chat messages with a matching seq are returned unchanged, without any attitudes
            // set.
            it
        }
        return historyMsgWithAttitudeList
    }

    /**
     * Suspends until the RPC completes and returns its ContinueResult, whether it succeeded or
     * failed.
     */
    private suspend fun queryMessagesAttitude(
        chatRoomId: Long,
        startMsgSeq: Long,
        endMsgSeq: Long
    ): ContinueResult<ChatRoomExt.GetMessagesAttitudeRes> {
        Logger.info(
            TAG,
            "queryMessagesAttitude chatRoomId=$chatRoomId startMsgSeq=$startMsgSeq endMsgSeq=$endMsgSeq",
            97,
            "_GroupDeclareObserver.kt"
        )
        val request = ChatRoomExt.GetMessagesAttitudeReq().apply {
            this.chatRoomId = chatRoomId
            this.startMsgSeq = startMsgSeq
            this.endMsgSeq = endMsgSeq
        }
        // The anonymous subclass only adds logging. It calls super first so the base request still
        // records the response or failure that awaitResponse returns.
        return object :
            ChatRoomRpcRequest.GetMessagesAttitudeRequest(request) {
            override fun onResponse(
                response: ChatRoomExt.GetMessagesAttitudeRes?, fromCache: Boolean
            ) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "queryMessagesAttitude response ${response?.data?.size}", 105, "_GroupDeclareObserver.kt")
            }

            override fun onFailure(dataException: DataException, fromCache: Boolean) {
                super.onFailure(dataException, fromCache)
                Logger.warn(TAG, "queryMessagesAttitude onError $dataException", 110, "_GroupDeclareObserver.kt")
            }
        }.awaitResponse()
    }

    private fun refreshMessagesAttitude(msgList: List<ImBaseMsg>) {
        // If mViewModel is null, nothing is launched. The work runs in the view model's scope, so
        // it ends with the view model.
        mViewModel?.viewModelScope?.launch {
            if (msgList.isEmpty()) {
                Logger.info(TAG, "onEvent: refreshMessagesAttitude list is null or empty return", 65, "_GroupDeclareObserver.kt")
                return@launch
            }
            val chatRoomId = mViewModel?.lastMessageSeq ?: 0L
            // The seqs of the first and last messages are used as the range bounds. Example: a
            // list with seqs 10 through 20 queries start 10 and end 20.
            val startMsgSeq = msgList.first().message.seq
            val endMsgSeq = msgList.last().message.seq
            Logger.info(
                TAG,
                "chatRoomId =$chatRoomId startMsgSeq=$startMsgSeq endMsgSeq=$endMsgSeq",
                71,
                "_GroupDeclareObserver.kt"
            )
            // A zero id or zero start seq ends the refresh without any request.
            if (chatRoomId == 0L || startMsgSeq == 0L) {
                Logger.info(TAG, "refreshMessagesAttitude chatRoomId or startMsgSeq 0 return", 73, "_GroupDeclareObserver.kt")
                return@launch
            }
            val result = queryMessagesAttitude(chatRoomId, startMsgSeq, endMsgSeq)
            Logger.info(TAG, "refreshMessagesAttitude result ${result.isSuccess}", 77, "_GroupDeclareObserver.kt")
            val data = result.data
            // A failed call or a missing payload ends the refresh, and no message is changed.
            if (!result.isSuccess || data == null) {
                Logger.warn(TAG, "refreshMessagesAttitude fail ${result.error}", 79, "_GroupDeclareObserver.kt")
                return@launch
            }
            val attitudeListRes = data.data
            val messageAttitudeList = attitudeListRes.toList()
            val historyMsgList = msgList
            val historyMsgWithAttitudeList =
                attachAttitudesToMessages(messageAttitudeList, historyMsgList)
            // When no message matched, nothing is highlighted.
            if (historyMsgWithAttitudeList.isEmpty()) {
                Logger.info(TAG, "refreshMessagesAttitude historyMsgWithAttitudeList empty return", 87, "_GroupDeclareObserver.kt")
                return@launch
            }
            // Each message that got a match is passed separately, so the view model handles them
            // one by one.
            historyMsgWithAttitudeList.forEach {
                mViewModel?.highlightMessage(it)
            }
        }
    }

    /**
     * Entering the group starts the emoji controller. onQuiteEvent below calls quitGroup on the
     * same service to balance it.
     */
    @SubscribeMessageEvent
    fun onEnterGroupEvent(event: MessageLifecycleEvent.OnStartCompletedEvent) {
        Logger.info(TAG, "onEnterGroupEvent event $event", 33, "_GroupDeclareObserver.kt")
        ServiceManager.getService(GroupService::class.java).imGroupDeclareEmojiCtrl.enterGroup()
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnHistoryMessageCompletedEvent) {
        Logger.info(TAG, "onEvent: MessageLifecycleEvent.OnHistoryMessageCompletedEvent ", 46, "_GroupDeclareObserver.kt")
        refreshMessagesAttitude(event.list)
    }

    @SubscribeMessageEvent
    fun onQuiteEvent(event: MessageLifecycleEvent.OnQuitEvent) {
        Logger.info(TAG, "onEnterGroupEvent OnQuitEvent $event", 39, "_GroupDeclareObserver.kt")
        ServiceManager.getService(GroupService::class.java).imGroupDeclareEmojiCtrl.quitGroup()
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnLoadNewMessageCompletedEvent) {
        Logger.info(TAG, "onEvent: MessageLifecycleEvent.OnLoadNewMessageCompletedEvent ", 52, "_GroupDeclareObserver.kt")
        refreshMessagesAttitude(event.list)
    }

    @SubscribeMessageEvent
    fun onEvent(event: MessageLifecycleEvent.OnLoadFindMessageCompletedEvent) {
        Logger.info(TAG, "onEvent: MessageLifecycleEvent.OnLoadFindMessageCompletedEvent ", 58, "_GroupDeclareObserver.kt")
        refreshMessagesAttitude(event.list)
    }

    companion object {
        private const val TAG = "GroupDeclareObserver"
    }
}
