/*
 * ItemTouchHelper asks getMovementFlags which directions a row may be dragged, then calls onMove
 * as the dragged row passes another. This callback moves no data itself; it only hands both
 * adapter positions to the last DragListener set.
 */
package com.talmero.pcgo.dynamic.post.help

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Long-press drag to reorder the post's photos; the listener gets each move. No swipe. */
class DynamicDragTouchHelper : ItemTouchHelper.Callback() {

    interface DragListener {
        fun onMove(fromPos: Int, toPos: Int)
    }

    private var dragListener: DragListener? = null

    fun setDragListener(listener: DragListener?) {
        dragListener = listener
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A photo in a grid has neighbours beside it as well as above and below, so all four
        // directions are allowed; other layouts drag only vertically.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // NO_POSITION means a holder is waiting on a layout pass; returning false then refuses the
        // move and the listener is not told.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        dragListener?.onMove(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false
}
