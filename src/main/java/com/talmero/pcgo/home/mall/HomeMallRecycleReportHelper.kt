/*
 * Reports each goods index of a horizontal row at most once per helper. bindRecyclerView adds a
 * listener for when scrolling stops and reports the visible items right away. Each later scroll
 * stop reports only the indices not reported before. destroy removes the listener and drops the
 * view references, after which reportVisible returns early.
 */
package com.talmero.pcgo.home.mall

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import home.mall.data.HomeMallListData
import pelbevio.nano.WebExt.MallGoods
import reporthelper.CommunityUnReadState

/**
 * Exposure reports of a horizontal goods row: each item that comes into view (when the row is
 * bound and whenever its scrolling stops) is reported once, through [onExpose] with its index.
 */
class HomeMallRecycleReportHelper(
    private val moduleData: HomeMallListData,
    private val goodsList: List<MallGoods>?,
    private val moduleId: Int?,
    private val onExpose: (Int, MallGoods?) -> Unit,
) : CommunityUnReadState {
    /**
     * Indices already reported. destroy leaves this set as it is.
     */
    private val reported = HashSet<Int>()
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisible()
            }
        }
    }

    fun bindRecyclerView(recyclerView: RecyclerView, layoutManager: LinearLayoutManager?) {
        this.recyclerView = recyclerView
        this.layoutManager = layoutManager
        recyclerView.addOnScrollListener(scrollListener)
        reportVisible()
    }

    private fun reportVisible() {
        // Returns before bind and after destroy.
        val lm = layoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        // NO_POSITION comes back when nothing is laid out, as in an empty row.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        for (i in first..last) {
            val list = goodsList ?: return
            // Indices past the end of goodsList are skipped. add returns false for repeats, so
            // after 0..2 are shown, scrolling to 2..4 reports only 3 and 4.
            if (i < list.size && reported.add(i)) {
                onExpose(i, list[i])
            }
        }
    }

    override fun destroy() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        layoutManager = null
    }
}
