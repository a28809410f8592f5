/*
 * Carries a followed unread count together with a no-disturbing flag.
 */
package app.home.model

data class HomeCommunityUnReadResult(
    val followedUnReadCount: Int, val noDisturbing: Boolean
)
