package channel.community

import androidx.collection.ArrayMap

/**
 * Reply sequence tracking map.
 * Manages the mapping between chat room IDs and their reply sequence numbers.
 */
class ReplySeqMap {

    val replySeqByRoom = ArrayMap<Long, Long>()

    fun clear() = replySeqByRoom.clear()

    fun remove(chatRoomId: Long) {
        if (replySeqByRoom.containsKey(chatRoomId)) {
            replySeqByRoom.remove(chatRoomId)
        }
    }

    /**
     * Updates the reply sequence for a chat room.
     * Always overwrites with the latest replySeq.
     */
    fun put(chatRoomId: Long, msgSeq: Long) {
        // Overwrites without comparing, so a lower seq replaces a higher one.
        replySeqByRoom[chatRoomId] = msgSeq
    }
}
