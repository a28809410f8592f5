package com.talmero.pcgo.common.ui.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import log.Logger

/**
 * VirtualLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException a
 * RecyclerView throws when its data changes during a layout pass; the next pass lays out again.
 */
class WrapVirtualLayoutManager(context: Context) : VirtualLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.w("WrapVirtualLayoutManager", "onLayoutChildren", e)
        }
    }
}
