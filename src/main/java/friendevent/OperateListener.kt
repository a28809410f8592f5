/*
 * Follow-relation events: FriendShipCtrl posts FriendShipChangeEvent after a follow/unfollow
 * request succeeds (type 1 follow, 2 unfollow), so open cards refresh their follow state.
 */
package friendevent

class OperateListener {
    class FriendShipChangeEvent(private val friendId: Long, private val type: Int) {
        fun getFriendId(): Long = friendId

        fun getType(): Int = type

        override fun toString(): String = "FriendShipChangeEvent(friendId=$friendId, type=$type)"
    }
}
