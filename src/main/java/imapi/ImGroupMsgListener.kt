/*
 * Hears group conversations change and new group messages arrive.
 */
package imapi

import com.talmero.component.dyim.bean.ImBaseMsg
import com.tencent.imsdk.v2.V2TIMConversation

interface ImGroupMsgListener {
    fun onNewConversations(conversationList: List<V2TIMConversation>)

    fun onNewMessage(msgList: List<ImBaseMsg>)
}
