/*
 * Follow-relation change kinds carried by friendevent.OperateListener.FriendShipChangeEvent's type
 * (FriendShipCtrl sends 1 to follow, 2 to unfollow).
 */
package friendship

object FriendShipType {
    const val FOLLOW = 1
    const val UNFOLLOW = 2
}
