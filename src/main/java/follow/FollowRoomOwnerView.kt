package follow

/** The room's follow-owner button as its presenter drives it. */
interface FollowRoomOwnerView {
    /** Shows whether the user follows the room's owner. */
    fun updateFollowState(isFollow: Boolean)

    /** Asks the user to confirm unfollowing the owner. */
    fun showUnfollowDialog()
}
