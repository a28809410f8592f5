/*
 * Drives one AI-character chat dialog: it pages history from the local chat database and the
 * server into an in-memory list, sends prompts with local placeholder messages, and then polls the
 * server for the reply. `init` must run first. It registers the view model with `AppLogger` for
 * events, and `onCleared` unregisters it. It then fills `chatId` and `characterId`, which every
 * load, send and poll uses. `messages` is kept oldest first, with older pages prepended and new
 * replies appended. `querySendTime`, `isLoading`, `hasMore`, `isSending` and `lastSendTimeState`
 * coordinate paging, sending and polling. Every change to the list is published by assigning a
 * fresh `LoadState` to `hasDataState`.
 */
package com.talmero.chikii.aigc.ui.chat

import aigc.AIGCUnlockImagePickupEvent
import aigc.chat.AIGCUIHelper
import aigc.chat.ChatSegmentCache
import aigc.chat.repository.AIGCChatRepository
import aigcview.MessageViewState
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AppLogger
import callback.ResultCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.chikii.aigc.R
import com.talmero.chikii.aigc.ui.chat.db.AIGCChat
import com.talmero.chikii.aigc.ui.chat.db.AIGCDatabase
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.config.AppComponent as ConfigService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.LogPaths
import log.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.report.ReportHub
import app.util2.ResourceUtil
import app.rpc.ChatAgentCall
import sendevent.AigcSendMessageEvent
import app.compose.view.LoadState
import app.user.ctrl.UserService2
import pelbevio.nano.ChatAgentExt.ChatAgentGetChatHistoryReq
import pelbevio.nano.ChatAgentExt.ChatAgentGetUserDialogInfoRes
import pelbevio.nano.ChatAgentExt.ChatAgentPullChatPromptResponseReq

class AIGCChatViewModel : ViewModel() {
    /**
     * Filled by `loadBaseInfo`. Its title, avatar and background image go into every
     * `AigcSendMessageEvent`.
     */
    val baseInfo = mutableStateOf(ChatAgentGetUserDialogInfoRes())

    /**
     * After a recommended reply is sent successfully, this is set back to null.
     */
    val recommendRepliesState = mutableStateOf<Array<String>?>(null)

    /**
     * Read from the intent, then replaced by the server's `dialogId`. While it is empty,
     * `loadData` and `loadMore` do nothing.
     */
    var chatId: String = ""
        private set

    var characterId: Long = 0
        private set

    /**
     * Ordered oldest to newest. While a send is in flight, the last two entries are the local
     * prompt (state 1000) and its pending reply (state 1001).
     */
    val messages = mutableListOf<AIGCChat>()

    private var isLoading = false

    /**
     * Cleared only when the server returns an empty page on a successful request, so a failed
     * request leaves paging possible.
     */
    private var hasMore = true

    /**
     * Paging cursor: the `sendTime` of the oldest loaded message. A value of 0 or less means
     * nothing is loaded yet, so the local query takes the last page.
     */
    private var querySendTime = -1L

    /**
     * Prompt timestamp currently being polled for a reply. A value of 0 stops the polling loop at
     * its next round.
     */
    val lastSendTimeState = mutableStateOf(0L)

    val hasDataState = mutableStateOf(LoadState())

    val promptState = mutableStateOf("")

    /**
     * Allows one send at a time. A `sendPrompt` call made while another is running is dropped, not
     * queued.
     */
    private var isSending = false

    private var messageCache = ChatSegmentCache() // 分段缓存

    private val chatDao = AIGCDatabase.get(BaseApp.gContext).chatDao()

    private val chatRepository =
        AIGCChatRepository(viewModelScope)

    /**
     * Looked up from the user service on every access, not cached.
     */
    private val userId: Long
        get() {
            return ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
        }

