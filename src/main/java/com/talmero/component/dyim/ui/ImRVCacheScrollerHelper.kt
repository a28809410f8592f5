package com.talmero.component.dyim.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.component.dyim.bean.ImBaseMsg
import com.talmero.pcgo.common.view.recyclerview.MultiItemTypeAdapter
import com.talmero.pcgo.common.view.recyclerview.RecyclerViewScrollHelper

/**
 * Puts message pages into the panel's list and keeps the reading position. While the user reads
 * older messages (the list is not at its bottom), new messages from others are held in a cache
 * instead of pushing the list; they are added when the list reaches the bottom or a caller forces
 * it. Reaching the top or bottom by scrolling is reported to the ScrollCallback.
 */
class ImRVCacheScrollerHelper<T>(
    private val recyclerView: RecyclerView,
    private val adapter: MultiItemTypeAdapter<T>,
) {
    interface ScrollCallback {
        fun onScrollTop()

        fun onScrollBottom()

        /** The list came to rest at its bottom with nothing held back. */
        fun onScrollEnd()
    }

    private val cache = ArrayList<T>()
    private var callback: ScrollCallback? = null
    private var attached = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            if (!recyclerView.canScrollVertically(-1)) callback?.onScrollTop()
            if (isAtBottom()) {
                if (cache.isNotEmpty()) flushCache(scroll = false)
                callback?.onScrollBottom()
                if (cache.isEmpty()) callback?.onScrollEnd()
            }
        }
    }

    fun attach() {
        if (attached) return
        attached = true
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun release() {
        recyclerView.removeOnScrollListener(scrollListener)
        attached = false
        callback = null
        cache.clear()
    }

    fun setScrollCallback(callback: ScrollCallback) {
        this.callback = callback
    }

    /** True when the last item is in view (an empty list counts as at the bottom). */
    fun isAtBottom(): Boolean {
        val count = adapter.itemCount
        if (count == 0) return true
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            ?: return !recyclerView.canScrollVertically(1)
        val last = layoutManager.findLastVisibleItemPosition()
        return last == RecyclerView.NO_POSITION || last >= count - 1
    }

    /** Older messages go on top; the first page (the list was empty) shows from its newest message. */
    fun addHistoryMessages(list: List<T>, flush: Boolean, isEmpty: Boolean) {
        if (flush) {
            adapter.clear()
            cache.clear()
        }
        adapter.addAllToHead(list)
        if (isEmpty || flush) {
            scrollToBottom(removeUnVisibleCache = false, smooth = false, force = true)
        } else {
            // Keeps the message that was on top in place: the new page sits above it.
            RecyclerViewScrollHelper.scrollToPosition(recyclerView, list.size)
        }
    }

    /**
     * Newer messages go at the bottom. With force (own messages, a requested page) they are added
     * at once and, if scroll, the list follows them; otherwise they wait in the cache while the
     * user is reading older messages.
     */
    fun addNewMessages(list: List<T>, force: Boolean, scroll: Boolean = true) {
        if (force || isAtBottom()) {
            cache.addAll(list)
            flushCache(scroll)
        } else {
            cache.addAll(list)
        }
    }

    /** Shows the page found around a message and brings that message (by seq) to the top. */
    fun showFindMessages(list: List<T>, seq: Long) {
        adapter.clear()
        cache.clear()
        adapter.addAll(list)
        val index = list.indexOfFirst { (it as? ImBaseMsg)?.message?.seq == seq }
        RecyclerViewScrollHelper.scrollToPosition(recyclerView, if (index >= 0) index else 0)
    }

    /** Whether newer messages are held back (the list can load them). */
    fun canLoadNewer(): Boolean = cache.isNotEmpty()

    fun getLoadNewerCount(): Int = cache.size

    fun clearCache() {
        cache.clear()
    }

    /** Forgets the reading position: the next page starts at the bottom. */
    fun reset() {
        recyclerView.stopScroll()
        recyclerView.scrollToPosition(0)
    }

    /**
     * Moves to the newest message. Held-back messages are added first, unless
     * removeUnVisibleCache drops them; without force nothing moves while they are held.
     */
    fun scrollToBottom(removeUnVisibleCache: Boolean, smooth: Boolean, force: Boolean) {
        if (removeUnVisibleCache) cache.clear()
        if (cache.isNotEmpty()) {
            if (!force) return
            adapter.addAll(cache)
            cache.clear()
        }
        val last = adapter.itemCount - 1
        if (last < 0) return
        if (smooth) recyclerView.smoothScrollToPosition(last) else recyclerView.scrollToPosition(last)
    }

    private fun flushCache(scroll: Boolean) {
        if (cache.isEmpty()) return
        adapter.addAll(ArrayList(cache))
        cache.clear()
        if (scroll) recyclerView.scrollToPosition(adapter.itemCount - 1)
    }
}
