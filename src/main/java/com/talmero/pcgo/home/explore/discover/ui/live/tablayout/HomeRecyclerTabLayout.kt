/*
 * A horizontal tab strip that sets itself up once at construction. It picks a layout manager from
 * the layout mode, adds spacing between tabs, and installs its own HomeTabRecyclerAdapter, which
 * getAdapter returns already typed.
 */
package com.talmero.pcgo.home.explore.discover.ui.live.tablayout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.common.ui.widget.WrapContentLinearLayoutManager
import com.talmero.pcgo.modules_api.R

class HomeRecyclerTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : RecyclerView(context, attrs, defStyleAttr) {


    private var spanCount: Int = 0
    private var edgeMargin: Int = 0
    private var layoutMode: Int = ScrollLayoutMode.SINGLE

    object ScrollLayoutMode {
        const val SINGLE: Int = 1
    }

    init {
        setupLayout()
    }

    private fun setupLayout() {
        setClipToPadding(false)
        setItemAnimator(null)
        layoutManager = if (layoutMode == ScrollLayoutMode.SINGLE) {
            WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        } else {
            GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false)
        }
        // Every tab except the first gets spacing on its left. The first gets edgeMargin on its
        // left, and the last gets edgeMargin on its right. With three tabs the offsets are
        // [edge,0,0,0], [spacing,0,0,0] and [spacing,0,edge,0].
        val spacing = resources.getDimension(R.dimen.d).toInt()
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val count = parent.adapter?.itemCount ?: 0
                val pos = parent.layoutManager?.getPosition(view)
                // A single tab matches this branch first, so it gets no right edge margin.
                if (pos == 0) {
                    outRect[edgeMargin, 0, 0] = 0
                } else if (pos == count - 1) {
                    outRect[spacing, 0, edgeMargin] = 0
                } else {
                    outRect[spacing, 0, 0] = 0
                }
            }
        })
        setAdapter(HomeTabRecyclerAdapter(layoutMode))
    }

    /**
     * The cast assumes the adapter set in setupLayout is still in place; any other adapter, or a
     * null one, makes this call throw.
     */
    override fun getAdapter(): HomeTabRecyclerAdapter {
        return super.getAdapter() as HomeTabRecyclerAdapter
    }
}
