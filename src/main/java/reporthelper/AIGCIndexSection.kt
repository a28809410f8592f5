package reporthelper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.home.report.HomeImpressionHorizontalRecycleScrollListener

/**
 * Impression report of one horizontal list inside a module row: each item that comes into view is
 * handed to onItemExposed once per helper. Its scroll listener
 * (HomeImpressionHorizontalRecycleScrollListener) asks for a report when scrolling settles.
 */
open class AIGCIndexSection(private val recycler: RecyclerView) : CommunityUnReadState {
    private val reported = hashSetOf<Int>()
    private val scrollListener = HomeImpressionHorizontalRecycleScrollListener(this)

    init {
        recycler.addOnScrollListener(scrollListener)
    }

    open fun onItemExposed(view: View, position: Int) {
    }

    /** Reports the visible items not reported yet; a null manager means the list's own one. */
    fun reportVisibleItems(layoutManager: LinearLayoutManager?) {
        val manager = layoutManager ?: recycler.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) {
            return
        }
        for (i in first..last) {
            val view = manager.findViewByPosition(i) ?: continue
            if (reported.add(i)) {
                onItemExposed(view, i)
            }
        }
    }

    override fun destroy() {
        recycler.removeOnScrollListener(scrollListener)
        reported.clear()
    }
}
