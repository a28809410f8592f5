/*
 * Keeps an IM session's friend state in memory: three id-keyed concurrent maps (friends, temp and
 * pending) plus an LRU cache of FriendBean records keyed by the id string. Membership checks and
 * item writes each target one map. Lookups fall back from friends to temp to the LRU cache.
 * hasFriendBean decides whether incoming bean data changes what is cached, and updateCacheByType
 * loads lists into the map picked by a numeric type. reset swaps in a new store, dropping all maps
 * and the bean cache at once.
 */
package app.im.session

import android.util.LruCache
import app.im4.FriendSession
import app.im.core.createRemoveItem
import app.im.util.FriendSortUtils
import log.Logger
import com.talmero.pcgo.im.api.bean.FriendBean
import com.talmero.pcgo.im.api.bean.FriendItem
import com.talmero.pcgo.im.api.bean.RemoveChainItem
import com.google.gson.Gson
import pelbevio.nano.FriendExt
import java.util.concurrent.ConcurrentHashMap

class ImSessionCache : FriendSession {
    companion object {
        private const val TAG = "ImSession"
    }

    /**
     * Groups all cached state so reset can replace it in one assignment. The LruCache counts
     * entries, not bytes: with a total heap of 64 MiB, 67108864 / 1024 = 65536, and dividing by 8
     * gives room for 8192 beans.
     */
    private inner class FriendCacheStore {
        private val friends = ConcurrentHashMap<Long, FriendItem>()
        private val pending = ConcurrentHashMap<Long, FriendItem>()
        private val temp = ConcurrentHashMap<Long, FriendItem>()
        // Capacity is an entry count derived from the current heap size
        private val beanCache = LruCache<String, FriendBean>((Runtime.getRuntime().totalMemory() / 1024).toInt() / 8)

        fun getFriends(): MutableMap<Long, FriendItem> { return friends }

        fun getPending(): MutableMap<Long, FriendItem> { return pending }

        fun getTemp(): MutableMap<Long, FriendItem> { return temp }

        fun getBeanCache(): LruCache<String, FriendBean> { return beanCache }
    }

    /**
     * Every accessor reads the maps through this field, so after reset they see the new, empty
     * store.
     */
    private var cacheHolder = FriendCacheStore()
    private val gson = Gson()

    /**
     * Checks friends before temp and ignores pending and the LRU cache; hasFriendBean uses it to
     * skip beans that already match a map entry.
     */
    private fun findCachedBean(friendId: Long): FriendBean? = cacheHolder.getFriends()[friendId] ?: cacheHolder.getTemp()[friendId]

    private fun toCacheKey(friendId: Long): String = friendId.toString()

    private val beanCache: LruCache<String, FriendBean>
        get() = cacheHolder.getBeanCache()

    /**
     * isBlack and isFriendBlack both test the pending map, so they always agree.
     */
    override fun isBlack(id: Long): Boolean = cacheHolder.getPending().containsKey(id)

    override fun isFriendById(id: Long): Boolean = cacheHolder.getFriends().containsKey(id)

    /**
     * Focus membership is membership in the temp map.
     */
    override fun isFocus(id: Long): Boolean = cacheHolder.getTemp().containsKey(id)

    override fun isFriendBlack(id: Long): Boolean = cacheHolder.getPending().containsKey(id)

    /**
     * Returns true when the bean cache gained or changed data, and false when the incoming bean
     * adds nothing. A match against a friends or temp entry returns false before the LRU cache is
     * touched.
     */
    override fun hasFriendBean(friendBean: FriendBean): Boolean {
        Logger.log(TAG, "updateCache friendBean $friendBean", 65, "_ImSession.kt")
        val current = findCachedBean(friendBean.getId())
        if (current?.equalsFriendBean(friendBean) == true) {
            return false
        }
        val key = toCacheKey(friendBean.getId())
        val prev = beanCache[key]
        if (prev != null) {
            // When both are FriendItem, the cached entry is always replaced, and the result is
            // whether their Gson JSON forms differ, so a difference in any serialized field
            // counts.
            if (friendBean is FriendItem && prev is FriendItem) {
                val newer = gson.toJson(friendBean, FriendItem::class.java) != gson.toJson(prev, FriendItem::class.java)
                beanCache.put(key, friendBean)
                Logger.log(TAG, "update in cache cacheKey: $key" + "friendBean $friendBean", 82, "_ImSession.kt")
                return newer
            } else if (prev.equalsFriendBean(friendBean)) {
                return false
            } else {
                // Here the incoming bean is not a FriendItem but the cached one is: name, icon,
                // app id and create date are copied into the cached object in place, its other
                // fields are kept, and a change is reported without comparing values.
                val isPrevFriendItem = prev is FriendItem
                if (isPrevFriendItem) {
                    prev.setName(friendBean.getName())
                    prev.setIcon(friendBean.getIconPath())
                    prev.setAppId(friendBean.getAppId())
                    prev.setCreateDate(friendBean.getCreateDate())
                    return true
                } else {
                    // Neither bean is a FriendItem here, and only name and icon path decide, so a
                    // bean that differs only in other fields is not stored.
                    if (prev.getName() == friendBean.getName() && prev.getIconPath() == friendBean.getIconPath()) {
                        return false
                    }
                    beanCache.put(key, friendBean)
                    return true
                }
            }
        }
        // No cached entry exists, so the bean is stored and a change is reported.
        beanCache.put(key, friendBean)
        Logger.log(TAG, "put into cache cacheKey: $key" + "friendBean $friendBean", 103, "_ImSession.kt")
        return true
    }