    /**
     * Marks the last message -1003 if it is still pending (1001) or replying (1). Clearing
     * `lastSendTimeState` makes the next poll round return. A response already in flight is also
     * ignored, because the last message is no longer 1001 or 1.
     */
    fun stopMessagePull() {
        Logger.info(TAG, "stopMessagePull")
        val msg = messages.last()
        if (msg.msgState == 1001 || msg.msgState == 1) {
            msg.msgState = -1003
            setHasData(true)
        }
        lastSendTimeState.value = 0L
        promptState.value = ""
    }

    /**
     * Passes the image message's timestamp together with this dialog's ids, so the picker can
     * identify which message to unlock.
     */
    fun openUnlockPhotoPage(timestamp: Long) {
        ARouter.getInstance().build("/aigc/chat/AIGCPickUnLockPhotoActivity")
            .withLong(
                "key_timestamp",
                timestamp
            )
            .withString("key_chat_id", chatId)
            .withLong(
                "key_character_id",
                characterId
            )
            .navigation()
    }

    /**
     * Adds newer messages at the end. The cursor is set only if nothing was loaded before;
     * otherwise it keeps pointing at the oldest message. If the last appended message has state 1,
     * `updateLastSendTime` starts polling for it.
     */
    private fun appendMessages(msgList: List<AIGCChat>) {
        if (msgList.isNotEmpty()) {
            val shouldUpdateQueryTime = querySendTime <= 0
            if (shouldUpdateQueryTime) {
                // 使用 sendTime 作为查询游标
                querySendTime = msgList.first().sendTime
            }
            messages.addAll(msgList)
            messageCache.splitSegments(msgList)
            setHasData(true)
            updateLastSendTime(msgList)
        }
        // Also covers an empty `msgList` arriving while the list is still empty.
        if (messages.isEmpty()) {
            setHasData(false)
        }
    }

    /**
     * Inserts an older page at the front and always moves the cursor to that page's first entry.
     * Example: if the list starts at t=500 and [t=100, t=200] is prepended, the cursor becomes
     * 100. A reply can only be resumed by polling on the first load.
     */
    fun prependMessages(msgList: List<AIGCChat>) {
        if (msgList.isNotEmpty()) {
            val shouldUpdateLastSendTime = querySendTime <= 0
            // 使用 sendTime 作为查询游标
            querySendTime = msgList.first().sendTime
            messages.addAll(0, msgList)
            messageCache.splitSegments(msgList)
            setHasData(true)
            if (shouldUpdateLastSendTime) {
                updateLastSendTime(msgList)
            }
        }
        if (messages.isEmpty()) {
            setHasData(false)
        }
    }

    /**
     * Only state 1 on the last message starts a poll, keyed by its `sendTime`. Any other state
     * clears the poll timestamp. An empty list changes nothing.
     */
    private fun updateLastSendTime(msgList: List<AIGCChat>) {
        val last = msgList.lastOrNull()
        if (last != null) {
            if (last.msgState == 1) {
                lastSendTimeState.value = last.sendTime
                pullChatPromptResponse()
            } else {
                lastSendTimeState.value = 0L
            }
        }
    }

    /**
     * Regenerates the newest message of sender type 1 with this timestamp. In the callback given
     * to `doRegenerate`, it empties the message, marks it replying (1) and polls with that same
     * timestamp.
     */
    fun regenerateMessage(timestamp: Long) {
        Logger.info(TAG, "doRegenerate timestamp: $timestamp")
        val message = messages.findLast {
            it.sendTime == timestamp && it.sendIDType == 1
        } ?: return
        chatRepository.doRegenerate(characterId, message) {
            message.content = ""
            message.msgState = 1
            setHasData(true)
            lastSendTimeState.value = timestamp
            pullChatPromptResponse()
        }
    }

