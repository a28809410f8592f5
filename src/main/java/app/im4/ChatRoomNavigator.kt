/*
 * Declares entering a chat room by game id, exiting it, and an activity check.
 */
package app.im4

interface ChatRoomNavigator {
    fun enterChatRoom(gameId: Long)
    fun exitChatRoom()
    fun isInChatRoomActivity(): Boolean
}
