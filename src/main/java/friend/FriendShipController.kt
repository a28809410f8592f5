/*
 * Follow relations of the current user: follow/unfollow (type 1 follows, 2 unfollows, with the page
 * the request came from), the friend/follow list by type, the fans list by page, and the time the
 * fans list was last read.
 */
package friend

import app.protocol.result.ContinueResult
import pelbevio.nano.FriendExt

interface FriendShipController {
    fun updateFriendShip(friendId: Long, type: Int, source: String)

    /** The same call under the names other callers use. */
    fun follow(friendId: Long, type: Int, source: String) = updateFriendShip(friendId, type, source)

    fun operateFriendShip(friendId: Long, type: Int, source: String) = updateFriendShip(friendId, type, source)

    fun changeFriendShip(friendId: Long, type: Int, source: String) = updateFriendShip(friendId, type, source)

    suspend fun queryFriendList(type: Int): ContinueResult<FriendExt.FriendListRes>

    suspend fun queryFriendPage(pageSize: Int, pageParam: String): ContinueResult<FriendExt.GetFriendListByPageRsp>

    fun lastReadFansTime(): Long

    fun markFansRead()
}
