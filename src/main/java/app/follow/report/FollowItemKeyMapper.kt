/*
 * Maps every follow user to the same constant string, whatever its data.
 */
package app.follow.report

import pelbevio.nano.WebExt

private object FollowItemKeyMapper : (WebExt.FollowUserData) -> String {
    override fun invoke(userData: WebExt.FollowUserData) = "follow_item"
}
