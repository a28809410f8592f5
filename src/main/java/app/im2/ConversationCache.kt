/*
 * Keeps the latest copy of each conversation behind a read-write lock, keyed by the id
 * ConversationHelper.makeConvId builds from type and id. Lookups take the read lock.
 * updateConversations holds the write lock for a whole batch and returns only the conversations it
 * stored as new or changed.
 */
package app.im2

import androidx.collection.ArrayMap
import app.im.ConversationHelper
import com.tencent.imsdk.v2.V2TIMConversation
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class ConversationCache {

    private val conversations = ArrayMap<String, V2TIMConversation>()

    private val lock = ReentrantReadWriteLock()

    /**
     * True for a first sighting, or when the last message timestamp, draft text or unread count
     * differs; for example, an unread count going from 2 to 3 alone counts as a change. Testing
     * convOld == null before the last clause lets it read convOld.unreadCount without a null
     * check.
     */
    private fun isChanged(convNew: V2TIMConversation, convOld: V2TIMConversation?): Boolean {
        return convNew.lastMessage?.timestamp != convOld?.lastMessage?.timestamp
                || convNew.draftText != convOld?.draftText
                || convOld == null
                || convNew.unreadCount != convOld.unreadCount
    }

    fun getConversation(convId: String, convType: Int): V2TIMConversation? {
        val targetId = ConversationHelper.makeConvId(convType, convId)
        lock.read {
            return conversations[targetId]
        }
    }

    fun updateConversations(convList: List<V2TIMConversation>): List<V2TIMConversation> {
        val addList = ArrayList<V2TIMConversation>(8)
        return lock.write {
            for (conv in convList) {
                val pair = ConversationHelper.getConvId(conv)
                val targetId = ConversationHelper.makeConvId(conv.type, pair)

                val old = conversations[targetId]

                // 只记录发生变化的会话
                val changed = isChanged(conv, old)

                // If one list holds the same conversation twice, the second copy is compared
                // against the first copy that was just stored.
                if (changed) {
                    conversations[targetId] = conv
                    addList.add(conv)
                }
            }
            return@write addList
        }
    }

    companion object
}
