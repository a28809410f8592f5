/*
 * A grid page of gift gems built on RecyclerView. Construction picks 4 columns when the
 * orientation argument is 0 and 3 otherwise, adds 12dp spacing, installs a GiftGemAdapter and
 * turns off item animations. Callers then feed entries through setData and hook a
 * GemOperationListener, and both go straight to that adapter.
 */
package com.talmero.pcgo.gift.board.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talmero.pcgo.common.view.recyclerview.GridSpacingItemDecoration
import com.talmero.pcgo.gift.board.adapter.GiftGemAdapter
import display.DensityUtil
import app.config3.AppLogger
import gift.GiftGemDisplayEntry
import listener.GemOperationListener

/**
 * 单页宝石列表（4列或3列）
 */
class GemPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val mOrientation: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Created in setupLayout during init, so it is set before setData or setGemOperationListener
     * can run.
     */
    private lateinit var mAdapter: GiftGemAdapter

    init {
        setupLayout()
        disableItemAnimations()
    }

    fun disableItemAnimations() {
        itemAnimator?.apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
        }
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    fun setupLayout() {
        // Views inflated from XML get the default orientation of 0, and so get 4 columns.
        val spanCount = if (mOrientation == 0) 4 else 3
        layoutManager = GridLayoutManager(context, spanCount)

        // 设置间距
        val space = DensityUtil.dp2px(context, 12f)
        addItemDecoration(GridSpacingItemDecoration(space, true))

        mAdapter = GiftGemAdapter(context)
        setAdapter(mAdapter)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLogger.unregisterSafely(this)
    }

    fun setData(list: List<GiftGemDisplayEntry>) {
        // An empty list returns early and leaves whatever the adapter already shows.
        if (list.isEmpty()) return
        // Marks the caller's first entry as selected before handing the list to the adapter.
        list[0].isSelected = true
        mAdapter.setDataList(list)
    }

    /**
     * 设置宝石操作监听器
     */
    fun setGemOperationListener(l: GemOperationListener) {
        mAdapter.onSelectionChanged(l)
    }
}
