/*
 * IM conversations: cached lookup, pages of the list, deletion, joining and quitting groups, and
 * the conversations of given groups.
 */
package imservice

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMValueCallback

interface ConversationCtrl {
    fun getConversation(convId: String, convType: Int): V2TIMConversation?

    fun getConversationPage(nextSeq: Long, count: Int, callback: V2TIMValueCallback<V2TIMConversationResult>)

    fun deleteConversation2(convId: String, convType: Int)

    fun getConversationsFromList(convList: List<V2TIMConversation>): List<V2TIMConversation>

    fun joinGroup2(groupID: String, message: String, callback: V2TIMCallback)

    fun quitGroup2(groupID: String, callback: V2TIMCallback)

    fun getConversationListByGroups(groupIDList: List<String>, callback: V2TIMValueCallback<List<V2TIMConversation>>)
}
