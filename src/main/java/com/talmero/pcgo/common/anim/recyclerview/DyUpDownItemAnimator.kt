package com.talmero.pcgo.common.anim.recyclerview

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator of expandable lists: an added row slides down from above its place while it
 * fades in; removals, moves and changes run as in DefaultItemAnimator.
 */
class DyUpDownItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // super resets any running animation first; its fade then brings alpha back to 1.
        val added = super.animateAdd(holder)
        val view = holder.itemView
        // Starts one third of its height above its place.
        view.translationY = -view.height / 3f
        view.animate().translationY(0f).setDuration(addDuration).start()
        return added
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        item.itemView.translationY = 0f
        super.endAnimation(item)
    }
}
