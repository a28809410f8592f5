/*
 * Keeps an in-memory registry of group chat entries, each a GroupItem keyed by chat room id, in a
 * concurrent deque guarded by a read-write lock. Lookups scan the deque under the read lock,
 * matching either the chat room id or the conversation id of the entry's groupStub, and the info
 * getters return that stub. createJoinGroup adds an entry only when none exists, then writes the
 * IM group id and room type onto its stub. addMessage passes an incoming message to the matching
 * entry. Clearing, removing, creating and status updates take the write lock.
 */
package app.im.group

import app.im4.GroupInfo
import log.Logger
import com.talmero.pcgo.im.api.data.message.MessageChat
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class ImGroupModel {
    companion object {}

    private val lock = ReentrantReadWriteLock()
    /**
     * Callers can read and iterate the deque directly without the lock. The private setter keeps
     * the deque instance from being replaced outside this class.
     */
    var groups = ConcurrentLinkedDeque<GroupItem>()
        private set

    fun clearAll() {
        Logger.log("ImGroupModel", "clearAllGroup", 48, "_ImGroupModel.kt")
        lock.write {
            groups.clear()
        }
    }

    /**
     * Returns the existing entry or a new one. The stub's id and type are overwritten on every
     * call. For example, a second call with room 7 finds the entry added by the first call and
     * only updates those fields.
     */
    fun createJoinGroup(chatRoomId: Long, imGroupId: String, chatRoomType: Int): GroupItem {
        var groupItem = findByChatRoomId(chatRoomId)
        Logger.log("ImGroupModel", "createJoinGroup chatRoomId=$chatRoomId", 26, "_ImGroupModel.kt")
        lock.write {
            // Looked up again under the write lock, in case another caller added it meanwhile.
            if (groupItem == null) groupItem = findByChatRoomId(chatRoomId)
            if (groupItem == null) {
                Logger.log("ImGroupModel", "createJoinGroup, chatRoomId=$chatRoomId, add", 29, "_ImGroupModel.kt")
                groupItem = GroupItem(chatRoomId)
                groups.add(groupItem)
            }
            groupItem?.groupStub?.imGroupId = imGroupId
            groupItem?.groupStub?.chatRoomType = chatRoomType
        }
        // Never null here: the block above either found an item or created one.
        return groupItem!!
    }

    fun findByChatRoomId(groupId: Long): GroupItem? {
        lock.read {  
            // A linear scan where the first match wins if ids repeat; elementAt then walks the
            // deque again to that index.
            val index = groups.indexOfFirst { it.chatRoomId == groupId }
            return if (index != -1) groups.elementAt(index) else null
        }
    }


    fun findByConversationId(conversationId: String): GroupItem? {
        lock.read {
            // An entry whose groupStub is null never matches, since null is not equal to a String.
            val index = groups.indexOfFirst { it.groupStub?.conversationId == conversationId }
            return if (index != -1) groups.elementAt(index) else null
        }
    }

    fun getInfoByChatRoomId(groupId: Long): GroupInfo? {
        return findByChatRoomId(groupId)?.groupStub
    }

    fun getInfoByConversationId(convId: String): GroupInfo? {
        return findByConversationId(convId)?.groupStub
    }

    fun getLastInfo(): GroupInfo? {
        lock.read {
            return try {
                // The tail is the most recently added entry; on an empty deque getLast throws, and
                // this returns null.
                groups.getLast().groupStub
            } catch (ignore: Exception) {
                null
            }
        }
    }

    fun addMessage(groupId: Long, chatMessage: MessageChat<*>) {
        // If no entry has this room id, the message is dropped without notice.
        val groupItem = findByChatRoomId(groupId)
        groupItem?.handleMessage(chatMessage)
    }

    fun removeGroup(groupItem: GroupItem) {
        lock.write {
            groups.remove(groupItem)
        }
    }

    fun updateStatus(channelId: Long, status: Int) {
        lock.write {
            for (group in groups) {
                // A channelId of zero or less updates nothing. Every group sharing the channel
                // gets the status, and only status 1 marks it open.
                if (channelId > 0 && group.groupStub?.channelId == channelId) {
                    group.groupStub?.let {
                        it.channelStatus = status
                        it.isChannelOpen = status == 1
                    }
                }
            }
        }
    }
}
