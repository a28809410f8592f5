/*
 * Keeps community group items in a deque ordered from least to most recently used, with at most
 * one item per communityId. getOrCreateGroup moves an existing item to the tail or appends a new
 * one, under the write lock. Lookups scan from the head under the read lock and return the first
 * match.
 */
package app.im.group

import log.Logger
import app.community2.ImCommunityGroupEnterParam
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class CommunityGroupModel {
    companion object {
        private const val TAG = "ImCommunityGroupModel"
    }

    private var items = ConcurrentLinkedDeque<CommunityGroupItem>()
    private val lock = ReentrantReadWriteLock()
    fun getOrCreateGroup(param: ImCommunityGroupEnterParam): CommunityGroupItem {
        // This lookup runs outside the write lock, so its answer can be stale by the time either
        // branch takes the lock.
        var item = findByCommunityId(param.communityId)
        Logger.info(TAG, "createCommunityGroup param=$param", 24, "_ImCommunityGroupModel.kt")
        item?.run {
            // Re-append an existing item so it becomes the most recent one
            lock.write {
                items.remove(this)
                items.add(this)
            }
        } ?: run {
            Logger.info(TAG, "createCommunityGroup, new", 26, "_ImCommunityGroupModel.kt")
            lock.write {
                // Re-checking under the write lock catches an item another thread added after the
                // first lookup, keeping one item per communityId; taking the read lock inside
                // findByCommunityId while holding the write lock is allowed by
                // ReentrantReadWriteLock.
                item = findByCommunityId(param.communityId)?.also { items.remove(it) } ?: CommunityGroupItem(param)
                items.add(item!!)
            }
        }
        return item!!
    }

    fun findByCommunityId(communityId: Int): CommunityGroupItem? {
        lock.read {
            for (item in items) {
                if (item.communityId == communityId) {
                    return item
                }
            }
            return null
        }
    }

    fun findByGroupId(groupId: String): CommunityGroupItem? {
        lock.read {
            for (item in items) {
                if (item.imGroupId == groupId) {
                    return item
                }
            }
            return null
        }
    }

    fun getLastGroup(): CommunityGroupItem? {
        // Reads the tail without the lock, relying on the concurrent deque; the tail is the group
        // most recently passed to getOrCreateGroup.
        return items.lastOrNull()
    }

    fun removeByCommunityId(communityId: Int) {
        lock.write {
            // Only the first matching item is removed; an unknown id changes nothing.
            items.firstOrNull { it.communityId == communityId }?.let { items.remove(it) }
        }
    }

}
