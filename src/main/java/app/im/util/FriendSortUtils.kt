/*
 * Orders friend items newest first by negating createDate, and places nulls last.
 */
package app.im.util

import com.talmero.pcgo.im.api.bean.FriendItem
import java.util.Collections

object FriendSortUtils {
    @JvmStatic
    fun getSortKeyByCreateDate(item: FriendItem): Long = -item.createDate

    @JvmStatic
    fun toFriendList(map: Map<Long, FriendItem>): ArrayList<FriendItem> = ArrayList(map.values)

    @JvmStatic
    fun sortByCreateDate(list: List<FriendItem>) {
        Collections.sort(list, Comparator { item1, item2 -> compareByCreateDate(item1, item2) })
    }

    @JvmStatic
    fun compareByCreateDate(item1: FriendItem?, item2: FriendItem?): Int {
        if (item1 == null && item2 == null) return 0
        if (item1 == null) return 1
        if (item2 == null) return -1

        val key1 = getSortKeyByCreateDate(item1)
        val key2 = getSortKeyByCreateDate(item2)
        return key1.compareTo(key2)
    }
}