    /**
     * Settles the placeholder pair after a send. Example: on success with timestamp 7000, the
     * prompt becomes state 2 and the reply becomes state 1, both with sendTime 7000, and the pair
     * is returned so polling can start. On failure both become -1001 and null is returned. If the
     * last two messages are not the 1000/1001 pair, nothing changes.
     */
    private fun finishSendMessage(isSuccess: Boolean, promptTimestamp: Long): List<AIGCChat>? {
        if (messages.size < 2) {
            Logger.warn(TAG, "doSendFinish, msg empty, return")
            return null
        }
        val msg = messages[messages.size - 2]
        val msgReply = messages[messages.size - 1]
        if (msg.msgState == 1000 && msgReply.msgState == 1001) {
            if (isSuccess) {
                msg.msgState = 2
                msg.sendTime = promptTimestamp
            } else {
                msg.msgState = -1001
            }

            if (isSuccess) {
                msgReply.msgState = 1
                msgReply.sendTime = promptTimestamp
            } else {
                msgReply.msgState = -1001
            }
            setHasData(true)
            return if (isSuccess) listOf(msg, msgReply) else null
        }
        Logger.warn(
            TAG,
            "doSendFinish, no msg found, return"
        )
        return null
    }

    fun getMessageViewState(chat: AIGCChat): MessageViewState {
        return messageCache.entryFor(chat)
    }

    /**
     * 处理 Tips 码
     * @return true: stop the sending, false: continue the sending
     */
    private fun handleTipsCode(
        prompt: String,
        tipsCode: Int,
        errorJson: String
    ): Boolean {
        // When this returns false, `sendPrompt` continues into `finishSendMessage`. Because an
        // error exists, that call marks the pair -1001. For 401 the price tips are shown and the
        // send still ends as failed.
        when (tipsCode) {
            401 -> {
                AIGCUIHelper.showMsgPriceTips(errorJson)
                return false
            }

            // Drops the placeholders and shows the unlock dialog. A successful unlock reloads the
            // base info.
            101 -> {
                removeLocalPreSendMsg()
                // Show guide buy dialog
                AIGCChatGuideBuyDialog.showMessageUnlock(
                    errorJson,
                    characterId,
                    object : ResultCallback<String> {
                        override fun onSuccess(data: String) {
                            viewModelScope.launch {
                                loadBaseInfo()
                            }
                        }

                        override fun onError(code: Int, msg: String) {
                        }
                    }
                )
                return true // stop the sending
            }

            // Replaces the placeholders with a locked reply (-1002) that exists only in memory and
            // is not written to the database. The prompt is put back into the input state so it
            // can be sent again.
            102 -> {
                removeLocalPreSendMsg()
                val msgReply = AIGCChat()
                msgReply.chatId = chatId
                msgReply.sendIDType = 1
                msgReply.msgState = -1002
                msgReply.content = ResourceUtil.getString(R.string.message_lock_comp_content)
                msgReply.sendTime = System.currentTimeMillis()
                promptState.value = prompt
                messages.add(msgReply)
                setHasData(true)
                return true // stop the sending
            }

            // Drops the placeholders, opens recharge with source 4 and shows a toast. Code 104
            // below does the same with source 28 and no toast.
            103 -> {
                removeLocalPreSendMsg()
                AIGCUIHelper.openRecharge(4, characterId)
                ToastUtils.show(ResourceUtil.getString(R.string.need_recharge_tips))
                return true // stop the sending
            }

            104 -> {
                removeLocalPreSendMsg()
                // Show recharge dialog
                AIGCUIHelper.openRecharge(28, characterId)
                return true // stop the sending
            }
        }

        // Any other code falls through as a failed send.
        return false
    }

