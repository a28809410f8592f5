package im.chat

/**
 * Adds a per-room do-not-disturb switch to the general conversation store.
 */
interface ChatRoomConversationStore : ConversationStore {

    fun setChatRoomNoDisturbing(chatRoomId: Long,isNoDisturbing: Boolean)
}