    /**
     * Looks in friends, then temp, then the LRU cache and returns the first hit, so pending
     * entries are never returned.
     */
    override fun getFriendBean(friendId: Long, appId: Int): FriendBean? {
        val key = toCacheKey(friendId)
        var friendBean: FriendBean? = cacheHolder.getFriends()[friendId]
        if (friendBean == null) {
            friendBean = cacheHolder.getTemp()[friendId]
        }
        if (friendBean == null) {
            friendBean = beanCache[key]
        }
        if (friendBean == null) {
            return null
        }
        return friendBean
    }

    override fun findFriendBean(friendId: Long): FriendBean? = getFriendBean(friendId, 0)

    /**
     * True if the id is in friends or temp; pending is not consulted.
     */
    override fun isFollowing(id: Long): Boolean {
        if (cacheHolder.getFriends().containsKey(id)) {
            return true
        }
        if (cacheHolder.getTemp().containsKey(id)) {
            return true
        }
        return false
    }

    override fun reset() {
        cacheHolder = FriendCacheStore()
    }

    /**
     * Type 1 fills temp, 2 fills friends and -1 fills pending; any other type writes into a
     * throwaway map, so its data is lost. Entries are added or overwritten by id, and existing
     * entries are not cleared.
     */
    override fun updateCacheByType(type: Int, frienders: Array<out FriendExt.Friender>?, simpleFriends: Array<out FriendExt.SimpleFriend>?) {
        val map: MutableMap<Long, FriendItem> =
        when (type) {
            1 -> cacheHolder.getTemp()
            2 -> cacheHolder.getFriends()
            -1 -> cacheHolder.getPending()
            else -> mutableMapOf()
        }
        // frienders take priority, and simpleFriends is read only when frienders is null or empty:
        // three frienders and five simple friends store only the three. Null elements are skipped.
        if (!frienders.isNullOrEmpty()) {
            frienders.forEach {
                if (it != null) {
                    map[it.id] = FriendItem(it)
                }
            }
        } else if (!simpleFriends.isNullOrEmpty()) {
            simpleFriends.forEach {
                if (it != null) {
                    map[it.id] = FriendItem(it)
                }
            }
        }
    }

    /**
     * Gives the same result as isFriendById, since a ConcurrentHashMap holds no null values.
     */
    override fun isFriend(friendId: Long): Boolean = cacheHolder.getFriends()[friendId] != null

    override fun addFriendItem(data: FriendItem) {
        cacheHolder.getFriends()[data.id] = data
    }

    override fun findFriendItem(id: Long): FriendItem? = cacheHolder.getFriends()[id]

    /**
     * Readiness means a non-empty friends map, so a session whose friend list loaded empty reports
     * false.
     */
    override fun isCacheReady(): Boolean = cacheHolder.getFriends().isNotEmpty()

    /**
     * Each of the three remove methods hands its own map (friends, temp or pending) to
     * createRemoveItem and passes the optional callback through.
     */
    override fun removeFriendItem(friendId: Long, belongOperations: (() -> Unit)?): RemoveChainItem = cacheHolder.getFriends().createRemoveItem(friendId, belongOperations)

    override fun removeFocusItem(friendId: Long, belongOperations: (() -> Unit)?): RemoveChainItem = cacheHolder.getTemp().createRemoveItem(friendId, belongOperations)

    override fun removeBlackItem(friendId: Long, belongOperations: (() -> Unit)?): RemoveChainItem = cacheHolder.getPending().createRemoveItem(friendId, belongOperations)

    /**
     * updateItem writes pending and updateFriendItem writes temp; neither touches friends.
     */
    override fun updateItem(data: FriendItem) {
        cacheHolder.getPending()[data.id] = data
    }

    override fun updateFriendItem(data: FriendItem) {
        cacheHolder.getTemp()[data.id] = data
    }

    /**
     * Rebuilt from the friends map through FriendSortUtils on every read.
     */
    override val friendItems: ArrayList<FriendItem> get() = FriendSortUtils.toFriendList(cacheHolder.getFriends())

    /**
     * Reads temp, not friends, unlike findFriendItem.
     */
    override fun getFriendItem(id: Long): FriendItem? = cacheHolder.getTemp()[id]
}