    /**
     * With no dialog id, the base info must arrive first to supply `chatId`, so both loads run in
     * order inside one coroutine. With an id, base info and history load in parallel. After the
     * first load, any text left in `promptState` is sent again as a retry and cleared.
     */
    fun init(intent: Intent) {
        AppLogger.registerSafely(this)
        chatId = intent.getStringExtra("key_chat_id") ?: ""
        characterId = intent.getLongExtra("key_character_id", 0)
        if (chatId.isEmpty()) {
            viewModelScope.launch {
                loadBaseInfo()
                loadData(true) {
                    if (promptState.value.isNotEmpty()) { // retry request
                        val prompt = promptState.value
                        promptState.value = ""
                        sendPrompt(prompt, true)
                    }
                }
            }
        } else {
            viewModelScope.launch {
                loadBaseInfo()
            }
            viewModelScope.launch {
                loadData(true) {
                    if (promptState.value.isNotEmpty()) { // retry request
                        val prompt = promptState.value
                        promptState.value = ""
                        sendPrompt(prompt, true)
                    }
                }
            }
        }
    }

    /**
     * On error, only a toast is shown and the ids stay as they are. A null `dialogId` becomes an
     * empty string, which blocks later loads.
     */
    private suspend fun loadBaseInfo() {
        val result = chatRepository.loadBaseInfo(chatId, characterId)
        if (result.error != null) {
            ToastUtils.show(result.error?.message ?: "")
            return
        }
        val baseInfoRes = result.data ?: return
        chatId = baseInfoRes.dialogId ?: ""
        characterId = baseInfoRes.characterId
        baseInfo.value = baseInfoRes
    }

    /**
     * On the first load, an empty local table goes straight to the server. Otherwise a local page
     * is read. If it has fewer than 20 rows, the server is asked for older rows using the oldest
     * local `sendTime` as cursor, and the local rows are shown after them. Example: 5 local rows
     * with the oldest at t=900 lead to a server query with 900. `onLoadFinish` runs on both paths.
     */
    private suspend fun loadData(isInit: Boolean = false, onLoadFinish: () -> Unit = {}) {
        Logger.info(TAG, "loadData, loading: $isLoading chatID: $chatId isInit: $isInit hasMore: $hasMore")
        if (isLoading || chatId.isEmpty() || !hasMore) {
            return
        }
        isLoading = true
        if (isInit) {
            val count = withContext(Dispatchers.IO) {
                chatDao.countChats(userId.toString(), chatId)
            }
            if (count == 0) {
                loadMoreFromServer()
                isLoading = false
                onLoadFinish()
                return
            }
        }

        val msgList = withContext(Dispatchers.IO) {
            loadLocalMessages()
        }
        if (msgList.size < 20) {
            val nextQueryTime = if (msgList.isNotEmpty()) {
                msgList.first().sendTime
            } else {
                querySendTime
            }
            loadMoreFromServer(msgList, nextQueryTime)
        } else {
            prependMessages(msgList)
        }
        isLoading = false
        onLoadFinish()
    }

    /**
     * Each DAO page is reversed before it is returned. Callers treat `first()` as the oldest entry
     * and use it as the next cursor.
     */
    private fun loadLocalMessages(): List<AIGCChat> {
        Logger.info(TAG, "loadLocalMessages, mQuerySendTime: $querySendTime")
        val result = if (querySendTime <= 0) {
            chatDao.queryLastPage(
                userId.toString(),
                chatId
            ).reversed()
        } else {
            chatDao.queryPage(
                userId.toString(),
                chatId,
                querySendTime
            ).reversed()
        }
        if (LogPaths.isDebug()) result.forEach {
            Logger.info(
                TAG,
                "loadLocalMessages, item: ${it.sendTime} ${it.content}"
            )
        }
        Logger.info(TAG, "loadLocalMessages, size: ${result.size}")
        return result
    }

