package com.talmero.pcgo.gift.board.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.config3.AppLogger
import app.gift.listener.GiftItemListener
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.gift.board.adapter.GiftAdapter
import display.DensityUtil
import gift.GiftDisplayEntry
import gift2.IntValueWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One page of the gift board: a grid of gifts (4 columns in portrait, 3 in landscape). A gift
 * chosen on another page clears this page's selection, so one gift is selected on the board.
 */
class GiftPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val orientation: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val mAdapter = GiftAdapter(context)

    /** This page's index on the board, the value GiftAdapter posts when one of its gifts is chosen. */
    private var pageIndex = 0

    init {
        layoutManager = GridLayoutManager(context, if (orientation == 0) 4 else 3)
        addItemDecoration(GridSpacingItemDecoration(DensityUtil.dp2px(context, 4f), true))
        itemAnimator?.changeDuration = 0
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        adapter = mAdapter
    }

    fun setGiftOperationListener(listener: GiftItemListener) {
        mAdapter.setGiftListener(listener)
    }

    fun setData(list: List<GiftDisplayEntry>, position: Int) {
        pageIndex = position
        mAdapter.setSelectedIndex(position)
        mAdapter.setData(list.toMutableList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftPageSelected(event: IntValueWrapper) {
        if (event.value != pageIndex) {
            mAdapter.clearSelection()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.unregisterSafely(this)
    }
}
