/*
 * Wraps the chat-agent RPC calls for one chat screen: loading dialog info, sending a prompt,
 * regenerating the newest AI reply and fetching recommended replies. Most work runs in coroutines
 * launched in the scope passed in. Regeneration reads the last page of stored messages on the IO
 * dispatcher. It checks that the target is the newest kept message and that a user prompt sits
 * just before it, then sends the prompt with the earlier history and reports back through a
 * RegenerateListener. Callers get results as a returned ContinueResult, a listener callback or a
 * write into a Compose MutableState.
 */
package aigc.chat.repository

import log.Logger
import androidx.compose.runtime.MutableState
import app.protocol.result.ContinueResult
import app.report.ReportHub
import app.rpc.ChatAgentCall
import com.talmero.chikii.aigc.ui.chat.db.AIGCChat
import com.talmero.chikii.aigc.ui.chat.db.AIGCDatabase
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.user.ctrl.UserService2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelbevio.nano.ChatAgentExt.ChatAgentAIGCGetRecommendReplyReq
import pelbevio.nano.ChatAgentExt.ChatAgentChatMessageItem
import pelbevio.nano.ChatAgentExt.ChatAgentChatPromptReq
import pelbevio.nano.ChatAgentExt.ChatAgentChatPromptRes
import pelbevio.nano.ChatAgentExt.ChatAgentGetUserDialogInfoReq
import pelbevio.nano.ChatAgentExt.ChatAgentGetUserDialogInfoRes
import pelbevio.nano.ChatAgentExt.ChatAgentReGenerateResponseReq

class AIGCChatRepository(private val viewModelScope: CoroutineScope) {

    /**
     * Callbacks for doRegenerate. If validation fails, none of them run. Otherwise onPrepared runs
     * before the request, and after the response either onError or onResult runs, never both.
     */
    interface RegenerateListener {
        suspend fun onPrepared()
        fun onError(code: Int, msg: String)
        suspend fun onResult(prompt: String, data: ChatAgentChatPromptRes?)
    }

    /**
     * Fetched once per repository from the shared database instance, using the global app context.
     */
    private val chatDao = AIGCDatabase.getInstance(BaseApp.gContext).chatDao()

    companion object {
        private const val TAG = "AIGCChatRepository"
    }

    /**
     * Reads the user id from the current session. The stored messages are queried by its string
     * form.
     */
    private fun getCurrentUserId():Long{
        val userService = ServiceManager.getService(UserService2::class.java)
        val userSession = userService.userSession.userInfo
        return userSession.userId
    }

