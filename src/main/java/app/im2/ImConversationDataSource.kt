/*
 * Implements ConversationCtrl over V2TIMManager, with a ConversationCache as its only local state.
 * Single lookups read that cache, which grows only through getConversationsFromList. Paging,
 * deletion, joining, quitting and group lookups go straight to the SDK and leave the cache
 * untouched.
 */
package app.im2

import app.im.ConversationHelper
import com.tencent.imsdk.message.Message
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import imservice.ConversationCtrl

internal class ImConversationDataSource : ConversationCtrl {

    private val cache = ConversationCache()

    /**
     * Returns null for any conversation that has never passed through getConversationsFromList.
     */
    override fun getConversation(convId: String, convType: Int): V2TIMConversation? {
        return cache.getConversation(convId, convType)
    }

    override fun getConversationPage(
        nextSeq: Long,
        count: Int,
        callback: V2TIMValueCallback<V2TIMConversationResult>
    ) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, callback)
    }

    /**
     * Converts to the SDK id form first; with a null callback, success or failure is not reported
     * back.
     */
    override fun deleteConversation2(convId: String, convType: Int) {
        val targetId = ConversationHelper.makeConvId(convType, convId)

        V2TIMManager.getConversationManager().deleteConversation(targetId, null)
    }

    /**
     * Stores the changed conversations and returns only those, so callers get an empty list when
     * nothing changed.
     */
    override fun getConversationsFromList(convList: List<V2TIMConversation>): List<V2TIMConversation> {
        return cache.updateConversations(convList)
    }

    override fun joinGroup2(groupID: String, message: String, callback: V2TIMCallback) {
        V2TIMManager.getInstance().joinGroup(groupID, message, callback)
    }

    override fun quitGroup2(groupID: String, callback: V2TIMCallback) {
        V2TIMManager.getInstance().quitGroup(groupID, callback)
    }

    override fun getConversationListByGroups(
        groupIDList: List<String>,
        callback: V2TIMValueCallback<List<V2TIMConversation>>
    ) {
        // Each group id becomes a group-type conversation id, kept in input order, for a single
        // batch SDK query.
        val convIds = ArrayList<String>(groupIDList.size)
        groupIDList.forEach { groupId ->
            convIds.add(ConversationHelper.makeConvId(Message.MESSAGE_TYPE_GROUP, groupId))
        }

        V2TIMManager.getConversationManager().getConversationList(convIds, callback)
    }
}
