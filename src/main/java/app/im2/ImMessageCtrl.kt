/*
 * Wraps the IM SDK's message manager for the chat layer: it sends messages, saves and reads
 * conversation drafts, pages message history, marks conversations read, and passes incoming and
 * sent messages to registered listeners. Construction attaches conversation, group and
 * advanced-message listeners to the SDK, and two of them share the same dispatcher that the
 * register and unregister methods fill. The SDK's callback calls are turned into suspend functions
 * with suspendCoroutine, and small callback classes resume the waiting coroutine. Every history
 * request goes through getTimMessages, which builds the SDK list option, while HistoryMsgCallback
 * converts the returned page oldest first.
 */
package app.im2

import log.Logger
import app.util.NetworkUtils
import app.im.ConversationHelper
import app.protocol.result.ContinueResult
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.ImQueryHistoryMsgParam
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.data.exception.DataException
import com.tencent.imsdk.message.Message
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import im.history.MessageResult
import imapi.ImC2CMsgListener
import imapi.ImGroupMsgListener
import imapi.ImMessageListener
import imapi.ImSendCallback
import android.text.Editable

class ImMessageCtrl internal constructor(private val imMsgConverterCtrl: ImMsgConverterProxy) :
    service.ImMessageCtrl {
    companion object {
        private const val TAG = "ImMessageCtrl"
    }

    /**
     * Holds the per-conversation message listeners and the C2C and group listeners; the SDK
     * listeners added in init dispatch through this same instance.
     */
    private val listenerRegistry: ImMessageDispatcher =  ImMessageDispatcher()

    /**
     * Runs at construction, so each instance adds its own set of SDK listeners, and SDK events
     * then reach every instance created.
     */
    init {
        V2TIMManager.getConversationManager().addConversationListener(ConversationListener(listenerRegistry))
        V2TIMManager.getInstance().addGroupListener(GroupEventListener(imMsgConverterCtrl))
        V2TIMManager.getMessageManager().addAdvancedMsgListener(ImMsgListener(imMsgConverterCtrl, listenerRegistry))
    }

    /**
     * Returns the same baseMsg at once, and the send outcome arrives later through
     * SendMsgCallback. Type 1 fills userId and type 2 fills groupId; any other type is logged and
     * returned unsent, and sendMsgCallback is never called.
     */
    override fun sendMessage(baseMsg: ImBaseMsg, sendMsgCallback: ImSendCallback?): ImBaseMsg {
        Logger.info(TAG, "sendMessage ImBaseChat baseChat $baseMsg")
        val timMsg: V2TIMMessage = baseMsg.message
        var userId: String? = null
        var groupId: String? = null
        // 1 为单聊，2 为群聊
        when (baseMsg.conversationType) {
            1 -> userId = baseMsg.conversationId
            2 -> groupId = baseMsg.conversationId
            else -> {
                Logger.error(TAG, "sendMessage, conversationType(${baseMsg.conversationType}) error")
                return baseMsg
            }
        }
        // Passes priority 0, onlineUserOnly false and no offline push info, so only the receiver
        // and the group ID change per conversation type.
        V2TIMManager.getMessageManager().sendMessage(
            timMsg,
            userId,
            groupId,
            0,
            false,
            null,
            SendMsgCallback(baseMsg, sendMsgCallback, this)
        )
        return baseMsg
    }

    override fun unregisterMessageListener(
        conversationId: String,
        timConversationType: Int,
        iImMessageListener: ImMessageListener,
    ) {
        listenerRegistry.removeMessageListener(conversationId, timConversationType, iImMessageListener)
    }

    override fun registerMessageListener(
        conversationId: String,
        timConversationType: Int,
        iImMessageListener: ImMessageListener,
    ) {
        listenerRegistry.addMessageListener(conversationId, timConversationType, iImMessageListener)
    }

    override fun addC2CMsgListener(imTIMC2CMsgListener: ImC2CMsgListener) {
        listenerRegistry.addConversationListener(imTIMC2CMsgListener)
    }

    /**
     * Does not actually suspend: the draft is written with a null callback, so its outcome is
     * never seen, and a thrown exception is only logged.
     */
    override suspend fun saveDraft(conversationId: String, timConversationType: Int, edit: Editable) {
        Logger.info(TAG, "saveDraft conversationId $conversationId timConversationType $timConversationType")
        val convId = ConversationHelper.makeConvId(timConversationType, conversationId)
        try {
            V2TIMManager.getConversationManager().setConversationDraft(convId, edit.toString(), null)
        } catch (ex: Throwable) {
            Logger.warn(TAG, "saveDraft ex ${ex}")
        }
    }

    /**
     * Turns a conversation lookup into the draft text; on error it resumes with an empty string
     * and no exception, so callers cannot tell a failed lookup from an empty draft.
     */
    private class DraftCallback(private val continuation: Continuation<ContinueResult<String>>) :
        V2TIMValueCallback<V2TIMConversation> {

        override fun onSuccess(conv: V2TIMConversation) {
            continuation.resume(ContinueResult(conv.draftText, null))
        }

        override fun onError(code: Int, msg: String) {
            Logger.warn(TAG, "getDraft onError, code=$code msg=$msg")
            continuation.resume(ContinueResult("", null))
        }
    }

    /**
     * A throw from fetchConversation also resumes with an empty string, matching DraftCallback's
     * error path.
     */
    override suspend fun getDraft(conversationId: String, timConversationType: Int): ContinueResult<String> =
        suspendCoroutine { cont ->
            Logger.info(
                TAG,
                "getDraft conversationId $conversationId timConversationType $timConversationType"
            )
            try {
                ConversationHelper.fetchConversation(timConversationType, conversationId, DraftCallback(cont))
            } catch (ex: Throwable) {
                Logger.error(TAG, ex)
                cont.resume(ContinueResult("", null))
            }
        }

    /**
     * Pulls cloud messages newer than the anchor; getTimMessages moves the anchor seq up by one
     * for this direction.
     */
    override suspend fun fetchMsgList(imQueryHistoryMsgParam: ImQueryHistoryMsgParam): ContinueResult<MessageResult> =
        getTimMessages(imQueryHistoryMsgParam, V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG, false)

    override fun addGroupMsgListener(imGroupMsgListener: ImGroupMsgListener) {
        listenerRegistry.addGroupListener(imGroupMsgListener)
    }

    /**
     * Conversation types other than C2C and group are ignored, and the callback is then never
     * invoked.
     */
    override fun markRead(convId: String, convType: Int, callback: V2TIMCallback?) {
        if (Message.MESSAGE_TYPE_C2C == convType) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(convId, callback)
        } else if (Message.MESSAGE_TYPE_GROUP == convType) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(convId, callback)
        }
    }

    override fun removeListeners(conversationId: String, timConversationType: Int) {
        listenerRegistry.clearMessageListeners(conversationId, timConversationType)
    }

    /**
     * 获取历史消息
     * @param imQueryHistoryMsgParam 消息入参
     * @return 云端或本地拉取的消息列表
     */
    override suspend fun getHistoryMsg(imQueryHistoryMsgParam: ImQueryHistoryMsgParam): ContinueResult<MessageResult> {
        // C2C reads the local cache when the network is down, otherwise the cloud; any other
        // conversation type returns an empty ContinueResult without asking the SDK.
        val pageParam = imQueryHistoryMsgParam
        Logger.info(TAG, "getHistoryMsg imQueryHistoryMsgParam $imQueryHistoryMsgParam")

        return when (pageParam.conversationType) {
            Message.MESSAGE_TYPE_C2C -> {
                if (!NetworkUtils.isNetworkAvailable(BaseApp.getContext())) {
                    fetchMsgListByPosition(pageParam)
                } else {
                    getTimMessages(pageParam, V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG, false)
                }
            }
            Message.MESSAGE_TYPE_GROUP -> {
                // 先拉云端，首页拉取失败时再拉本地
                val msgResult = getTimMessages(
                    pageParam,
                    V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG,
                    false
                )
                // Falls back to the local cache only for the first page (no lastMsg); a failed
                // later page returns the cloud error as it is.
                if (pageParam.lastMsg == null && !msgResult.isSuccess) {
                    getTimMessages(pageParam, V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG, false)
                } else {
                    msgResult
                }
            }
            else -> ContinueResult<MessageResult>()
        }
    }

    /**
     * 新消息通知通知各个监听器
     * @param baseMsg ImBaseMsg
     */
    override fun notifyNewMsg(baseMsg: ImBaseMsg) {
        listenerRegistry.dispatchMessages(listOf(baseMsg))
    }

    /**
     * Sets isFindPosition, so getTimMessages first pushes the anchor msgCount seqs above the
     * target. For example, lastSeq 100 with msgCount 20 gives 120, and then 119 after the
     * older-direction shift.
     */
    override suspend fun getMsgListForFind(imQueryHistoryMsgParam: ImQueryHistoryMsgParam): ContinueResult<MessageResult> {
        Logger.info(TAG, "getMsgListForFind, imQueryHistoryMsgParam=$imQueryHistoryMsgParam")
        return getTimMessages(imQueryHistoryMsgParam, V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG, true)
    }

    /**
     * 拉取本地缓存消息
     *
     * @param pageParam ImQueryHistoryMsgParam
     * @return MessageResult
     */
    suspend fun fetchMsgListByPosition(pageParam: ImQueryHistoryMsgParam): ContinueResult<MessageResult> {
        return getTimMessages(pageParam, V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG, false)
    }

    /**
     * Builds one SDK history request from the page parameter and suspends until HistoryMsgCallback
     * resumes with the converted page or the SDK error. The defaults give a plain older pull from
     * the cloud.
     */
    suspend fun getTimMessages(
        imQueryHistoryMsgParam: ImQueryHistoryMsgParam,
        listGetType: Int = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG,
        isFindPosition: Boolean = false,
    ): ContinueResult<MessageResult> = suspendCoroutine { cont ->
            Logger.info(TAG, "getTIMMessages, imQueryHistoryMsgParam=$imQueryHistoryMsgParam, listGetType=$listGetType")

            val conversationId: String = imQueryHistoryMsgParam.conversationId
            val messageCount: Int = imQueryHistoryMsgParam.msgCount

            // An anchor from lastMsg takes priority over lastMsgSeq; a value of 0 or less leaves
            // lastMsgSeq unset, so the page starts from the SDK's default end.
            val lastSeq =
                imQueryHistoryMsgParam.lastMsg?.seq ?: imQueryHistoryMsgParam.lastMsgSeq
            val option: V2TIMMessageListGetOption = V2TIMMessageListGetOption()
            option.count = messageCount
            option.getType = listGetType
            // Zero for both time fields keeps time out of the selection, leaving count, direction
            // and seq to choose the page.
            option.getTimeBegin = 0
            option.getTimePeriod = 0
            // Worked example with lastSeq 50: an older pull asks from 49 and a newer pull from 51.
            // When the anchor is 1, an older pull has nothing below it, so an empty MessageResult
            // is returned without calling the SDK.
            if (lastSeq > 0) {
                if (isFindPosition) {
                    option.lastMsgSeq = lastSeq + messageCount
                } else {
                    option.lastMsgSeq = lastSeq
                }
                // 按拉取方向将起始 seq 偏移一位，向旧消息拉取时 seq 为 1 则直接返回空结果
                if (listGetType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG ||
                    listGetType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG
                ) {
                    if (option.lastMsgSeq == 1L) {
                        cont.resume(ContinueResult(MessageResult()))
                        return@suspendCoroutine
                    }
                    option.lastMsgSeq -= 1L
                } else {
                    option.lastMsgSeq += 1L
                }
            }

            // Compares against the literal 2 rather than Message.MESSAGE_TYPE_GROUP; every non-2
            // type is sent as C2C, and only C2C requests carry lastMsg.
            if (imQueryHistoryMsgParam.conversationType == 2) {
                option.groupID = conversationId
            } else {
                option.lastMsg = imQueryHistoryMsgParam.lastMsg
                option.userID = conversationId
            }

            V2TIMManager.getMessageManager().getHistoryMessageList(
                option,
                HistoryMsgCallback(cont, this)
            )
        }

    /**
     * Resumes the suspended getTimMessages call; ctrl gives access to the owning instance's
     * converter.
     */
    private class HistoryMsgCallback(
        private val continuation: Continuation<ContinueResult<MessageResult>>,
        private val ctrl: ImMessageCtrl,
    ) : V2TIMValueCallback<List<V2TIMMessage>> {
        override fun onSuccess(timMessages: List<V2TIMMessage>?) {
            Logger.infoFormat(TAG, "getTIMMessages success, size=%d", timMessages?.size ?: 0)

            // Both a null list and an empty list resume with an empty MessageResult instead of an
            // error.
            if (timMessages == null || timMessages.isEmpty()) {
                continuation.resume(ContinueResult(MessageResult()))
            } else {
                // The SDK gives the page newest first; the chat's lists run oldest to newest.
                val messages = ctrl.imMsgConverterCtrl.convertAll(timMessages.asReversed())
                val messageResult = MessageResult()
                messageResult.list = messages
                // Taking the larger of the first and last entries gives the newest time and seq
                // whatever the order. For a page with seqs 120 down to 101, lastSeq is 120.
                messageResult.lastTime = max(
                    timMessages.firstOrNull()?.timestamp ?: 0L,
                    timMessages.lastOrNull()?.timestamp ?: 0L
                )
                messageResult.lastSeq = max(
                    timMessages.firstOrNull()?.seq ?: 0L,
                    timMessages.lastOrNull()?.seq ?: 0L
                )
                continuation.resume(ContinueResult(messageResult))
            }
        }

        override fun onError(code: Int, msg: String) {
            Logger.errorFormat(TAG, "getTIMMessages error : code = %d s = %s", code, msg)
            // Resumes with no data and a DataException that carries the SDK's code and message, so
            // callers get the failure as a value instead of a thrown exception.
            continuation.resume(ContinueResult(null, DataException(code, msg)))
        }
    }

    /**
     * Updates the outgoing message's state when the SDK reports the result: status 2 on success
     * and 3 on failure.
     */
    private class SendMsgCallback(
        private val baseMsg: ImBaseMsg,
        private val sendCallback: ImSendCallback?,
        private val ctrl: ImMessageCtrl,
    ) : V2TIMSendCallback<V2TIMMessage> {

        override fun onProgress(progress: Int) {
        }

        /**
         * When the SDK returns a null message, nothing is updated or notified, and the caller's
         * callback is never reached.
         */
        override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
            Logger.debug(TAG, "sendMessage ok")
            if (v2TIMMessage != null) {
                baseMsg.status = 2
                // Swaps in the SDK's returned message so later readers see the server-assigned
                // fields; the caller is notified first, and conversation listeners after that.
                baseMsg.message = v2TIMMessage
                sendCallback?.onSuccess(baseMsg)
                ctrl.listenerRegistry.dispatchConversationUpdate(baseMsg)
            }
        }

        override fun onError(code: Int, msg: String) {
            Logger.info(TAG, "sendMessage failed. code: $code msg: $msg")
            baseMsg.status = 3
            // Stores the error code on the message's local custom int so it stays attached after
            // the callback; conversation listeners are not notified of failures.
            baseMsg.message.setLocalCustomInt(code)
            sendCallback?.onError(code, msg)
        }
    }
}
