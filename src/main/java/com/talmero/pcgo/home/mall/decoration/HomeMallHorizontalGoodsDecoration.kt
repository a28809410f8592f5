package com.talmero.pcgo.home.mall.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.home.R
import app.util2.ResourceUtil

/**
 * Spacing of the mall's horizontal goods row: the row's side margin before the first item and
 * after the last, the item gap between items.
 */
class HomeMallHorizontalGoodsDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val edge = ResourceUtil.getDimension(R.dimen.home_mall_horizontal_goods_edge).toInt()
        val gap = ResourceUtil.getDimension(R.dimen.home_mall_horizontal_goods_gap).toInt()
        outRect.left = if (position == 0) edge else gap / 2
        outRect.right = if (position == count - 1) edge else gap / 2
    }
}