    /**
     * Checks the same guards as `loadData` before launching, so no coroutine is started when
     * nothing can load. `loadData` checks them again when it runs.
     */
    fun loadMore() {
        if (isLoading || chatId.isEmpty() || !hasMore) {
            Logger.info(
                TAG,
                "loadMore, loading: $isLoading chatID: $chatId hasMore: $hasMore, return"
            )
            return
        }
        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * New server rows are saved to the database and then shown before the local cache rows.
     * Example: server [t1, t2] and cache [t3, t4] are prepended as [t1, t2, t3, t4].
     */
    private suspend fun loadMoreFromServer(
        cache: List<AIGCChat> = emptyList(),
        currentSendTime: Long = querySendTime
    ) {
        // 本地消息不足，从服务器拉取
        val serverData = loadServerMessages(currentSendTime)
        // A failed request also returns an empty list, but only a true last page ends paging.
        // The local rows are still shown.
        if (serverData.first.isEmpty()) {
            // server 端最后一页拉空，只更新 UI 状态即可
            prependMessages(cache)
            if (serverData.second) {
                hasMore = false
            }
            return
        }
        // 更新数据库
        withContext(Dispatchers.IO) {
            chatDao.insertChats(serverData.first)
        }
        prependMessages(serverData.first + cache)
    }

    /**
     * Balances the registration made in `init`.
     */
    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
    }

    /**
     * Runs on the main thread. It unlocks the newest image message (sender type 3) with this
     * timestamp. Only the in-memory flag changes here; the database row is not updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnlockImagePickupEvent(event: AIGCUnlockImagePickupEvent) {
        Logger.info(TAG, "onUnlockImagePickupEvent timestamp: ${event.timestamp}")
        viewModelScope.launch {
            val chat = messages.findLast {
                it.sendTime == event.timestamp && it.sendIDType == 3
            } ?: return@launch
            chat.imgLock = 0
            setHasData(true)
        }
    }

    /**
     * Returns the rows and whether the request succeeded. With a cursor of 0 or less, no timestamp
     * is sent. An error gives (empty, false). Success gives the reversed list and true, even when
     * the list is empty.
     */
    private suspend fun loadServerMessages(currentSendTime: Long): Pair<List<AIGCChat>, Boolean> {
        Logger.info(TAG, "loadServerMessages, currentSendTime: $currentSendTime")
        val req = ChatAgentGetChatHistoryReq()
        req.dialogId = chatId
        req.characterId = characterId
        if (currentSendTime > 0L) {
            req.timestamp = currentSendTime
        }
        val result = ChatAgentCall.GetChatHistoryCall(req).awaitResponse()
        Logger.debug(TAG, "loadServerMessages, $result")
        var list: List<AIGCChat> = emptyList()
        if (result.error != null) {
            ToastUtils.show(result.error!!.message)
            return list to false
        }
        val unlockSet = result.data?.unlockImageTimestamps?.toSet() ?: emptySet()
        val chatHistoryList = result.data?.chatHistoryList
        if (chatHistoryList != null && chatHistoryList.isNotEmpty()) {
            val uid = userId
            list = chatHistoryList.map { chat ->
                val msg = AIGCChat()
                msg.uid = uid.toString()
                msg.chatId = chatId
                msg.sendIDType = chat.identity
                msg.msgState = chat.state
                msg.content = chat.content
                msg.sendTime = chat.timestamp
                // 图片消息：未解锁的时间戳标记为锁定
                if (chat.identity == 3) {
                    // Example: if the unlocked set is {500}, an image at 500 gets `imgLock` 0 and
                    // an image at 600 gets 1.
                    msg.imgLock = if (!unlockSet.contains(chat.timestamp)) 1 else 0
                }
                msg
            }
        }
        return list.reversed() to true
    }

    private fun postSendMessageEvent(content: String, sendTime: Long) {
        Logger.info(TAG, "onSendMessageEvent sendTime: $sendTime")
        AppLogger.postCallback(
            AigcSendMessageEvent(
                chatId,
                characterId,
                baseInfo.value.title,
                baseInfo.value.avatar,
                baseInfo.value.backgroundImage,
                content,
                sendTime
            )
        )
    }

