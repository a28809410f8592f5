/*
 * Keeps the user's bag items in a map keyed by item id, guarded by a read-write lock so lookups
 * and type queries can run together while bulk loads and edits get exclusive access.
 * setBagItemList replaces the whole contents and updateBagItemList merges new entries over the old
 * ones; both post a BagChangedEvent once the write lock is released. updateBagItem changes one
 * stored item's amount in place. The total count is set by callers and is not derived from the
 * map.
 */
package app.bag

import android.util.LongSparseArray
import androidx.core.util.valueIterator
import bag.BagChangedEvent
import bag.BagManager
import app.config3.AppLogger
import log.Logger
import pelbevio.nano.Common.UserBagItem
import java.util.concurrent.locks.ReentrantReadWriteLock

class BagNormalManager : BagManager {
    private val tag: String = "BagNormalMgr"
    /**
     * Keyed by itemId, so a later item with the same id replaces the earlier one.
     */
    private var items: LongSparseArray<UserBagItem> = LongSparseArray<UserBagItem>()
    private var totalCount = 0
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()
    private val readLock: ReentrantReadWriteLock.ReadLock = lock.readLock()
    private val writeLock: ReentrantReadWriteLock.WriteLock = lock.writeLock()

    override fun getTotalCount(): Int {
        return this.totalCount
    }

    override fun getBagListByType(bagType: Int): List<UserBagItem> {
        Logger.info(this.tag, "getBagListByType bagType " + bagType, 95, "_BagNormalMgr.kt")
        // A new list is filled under the read lock, so later puts or clears of the map do not
        // change what the caller holds.
        val list: MutableList<UserBagItem> = ArrayList<UserBagItem>()
        readLock.lock()
        val valueIterator: Iterator<UserBagItem> = items.valueIterator()
        while (valueIterator.hasNext()) {
            val next: UserBagItem = valueIterator.next()
            Logger.debug(this.tag, "getBagListByType giftItem " + next, 100, "_BagNormalMgr.kt")
            if (next.itemType == bagType) {
                list.add(next)
            }
        }
        readLock.unlock()
        return list
    }

    override fun getItemAmount(giftId: Long): Int {
        val userBagItem = items[giftId]
        if (userBagItem != null) {
            return userBagItem.amount
        }
        // An id that is not in the bag reads as amount 0.
        return 0
    }

    fun getBagItem(giftId: Long): UserBagItem? {
        readLock.lock()
        val userBagItem: UserBagItem? = if (items != null) items[giftId] else null
        readLock.unlock()
        return userBagItem
    }

    override fun getItemCountByType(itemType: Int): Int {
        readLock.lock()
        var count = 0
        val valueIterator: Iterator<UserBagItem> = items.valueIterator()
        while (valueIterator.hasNext()) {
            val next: UserBagItem = valueIterator.next()
            if (next.itemType == itemType) {
                // Sums amounts rather than counting entries: two matching items with amounts 3 and
                // 2 give 5.
                count += next.amount
            }
        }
        readLock.unlock()
        return count
    }

    fun clear() {
        items.clear()
    }

    fun setBagItemList(bagList: List<UserBagItem>) {
        Logger.info(this.tag, "setBagItemList", 31, "_BagNormalMgr.kt")
        writeLock.lock()
        if (items != null) {
            // Clearing first makes this a full replacement, so ids missing from bagList are
            // dropped.
            items.clear()
        }
        val bagItemList = bagList.iterator()
        while (bagItemList.hasNext()) {
            val itemCount = bagItemList.next()
            Logger.debugFormat(this.tag, "setBagItemList giftId=%d, count=%d", arrayOf<Any>(itemCount.itemId, itemCount.amount), 34, "_BagNormalMgr.kt")
            if (items != null) {
                items.put(itemCount.itemId, itemCount)
            }
        }
        writeLock.unlock()
        // Posted only after the write lock is released, once the new contents are in place.
        AppLogger.postCallback(BagChangedEvent())
    }

    fun setTotalCount(num: Int) {
        this.totalCount = num
    }

    fun updateBagItemList(bagList: List<UserBagItem>) {
        Logger.info(this.tag, "updateBagItemList", 41, "_BagNormalMgr.kt")
        writeLock.lock()
        // Unlike setBagItemList, nothing is cleared: ids not in bagList keep their old entries.
        val bagItemList = bagList.iterator()
        while (bagItemList.hasNext()) {
            val itemCount = bagItemList.next()
            Logger.debugFormat(this.tag, "updateBagItemList giftId=%d, count=%d", arrayOf<Any>(itemCount.itemId, itemCount.amount), 43, "_BagNormalMgr.kt")
            if (items != null) {
                items.put(itemCount.itemId, itemCount)
            }
        }
        writeLock.unlock()
        AppLogger.postCallback(BagChangedEvent())
    }

    override fun updateBagItem(giftId: Long, num: Int) {
        Logger.infoFormat(this.tag, "updateBagItem giftId=%d, num=%d", arrayOf<Any>(giftId, num), 81, "_BagNormalMgr.kt")
        // getBagItem takes and releases the read lock before the write lock is taken, because a
        // ReentrantReadWriteLock cannot upgrade a held read lock to a write lock.
        val item = getBagItem(giftId) ?: return
        writeLock.lock()
        // Looked up again under the write lock because the item may have been removed between the
        // two lock holds; if so, nothing changes.
        val stored = items[item.itemId]
        if (stored == null) {
            writeLock.unlock()
            return
        }
        stored.amount = num
        items.put(stored.itemId, stored)
        writeLock.unlock()
    }
}
