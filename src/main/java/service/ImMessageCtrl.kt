/*
 * IM messages: sending, per-conversation / one-to-one / group listeners, drafts, history pages,
 * read marks, and telling listeners about a local new message.
 */
package service

import android.text.Editable
import app.protocol.result.ContinueResult
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.component.dyim.bean.ImQueryHistoryMsgParam
import com.tencent.imsdk.v2.V2TIMCallback
import imapi.ImC2CMsgListener
import imapi.ImGroupMsgListener
import imapi.ImMessageListener
import imapi.ImSendCallback
import im.history.MessageResult

interface ImMessageCtrl {
    /**
     * sendMsgCallback defaults to null, so Kotlin callers may send without giving a callback.
     */
    fun sendMessage(baseMsg: ImBaseMsg, sendMsgCallback: ImSendCallback? = null): ImBaseMsg

    /**
     * Listeners are addressed by the pair of conversation id and conversation type;
     * unregisterMessageListener and removeListeners take the same pair.
     */
    fun registerMessageListener(conversationId: String, timConversationType: Int, iImMessageListener: ImMessageListener)

    fun unregisterMessageListener(conversationId: String, timConversationType: Int, iImMessageListener: ImMessageListener)

    /**
     * Drops every listener of that pair at once, where unregisterMessageListener drops only the
     * one it is given.
     */
    fun removeListeners(conversationId: String, timConversationType: Int)

    fun addC2CMsgListener(imTIMC2CMsgListener: ImC2CMsgListener)

    fun addGroupMsgListener(imGroupMsgListener: ImGroupMsgListener)

    /**
     * The draft goes in as an Editable and comes back from getDraft as a String inside a
     * ContinueResult.
     */
    suspend fun saveDraft(conversationId: String, timConversationType: Int, edit: Editable)

    suspend fun getDraft(conversationId: String, timConversationType: Int): ContinueResult<String>

    /**
     * The three history queries share one parameter type and one result type, MessageResult.
     */
    suspend fun fetchMsgList(imQueryHistoryMsgParam: ImQueryHistoryMsgParam): ContinueResult<MessageResult>

    suspend fun getHistoryMsg(imQueryHistoryMsgParam: ImQueryHistoryMsgParam): ContinueResult<MessageResult>

    suspend fun getMsgListForFind(imQueryHistoryMsgParam: ImQueryHistoryMsgParam): ContinueResult<MessageResult>

    /**
     * The callback may be null when the caller does not need the outcome.
     */
    fun markRead(convId: String, convType: Int, callback: V2TIMCallback?)

    fun notifyNewMsg(baseMsg: ImBaseMsg)
}
