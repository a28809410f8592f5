package share

import pelbevio.nano.Common.CommunityBase

/**
 * What CommonShareBottomDialog tells its owner once a share target is chosen (the sheet has already
 * dismissed itself and reported the click). Each target is optional: the owner overrides the ones
 * it handles. The external apps' callbacks come only when the app is installed.
 */
interface ShareListener {
    /** A community was picked in the community row ([CommunityBase] of the row). */
    fun shareToGroup(communityBase: CommunityBase) {}

    /** The group chat row was tapped (the owner picks the group itself). */
    fun joinCommunity() {}

    /** A friend was picked; [friendJson] is the friend's simple bean as JSON. */
    fun shareToFriend(friendJson: String) {}

    /** The link was copied to the clipboard. */
    fun shareLink() {}

    fun shareToFacebook() {}

    fun shareToMessenger() {}

    fun shareToWhatsApp() {}

    fun shareToLine() {}

    /** The system share chooser was opened. */
    fun shareToAll() {}
}
