package com.talmero.pcgo.dynamic.post.iteamdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A 12dp gap between the rows of the topic search list (none above the first). */
class DynamicPostSearchRecommendItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val gap = (12 * view.resources.displayMetrics.density + 0.5f).toInt()
        outRect.top = if (position > 0) gap else 0
    }
}