    suspend fun loadBaseInfo(
        chatId: String,
        characterId: Long
    ): ContinueResult<ChatAgentGetUserDialogInfoRes> {
        // The request runs in a coroutine launched in viewModelScope, and the suspended caller
        // resumes with the whole result, errors included.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                Logger.info(
                    TAG,
                    "loadBaseInfo, chatID: $chatId characterId: $characterId",
                    44,
                    "_AIGCChatRepository.kt"
                )
                val req = ChatAgentGetUserDialogInfoReq().apply {
                    dialogId = chatId
                    this.characterId = characterId
                }
                val result = ChatAgentCall.GetUserDialogInfoCall(req).awaitResponse()
                Logger.info(TAG, "loadBaseInfo, $result", 49, "_AIGCChatRepository.kt")
                continuation.resume(result)
            }
        }
    }

    /**
     * 重新生成
     */
    fun doRegenerate(
        characterId: Long,
        target: AIGCChat,
        listener: RegenerateListener
    ) {
        viewModelScope.launch {
            Logger.info(TAG, "doRegenerate", 75, "_AIGCChatRepository.kt")
            // Loads up to 15 stored messages for this user and chat off the main thread and
            // reverses the page. Only messages with msgState 2 are kept, and each becomes a
            // request item. The rest of the method treats the last element as the newest.
            val lastMsgList = withContext(Dispatchers.IO) {
                chatDao.queryLastPage(
                    getCurrentUserId().toString(), target.chatId, 15
                ).reversed().filter {
                    it.msgState == 2
                }.map {
                    ChatAgentChatMessageItem().apply {
                        state = it.msgState
                        identity = it.sendIDType
                        content = it.content
                        timestamp = it.sendTime
                    }
                }
            }
            // 取出最后一条消息，校验条件
            val lastMsg = lastMsgList.lastOrNull()
            // Continues only when the newest kept message has identity 1 and its timestamp equals
            // target.sendTime, so the target must be that newest message. On failure the listener
            // is never called.
            if (lastMsg == null || lastMsg.identity != 1 || lastMsg.timestamp != target.sendTime) {
                Logger.warn(
                    TAG, "doRegenerate, msg invalid, return", 93, "_AIGCChatRepository.kt"
                )
                return@launch
            }
            // 提取HistoryList.size - 2的位置消息内容，才是真正的prompt
            var prompt = ""
            // Example: with kept items [u1, ai1, u2, ai2] (size 4), index 2 is checked and u2
            // becomes the prompt only if its identity is 2. With a single item the prompt stays
            // empty and the method returns.
            if (lastMsgList.size >= 2) {
                val item = lastMsgList[lastMsgList.size - 2]
                if (item.identity == 2) {
                    prompt = item.content
                }
            }
            if (prompt.isEmpty()) {
                Logger.warn(
                    TAG, "doRegenerate, last prompt not found, return", 105, "_AIGCChatRepository.kt"
                )
                return@launch
            }
            // 通知上游做准备
            listener.onPrepared()
            // 提交的消息记录只能取前15条，且要去掉最后一条ai回复
            val historyList = lastMsgList.subList(0, lastMsgList.size - 1).toTypedArray()
            val req = ChatAgentReGenerateResponseReq().apply {
                promptReq = ChatAgentChatPromptReq().apply {
                    dialogId = target.chatId
                    this.characterId = characterId
                    userPrompt = prompt
                    isRetry = true
                    chatHistoryList = historyList
                }
                // The target's send time, already checked against the newest message's timestamp,
                // is sent as regenMsgTimestamp.
                regenMsgTimestamp = target.sendTime
            }
            val result = ChatAgentCall.ReGenerateResponseCall(req).awaitResponse()
            Logger.info(TAG, "doRegenerate, $result", 121, "_AIGCChatRepository.kt")
            // A null error message becomes an empty string. On success onResult gets the extracted
            // prompt and data, which may be null.
            val error = result.error
            if (error != null) {
                listener.onError(error.code, error.message ?: "")
            } else {
                listener.onResult(prompt, result.data)
            }
        }
    }

    /**
     * Sends the user's prompt for the dialog; the reply is pulled afterwards by its prompt
     * timestamp. The whole result is returned, errors included (tip codes in error.code).
     */
    suspend fun sendPrompt(
        chatId: String,
        characterId: Long,
        prompt: String,
        retry: Boolean
    ): ContinueResult<ChatAgentChatPromptRes> {
        // Unlike the other calls, this one suspends in the caller's own coroutine instead of
        // launching in viewModelScope.
        Logger.info(TAG, "sendPrompt, chatID: $chatId retry: $retry")
        val req = ChatAgentChatPromptReq().apply {
            dialogId = chatId
            this.characterId = characterId
            userPrompt = prompt
            isRetry = retry
        }
        val result = ChatAgentCall.ChatPromptCall(req).awaitResponse()
        Logger.info(TAG, "sendPrompt, $result")
        return result
    }

    /** The chat model's form: [onPrepared] runs once the regenerate request is about to go out. */
    fun doRegenerate(characterId: Long, target: AIGCChat, onPrepared: () -> Unit) {
        // Adapts a plain callback: errors are only logged and results are dropped, so the caller
        // learns nothing beyond onPrepared.
        doRegenerate(characterId, target, object : RegenerateListener {
            override suspend fun onPrepared() = onPrepared()

            override fun onError(code: Int, msg: String) {
                Logger.warn(TAG, "doRegenerate, error $code $msg")
            }

            override suspend fun onResult(prompt: String, data: ChatAgentChatPromptRes?) {
            }
        })
    }

    /**
     * 获取推荐回复
     */
    fun queryRecommendReply(characterId: Long, recommendReplyList: MutableState<Array<String>>) {
        viewModelScope.launch {
            Logger.info(TAG, "queryRecommendReply", 56, "_AIGCChatRepository.kt")
            val req = ChatAgentAIGCGetRecommendReplyReq().apply {
                this.characterId = characterId
            }
            val result = ChatAgentCall.GetRecommendReplyCall(req).awaitResponse()
            Logger.info(TAG, "queryRecommendReply $result", 61, "_AIGCChatRepository.kt")
            // 请求不存在失败回调，直接展示默认推荐回复
            val replyList = result.data?.replyList ?: return@launch
            if (replyList.isNotEmpty()) {
                ServiceManager.getService(ReportHub::class.java).report(
                    "aigc_chat_recommend_reply_show", mapOf(
                        "characterId" to characterId
                    )
                )
            }
            // Assigning the MutableState makes Compose readers of it recompose with the new
            // replies.
            recommendReplyList.value = replyList
        }
    }
}
