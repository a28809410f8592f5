/*
 * Reports exposure of the rows visible in a vertical RecyclerView. attachView stores the list,
 * layout manager, adapter and key prefix, adds a scroll listener and reports the rows already on
 * screen. Reports then run again when scrolling goes idle and on the listener's first scroll. Each
 * row is reported at most once per key through a set shared by every instance. detachView removes
 * the listener and destroys the registered horizontal helpers. Subclasses supply the actual
 * reporting by overriding reportExposure and, if needed, onItemExposed.
 */
package com.talmero.pcgo.home.report

import log.Logger
import reporthelper.CommunityUnReadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.vlayout.VLayoutAdapter
import java.lang.ref.WeakReference

open class HomeImpressionReportHelper {
    /**
     * Weak references, so a registered helper can be collected while this map still holds its
     * entry; entries are keyed by buildItemKey of the row position.
     */
    private val reportHelpers = HashMap<String, WeakReference<CommunityUnReadState>>()

    /**
     * Prefix for every item key, set by attachView, so the same position under two prefixes counts
     * as two items, e.g. "feed" and 3 give "feed3".
     */
    private var mapKey = ""

    /**
     * Private to this class and never cleared here, so a key stays reported for the life of the
     * process across attach and detach cycles.
     */
    companion object {
        // Keys of items already reported, shared by all helpers
        private val reportedKeys = hashSetOf<String>()
    }

    private var recycler: RecyclerView? = null
    var layoutManager: LinearLayoutManager? = null
        private set
    private var adapter: VLayoutAdapter<*>? = null

    /**
     * Called once for each newly exposed row, with the adapter's module item, the row view, its
     * offset from the first visible row and its adapter position. The base version throws
     * NullPointerException.
     */
    open fun reportExposure(data: ModuleItem?, view: Any?, disFromTop: Int, position: Int) {
        throw NullPointerException()
    }

    /**
     * Hook called right after reportExposure with the same view, offset and position; the base
     * version does nothing.
     */
    open fun onItemExposed(view: Any?, disFromTop: Int, position: Int) {
        return
    }

    /**
     * Same settle-or-first-scroll rule as the standalone horizontal listener, but it calls this
     * helper's own reportVisibleItems.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleItems()
            }
        }

        private var hasScrolled = false
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!hasScrolled) {
                reportVisibleItems()
                hasScrolled = true
            }
        }
    }

    /**
     * Registers a horizontal helper for a row. An existing entry is kept unless its referent has
     * been collected, so a second registration for the same position while the first is alive is
     * ignored.
     */
    fun addHorizontalReportHelper(
        position: Int,
        horizontalViewPagerReportHelper: CommunityUnReadState,
    ) {
        val reportKey = buildItemKey(position)
        if (reportHelpers[reportKey]?.get() == null) {
            reportHelpers[reportKey] = WeakReference(horizontalViewPagerReportHelper)
        }
        Logger.i("HomeImpressionReportHelper", "addHorizontalReportHelper map size=${reportHelpers.size}")
    }

    /**
     * Walks the inclusive range from the first to the last visible position. Rows with no adapter
     * view or an already reported key are skipped; the rest are reported. For example, first 2 and
     * last 5 cover positions 2 to 5 with offsets 0 to 3.
     */
    private fun reportVisibleItems() {
        val linearLayoutManager = layoutManager
        if (linearLayoutManager == null) {
            Logger.w("HomeImpressionReportHelper", "mLayoutManager is null")
            return
        }
        var startPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val endPosition = linearLayoutManager.findLastVisibleItemPosition()
        // Returns when either end is NO_POSITION, as in an empty list, or when the range is
        // inverted.
        if (endPosition == RecyclerView.NO_POSITION ||
            startPosition == RecyclerView.NO_POSITION ||
            startPosition > endPosition
        ) {
            return
        }
        Logger.d("HomeImpressionReportHelper", "startPos=$startPosition,lastPos=$endPosition,dis=${endPosition - startPosition}")
        for (i in startPosition..endPosition) {
            // A null adapter also gives null here, so with no adapter nothing is reported.
            val view = adapter?.get(i)
            if (view == null) {
                continue
            }
            if (reportedKeys.contains(buildItemKey(i))) {
                continue
            }
            // The key is recorded before reportExposure runs, so a row whose report throws still
            // counts as reported and is not retried.
            reportedKeys.add(buildItemKey(i))
            val item = adapter?.getModuleItem(i)
            reportExposure(item, view, i - startPosition, i)
            Logger.d("HomeImpressionReportHelper", "ready to report: position:$i,dis=${i - startPosition}")
            onItemExposed(view, i - startPosition, i)
        }
    }

    private fun buildItemKey(position: Int): String {
        return "$mapKey$position"
    }

    /**
     * Fields are set before the listener is added and before the first report, because
     * reportVisibleItems reads layoutManager and adapter. The immediate report covers rows that
     * are already on screen before any scroll event.
     */
    fun attachView(
        recycler: RecyclerView,
        layoutManager: LinearLayoutManager?,
        adapter: VLayoutAdapter<*>?,
        mapKey: String
    ) {
        Logger.i(
            "HomeImpressionReportHelper",
            "onCreateView recycler.hashCode:${recycler.hashCode()} mLayoutManager:$layoutManager adapter:$adapter"
        )
        this.mapKey = mapKey
        this.recycler = recycler
        this.layoutManager = layoutManager
        this.adapter = adapter
        recycler.addOnScrollListener(scrollListener)
        reportVisibleItems()
    }

    /**
     * layoutManager is left set here; recycler and adapter are cleared, and with the adapter null
     * any later report finds no views.
     */
    fun detachView() {
        Logger.i("HomeImpressionReportHelper", "onDestroyView mRecycler:${recycler?.hashCode()}")
        recycler?.apply {
            removeOnScrollListener(scrollListener)
        }
        recycler = null
        adapter = null
        destroyHelpers()
    }

    /**
     * Destroys every helper still reachable, skips collected ones, then empties the map so later
     * registrations start fresh.
     */
    private fun destroyHelpers() {
        for (entry in reportHelpers) {
            entry.value.get()?.destroy()
        }
        reportHelpers.clear()
    }
}
