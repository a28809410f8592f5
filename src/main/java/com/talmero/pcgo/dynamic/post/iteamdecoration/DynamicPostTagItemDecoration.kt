package com.talmero.pcgo.dynamic.post.iteamdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An 8dp gap between the topic tags of a horizontal list (none before the first). */
class DynamicPostTagItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val gap = (8 * view.resources.displayMetrics.density + 0.5f).toInt()
        outRect.left = if (position > 0) gap else 0
    }
}