    /**
     * Each round launches a new coroutine that waits the configured delay (default 3000 ms) and
     * calls itself again. The loop ends when the poll timestamp is 0, when the last message is
     * neither 1001 nor 1, on an error (which fails the pair), or when state 0 or 2 comes back with
     * messages. State 0 or 2 with an empty list keeps polling.
     */
    private fun pullChatPromptResponse() {
        viewModelScope.launch {
            if (lastSendTimeState.value <= 0L) {
                return@launch
            }
            Logger.info(TAG, "pullChatPromptResponse")
            val delayTime = ServiceManager.getService(ConfigService::class.java).getDyConfigCtrl()
                .getInt("aigc_chat_pull_result_delay", 3000).toLong()
            val req = ChatAgentPullChatPromptResponseReq()
            req.dialogId = chatId
            req.promptTimestamp = lastSendTimeState.value
            val result = ChatAgentCall.PullChatPromptResponseCall(req).awaitResponse()
            Logger.info(TAG, "pullChatPromptResponse, $result")
            val runningMsg = messages.lastOrNull()
            if (runningMsg != null && runningMsg.msgState != 1001 && runningMsg.msgState != 1) {
                Logger.info(TAG, "pullChatPromptResponse no running msg found, return")
                return@launch
            }
            if (result.error != null) {
                ToastUtils.show(result.error!!.message)
                finishSendMessage(false, 0L)
                lastSendTimeState.value = 0L
                return@launch
            }
            val res = result.data ?: return@launch
            // 0 和 2 之外的状态表示回复尚未生成，延时后继续拉取
            if (res.state != 2 && res.state != 0) {
                delay(delayTime)
                pullChatPromptResponse()
                return@launch
            }
            val replyList = withContext(Dispatchers.IO) {
                val uid = userId.toString()
                res.messageList.orEmpty().map { item ->
                    val reply = AIGCChat()
                    reply.uid = uid
                    reply.chatId = chatId
                    reply.sendIDType = item.identity
                    reply.msgState = item.state
                    reply.content = item.content
                    reply.sendTime = item.timestamp
                    reply
                }
            }
            // A reply whose `sendTime` and sender type match the last message updates that message
            // in place, and every other reply is appended. Example: the pending reply got the
            // prompt timestamp in `finishSendMessage`, so a server reply with the same timestamp
            // and type merges into it.
            if (replyList.isNotEmpty()) {
                val newList = ArrayList<AIGCChat>()
                val lastMsg = messages.lastOrNull()
                if (lastMsg != null) {
                    for (chat in replyList) {
                        if (lastMsg.sendTime == chat.sendTime && lastMsg.sendIDType == chat.sendIDType) {
                            lastMsg.content = chat.content
                            lastMsg.msgState = chat.msgState
                            continue
                        }
                        newList.add(chat)
                    }
                    // The last message's segments are refreshed, and the send event is posted even
                    // when no reply merged into it.
                    messageCache.refreshSegments(lastMsg)
                    postSendMessageEvent(lastMsg.content, lastMsg.sendTime)
                }
                lastSendTimeState.value = 0L
                if (newList.isNotEmpty()) {
                    appendMessages(newList)
                } else if (replyList.isNotEmpty() && messages.isNotEmpty()) {
                    setHasData(true)
                }
                return@launch
            }
            delay(delayTime)
            pullChatPromptResponse()
        }
    }

    /**
     * Sends the newest message of sender type 2 again, as a retry. Nothing happens if there is no
     * such message.
     */
    fun reSendMessage() {
        Logger.info(TAG, "reSendMessage")
        viewModelScope.launch {
            val prompt = withContext(Dispatchers.IO) {
                messages.findLast { it.sendIDType == 2 }?.content ?: ""
            }
            if (prompt.isEmpty()) {
                return@launch
            }
            sendPrompt(prompt, true)
        }
    }

    /**
     * Assigns a new `LoadState` object on every call rather than changing the current one.
     */
    private fun setHasData(hasData: Boolean) {
        val loadState = LoadState()
        loadState.update(0, hasData)
        hasDataState.value = loadState
    }

