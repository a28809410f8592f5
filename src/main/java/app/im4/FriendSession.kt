/*
 * Declares a friend relationship cache keyed by Long user ids. It offers relation checks for
 * blacklist, friend, following and focus, FriendBean and FriendItem lookups, and adding and
 * updating items. Each of the three remove methods takes an optional belongOperations callback,
 * null by default, and returns a RemoveChainItem. updateCacheByType takes an Int type with
 * optional Friender or SimpleFriend arrays, and isCacheReady reports whether the cache can be
 * read.
 */
package app.im4

import com.talmero.pcgo.im.api.bean.FriendBean
import com.talmero.pcgo.im.api.bean.FriendItem
import com.talmero.pcgo.im.api.bean.RemoveChainItem
import pelbevio.nano.FriendExt.Friender
import pelbevio.nano.FriendExt.SimpleFriend

interface FriendSession {

    fun isBlack(friend: Long): Boolean
    fun isFriend(id: Long): Boolean
    fun isFollowing(id: Long): Boolean
    fun isFocus(id: Long): Boolean

    fun getFriendBean(friendId: Long, appId: Int): FriendBean?

    val friendItems: ArrayList<FriendItem>

    fun isFriendById(id: Long): Boolean

    fun findFriendBean(friendId: Long): FriendBean?

    fun findFriendItem(id: Long): FriendItem?

    fun updateFriendItem(data: FriendItem)


    fun addFriendItem(data: FriendItem)

    fun reset()

    fun hasFriendBean(firendBean: FriendBean): Boolean

    fun updateItem(data: FriendItem)

    fun removeFriendItem(friendId: Long, belongOperations: (() -> Unit)? = null): RemoveChainItem

    fun isFriendBlack(id: Long): Boolean

    fun removeBlackItem(friendId: Long, belongOperations: (() -> Unit)? = null): RemoveChainItem

    fun removeFocusItem(friendId: Long, belongOperations: (() -> Unit)? = null): RemoveChainItem

    fun getFriendItem(id: Long): FriendItem?

    fun updateCacheByType(type: Int, frienders: Array<out Friender>? = null, simpleFriends: Array<out SimpleFriend>? = null)

    fun isCacheReady(): Boolean

    /** friendItems under the name the share sheet reads. */
    fun getFriendList(): ArrayList<FriendItem> = friendItems

    /** isCacheReady under the name the share sheet reads. */
    fun isFriendListLoaded(): Boolean = isCacheReady()

    /** isFollowing under the name the user card reads. */
    fun isFollowed(id: Long): Boolean = isFollowing(id)

    /** A contact is a friend. */
    fun isContact(id: Long): Boolean = isFriend(id)

    /** findFriendBean under the name the conversation lists read. */
    fun getFriend(id: Long): FriendBean? = findFriendBean(id)
}
