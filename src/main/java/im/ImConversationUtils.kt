/*
 * Reads instant-messaging conversations through the IM service and turns a conversation's last
 * message into a preview line. getConversations wraps the SDK's callback in a suspend function. It
 * fetches one page of up to 100 from offset 0 and keeps only one-to-one conversations that are not
 * with postman and whose last message is not hidden. getDisplayText builds "sender:summary" text,
 * with fallbacks for the sender name.
 */
package im

import log.Logger
import util.StringUtils
import app.im.message.MessageDisplayHelper
import filter.MessageFilter
import app.protocol.result.ContinueResult
import app.util2.ResourceUtil
import com.talmero.pcgo.im.R
import com.dalvenix.core.service.ServiceManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import imservice.ImServiceProvider
import app.im4.GroupService

object ImConversationUtils {

    /**
     * Each callback resumes the coroutine. On an SDK error the caller gets an empty list rather
     * than an error, so a failure looks the same as having no conversations.
     */
    suspend fun getConversations(): ContinueResult<List<V2TIMConversation>> {
        val result = suspendCoroutine<ContinueResult<List<V2TIMConversation>>> {
            val imToken = ServiceManager.getService(ImServiceProvider::class.java)
            imToken.imConversationCtrl().getConversationPage(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(t: V2TIMConversationResult) {
                    val convList = t.conversationList
                    Logger.info("ImTIMConversationUtils", "getValidTIMConversation list " + convList.size)
                    val conversation = mutableListOf<V2TIMConversation>()
                    for (conv in convList) {
                        // isValid is true for entries to drop: non-C2C conversations and the
                        // postman account.
                        if (isValid(conv)) {
                            continue
                        }

                        val message: V2TIMMessage? = conv.lastMessage
                        if (MessageFilter.isHiddenMessage(message)) {
                            continue
                        }

                        conversation.add(conv)
                    }

                    it.resume(ContinueResult(conversation))
                }

                override fun onError(code: Int, desc: String?) {
                    it.resume(ContinueResult(listOf()))
                }

            })
        }
        return result
    }

    /**
     * True when the conversation is not C2C or its peer id is postman; getConversations skips such
     * entries.
     */
    private fun isValid(conv: V2TIMConversation): Boolean {
        return conv.type != V2TIMConversation.V2TIM_C2C || "postman" == conv.userID
    }

    /**
     * Returns an empty string when there is no last message.
     */
    fun getDisplayText(conversation: V2TIMConversation): String {
        val lastMessage = conversation.lastMessage ?: return ""

        val user = ServiceManager.getService(GroupService::class.java).iImSession.getFriend(StringUtils.parseLong(lastMessage.sender))
        var sender = user?.name

        // The name is taken first from the friend entry in the group service, then from the
        // message's nickName, then from the default string resource if it is still null or empty.
        if (user == null || sender == null) {
            sender = lastMessage.nickName
        }
        if (sender == null || sender.isEmpty()) {
            sender = ResourceUtil.getString(R.string.im_default_sender_name)
        }
        // No space is put after the colon.
        return "$sender:${MessageDisplayHelper.getMessageSummary(lastMessage)}"
    }
}
