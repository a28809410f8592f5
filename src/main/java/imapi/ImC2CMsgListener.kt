/*
 * Hears one-to-one conversations change, and a conversation updated by a message just sent.
 */
package imapi

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage

interface ImC2CMsgListener {
    fun onConversations(conversationList: List<V2TIMConversation>)

    fun onConversationUpdated(conversation: V2TIMConversation, msg: V2TIMMessage)
}
