/*
 * Reports each list item's impression at most once, watching visible rows through a
 * LinearLayoutManager. attach stores the recycler, layout manager and adapter, adds a scroll
 * listener and reports what is already visible. The listener reports again on its first scroll
 * callback and whenever scrolling settles. Subclasses supply the tag, the key per position and the
 * report itself. Keys go into a set shared by every helper and into this instance's own set, so
 * destroy can release just this helper's keys and let them be reported again later.
 */
package com.talmero.pcgo.common.report

import log.Logger
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.adapter.BaseRecyclerAdapter
import java.util.HashSet

/**
 * @des 通用Impression上报
 */
abstract class CommonImpressionReportHelper<T, VH : RecyclerView.ViewHolder> {

    private var mRecycler: RecyclerView? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var mAdapter: BaseRecyclerAdapter<T, VH>? = null
    /**
     * Keys this instance added to the shared set, removed from it again in destroy.
     */
    private val mOwnKeys = HashSet<String>()
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        // Kept on the listener and never reset, so the report on the first onScrolled happens once
        // per helper instance.
        var reported = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleItems()
            }
        }

        // RecyclerView also calls onScrolled after a layout pass, so rows laid out after attach
        // get reported even without a user scroll.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!reported) {
                reportVisibleItems()
                reported = true
            }
        }
    }

    /**
     * Walks the inclusive range of visible positions and reports those whose key is new to the
     * shared set. childPosition is the offset inside the visible window: with first visible 4 and
     * last 7, position 6 is reported with childPosition 2.
     */
    private fun reportVisibleItems() {
        mLayoutManager?.let {
            val startPos = it.findFirstVisibleItemPosition()
            val lastPos = it.findLastVisibleItemPosition()

            // -1 means no visible item, as in an empty list or one not yet laid out.
            if (lastPos == -1 || startPos == -1 || startPos > lastPos) {
                return
            }
            Logger.debug(
                getReportTag(),
                "startPos=$startPos,lastPos=$lastPos,dis=${lastPos - startPos}",
                46,
                "_CommonImpressionReportHelper.kt"
            )
            for (i in startPos..lastPos) {
                val item = mAdapter?.getItem(i)
                // Positions with no adapter item are skipped without recording a key, so they can
                // still be reported on a later pass.
                if (item == null) {
                    continue
                }

                // getReportKey is called three times per new item, so it must return the same
                // string for the same position within one pass.
                if (!mReportedKeys.contains(getReportKey(i))) {
                    mReportedKeys.add(getReportKey(i))
                    mOwnKeys.add(getReportKey(i))
                    Logger.debug(getReportTag(), "ready to report: position:$i,dis=${i - startPos}", 51, "_CommonImpressionReportHelper.kt")
                    reportItem(item, i - startPos, i)
                }
            }
        } ?: Logger.warn(getReportTag(), "mLayoutManager is null", 58, "_CommonImpressionReportHelper.kt")
    }

    abstract fun getReportTag(): String

    abstract fun getReportKey(position: Int): String

    protected abstract fun reportItem(item: T, childPosition: Int, position: Int)

    fun attach(
        recycler: RecyclerView,
        layoutManager: LinearLayoutManager,
        adapter: BaseRecyclerAdapter<T, VH>?,
    ) {
        Logger.info(
            getReportTag(),
            "createView recycler.hashCode:${recycler.hashCode()} mLayoutManager:$layoutManager adapter:$adapter",
            79,
            "_CommonImpressionReportHelper.kt"
        )
        mRecycler = recycler
        mLayoutManager = layoutManager
        mAdapter = adapter

        recycler.addOnScrollListener(mScrollListener)
        // If nothing is laid out yet, the -1 positions make this return without reporting, and the
        // listener covers the first layout.
        reportVisibleItems()
    }

    fun destroy() {
        Logger.info(getReportTag(), "destroyView mRecycler:${mRecycler?.hashCode() ?: 0}", 88, "_CommonImpressionReportHelper.kt")
        mRecycler?.removeOnScrollListener(mScrollListener)
        mRecycler = null
        mAdapter = null
        // The set is shared, so only the keys this helper added are removed from it.
        mReportedKeys.removeAll(mOwnKeys)
        mOwnKeys.clear()
    }

    /**
     * Lets subclasses read items when building keys or reports; it is null before attach and after
     * destroy.
     */
    protected fun getAdapter(): BaseRecyclerAdapter<T, VH>? {
        return mAdapter
    }

    companion object {
        // Shared by all helpers, so an item key is reported only once across them
        private val mReportedKeys = HashSet<String>()
    }
}
