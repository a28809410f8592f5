/*
 * Derives conversation identifiers from IM SDK conversations and builds the prefixed ids used to
 * query the conversation manager. makeConvId turns a message type and a raw id into a "group_" or
 * "c2c_" key, and fetchConversation passes that key straight to the SDK lookup, with the result
 * arriving through the caller's callback.
 */
package app.im

import util.StringUtils
import com.tencent.imsdk.message.Message
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

object ConversationHelper {

    /**
     * The user id wins when both ids are set, and a conversation with neither id yields an empty
     * string.
     */
    fun getConvId(conv: V2TIMConversation): String {
        return if (!conv.userID.isNullOrEmpty()) conv.userID
        else if (!conv.groupID.isNullOrEmpty()) conv.groupID
        else ""
    }

    /**
     * Only the user id is parsed, so a group conversation passes "0" to StringUtils.parseLong.
     */
    fun getConvIdLong(conv: V2TIMConversation): Long {
        return StringUtils.parseLong(if (!conv.userID.isNullOrEmpty()) conv.userID
        else "0")
    }

    /**
     * For example, a group type with id "123" gives "group_123", and a type that is neither group
     * nor single chat gives "unknown_123".
     */
    fun makeConvId(conversationType: Int, conversationId: String): String {
        return if (Message.MESSAGE_TYPE_GROUP == conversationType) {
            "group_" + conversationId
        } else if (Message.MESSAGE_TYPE_C2C == conversationType) {
            "c2c_" + conversationId
        } else {
            "unknown_$conversationId"
        }
    }

    fun fetchConversation(conversationType: Int, conversationId: String, callback: V2TIMValueCallback<V2TIMConversation>) {
        val convId = makeConvId(conversationType, conversationId)
        V2TIMManager.getConversationManager().getConversation(convId, callback)
    }
}