    /**
     * Removes the last two messages only if they are still the 1000/1001 placeholder pair, so
     * other messages are never dropped.
     */
    private fun removeLocalPreSendMsg() {
        Logger.info(TAG, "removeLocalPreSendMsg")
        if (messages.size < 2) {
            Logger.warn(TAG, "removeLocalPreSendMsg, msg empty, return")
            return
        }
        val msg = messages[messages.size - 2]
        val msgReply = messages[messages.size - 1]
        if (msg.msgState == 1000 && msgReply.msgState == 1001) {
            messages.remove(msgReply)
            messages.remove(msg)
            setHasData(messages.isNotEmpty())
            return
        }
        Logger.warn(TAG, "removeLocalPreSendMsg, no msg found, return")
    }

    /**
     * Removes the first message matching both sender type and `sendTime`, then deletes the given
     * object from the database on the IO dispatcher.
     */
    fun removeMessage(chat: AIGCChat) {
        viewModelScope.launch {
            val list = messages
            val size = list.size
            for (i in 0 until size) {
                if (list[i].sendIDType == chat.sendIDType && list[i].sendTime == chat.sendTime) {
                    list.removeAt(i)
                    break
                }
            }
            setHasData(list.isNotEmpty())
            withContext(Dispatchers.IO) {
                chatDao.deleteChat(chat)
            }
        }
    }

    /** The input field's text (kept here so a failed send can be retried with it). */
    fun updatePromptState(prompt: String) {
        promptState.value = prompt
    }

    /** The send button: sends the typed prompt and empties the input once it went out. */
    fun sendMessage(prompt: String) {
        sendPrompt(prompt) {
            promptState.value = ""
        }
    }

    /** The action dialog's delete: removes this dialog's message sent at [timestamp]. */
    fun deleteChat(chatId: String, timestamp: Long) {
        // Requests for another dialog are ignored. The match uses only the timestamp, so the
        // newest message with that `sendTime` is removed.
        if (chatId != this.chatId) return
        val chat = messages.findLast { it.sendTime == timestamp } ?: return
        removeMessage(chat)
    }

    /**
     * Adds the placeholder pair, then sends the prompt. A tips code that stops the send ends the
     * call early. Otherwise `finishSendMessage` settles the pair. Only a returned pair runs
     * `onSuccess` and starts polling. `isSending` is released on every path after the request
     * returns.
     */
    fun sendPrompt(prompt: String, retry: Boolean = false, onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            if (isSending) {
                return@launch
            }
            isSending = true
            addLocalPreSendMsg(prompt)
            val result = chatRepository.sendPrompt(chatId, characterId, prompt, retry)
            val error = result.error
            if (error != null && handleTipsCode(prompt, error.code, error.message ?: "")) {
                isSending = false
                return@launch
            }
            val sentList = finishSendMessage(error == null, result.data?.promptTimestamp ?: 0L)
            isSending = false
            if (sentList != null) {
                onSuccess()
                updateLastSendTime(sentList)
            }
        }
    }

    fun sendMessageByRecommend(prompt: String) {
        Logger.info(TAG, "sendMessageByRecommend")
        // Reports the click with the character id before sending.
        ServiceManager.getService(ReportHub::class.java)
            .report("aigc_chat_recommend_reply_click", mapOf("characterId" to characterId))
        sendPrompt(prompt, false) {
            recommendRepliesState.value = null
        }
    }

    // 本地先插入一条发送消息和一条待回复消息
    private fun addLocalPreSendMsg(prompt: String) {
        val uid = userId
        val msg = AIGCChat()
        msg.uid = uid.toString()
        msg.chatId = chatId
        msg.sendIDType = 2
        msg.msgState = 1000
        msg.content = prompt
        msg.sendTime = System.currentTimeMillis()
        val msgReply = msg.copy()
        msgReply.sendIDType = 1
        msgReply.msgState = 1001
        msgReply.content = ""
        messages.add(msg)
        messages.add(msgReply)
        setHasData(true)
    }

    companion object {
        private const val TAG = "AIGCChatViewModel"
    }
}
