/*
 * Base bottom sheet that shows share targets in a grid, with a fixed content height of 140dp
 * converted to pixels at construction. Subclasses supply the items and handle clicks. Each time
 * the dialog starts, the grid gets a new adapter holding a fresh call to buildShareItems.
 */
package com.talmero.pcgo.common.share

import android.widget.GridView
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.dalvenix.core.app.BaseApp
import display.DensityUtil
import sharing.ShareItem

abstract class BaseShareBottomDialog : DyBottomSheetDialogFragment(layoutId = R.layout.common_share_item_bottom_dialog) {

    init {
        setContentHeight(DensityUtil.dp2px(BaseApp.getContext(), 140f))
    }

    abstract fun buildShareItems(): List<ShareItem>

    abstract fun onShareItemClicked(shareItem: ShareItem)

    override fun onStart() {
        super.onStart()
        // Runs after the view exists, so the grid can be found. A restart rebuilds the adapter.
        setupShareGrid()
    }

    private fun setupShareGrid() {
        // When the fragment has no context, the grid is left unfilled.
        val ctx = context ?: return
        val shareItemAdapter = ShareItemAdapter(ctx, object : ShareItemAdapter.OnItemClickListener {
            override fun onItemClick(shareItem: ShareItem) {
                onShareItemClicked(shareItem)
            }
        })
        shareItemAdapter.setData(buildShareItems())
        view?.findViewById<GridView>(R.id.gridView)?.adapter = shareItemAdapter
    }

    companion object
}
