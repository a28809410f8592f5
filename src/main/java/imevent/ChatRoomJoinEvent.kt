/*
 * Whether the user is (still) a member of a chat room; posted when entering fails because the
 * user is not a member.
 */
package imevent

class ChatRoomJoinEvent(val chatRoomId: Long) {
    private var joined = true

    fun setJoined(joined: Boolean) {
        this.joined = joined
    }

    fun isJoined() = joined
}
