/*
 * Keeps the tabs in a list and their holder frames in a horizontal strip inside the scroll view.
 * addTab numbers each tab by its index, wires a click on its holder to selectTab, and selects the
 * first tab added. selectTab moves the indicator, scrolls the tab towards the centre, and notifies
 * listeners, unselected before selected. onDraw reads indicatorPosition, a tab index plus a
 * fraction, to place the indicator between two holders. The pager listener feeds drags into
 * setScrollPosition and page selections into select(), and it settles the indicator on the
 * selected tab when scrolling goes idle.
 */
package com.talmero.pcgo.common.ui.widget.tab

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

/**
 * A scrollable row of tabs, each showing a custom view, with an indicator drawn under the selected
 * one. The indicator is the drawable set by setSelectedTabIndicator, drawn selectedTabIndicatorHeight
 * high at the bottom; with isFixedTabIndicator it keeps its own width, centred under the tab,
 * otherwise it spans the tab. TabLayoutOnPageChangeListener lets a pager drive the selection.
 */
class DyTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    class Tab internal constructor(internal val parent: DyTabLayout) {
        var customView: View? = null
            private set
        var position: Int = -1
            internal set
        /**
         * The tab's custom view is centred in this frame; the frame, not the custom view, goes
         * into the strip and takes the clicks.
         */
        internal val holder = FrameLayout(parent.context)

        fun setCustomView(view: View?): Tab {
            customView = view
            holder.removeAllViews()
            if (view != null) {
                (view.parent as? ViewGroup)?.removeView(view)
                holder.addView(view, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
            return this
        }

        fun select() {
            parent.selectTab(this)
        }

        val isSelected: Boolean
            get() = parent.selectedPosition == position
    }

    interface TabSelectionListener {
        fun onTabSelected(tab: Tab)
        fun onTabUnselected(tab: Tab)
        fun onTabReselected(tab: Tab)
    }

    /**
     * Follows a pager: a settled page change selects its tab, a drag moves the indicator.
     */
    class TabLayoutOnPageChangeListener(private val tabLayout: DyTabLayout) {
        /**
         * The scroll state is kept because onPageScrolled moves the indicator only while the user
         * drags.
         */
        private var scrollState = ViewPager2.SCROLL_STATE_IDLE

        fun onPageScrollStateChanged(state: Int) {
            scrollState = state
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // Snaps the indicator to a whole tab, dropping any fraction left over from a drag.
                tabLayout.setScrollPosition(tabLayout.selectedPosition, 0f)
            }
        }

        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                tabLayout.setScrollPosition(position, positionOffset)
            }
        }

        fun onPageSelected(position: Int) {
            if (tabLayout.selectedPosition != position) {
                // The check avoids a reselect callback when the selection already came from a tab
                // tap.
                tabLayout.getTabAt(position)?.select()
            }
        }
    }

    private val tabStrip = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private val tabs = ArrayList<Tab>()
    private val listeners = ArrayList<TabSelectionListener>()
    private var indicator: Drawable? = null
    private var indicatorHeight = 0
    private var indicatorPosition = 0f

    var selectedPosition = -1
        private set

    var isFixedTabIndicator = false

    val tabCount: Int
        get() = tabs.size

    init {
        isHorizontalScrollBarEnabled = false
        // Stretches the strip to at least the visible width.
        isFillViewport = true
        addView(tabStrip, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Makes sure onDraw runs so that the indicator is painted.
        setWillNotDraw(false)
    }

    fun newTab(): Tab = Tab(this)

    /**
     * Adds the tab at the end; the first tab added is selected.
     */
    fun addTab(tab: Tab) {
        // The position is the index in tabs, which addTab only appends to.
        tab.position = tabs.size
        tabs.add(tab)
        tab.holder.setOnClickListener { selectTab(tab) }
        tabStrip.addView(tab.holder, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // While nothing is selected, the tab just added becomes selected and the listeners hear
        // about it.
        if (selectedPosition < 0) selectTab(tab)
    }

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    fun clearTabs() {
        tabStrip.removeAllViews()
        tabs.clear()
        // Setting this to -1 makes the next addTab select its tab again.
        selectedPosition = -1
        indicatorPosition = 0f
        invalidate()
    }

    fun addOnTabSelectedListener(listener: TabSelectionListener) {
        // A listener is added at most once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeOnTabSelectedListener(listener: TabSelectionListener) {
        listeners.remove(listener)
    }

    fun setSelectedTabIndicator(drawableRes: Int) {
        indicator = if (drawableRes == 0) null else ContextCompat.getDrawable(context, drawableRes)
        // drawn only under the selected tab: a selector shows its selected image
        indicator?.state = intArrayOf(android.R.attr.state_selected)
        invalidate()
    }

    fun setSelectedTabIndicatorHeight(height: Int) {
        indicatorHeight = height
        invalidate()
    }

    fun selectTab(tab: Tab) {
        val old = selectedPosition
        if (old == tab.position) {
            // The listeners are copied, so a callback can add or remove listeners without breaking
            // the loop.
            listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        selectedPosition = tab.position
        // The selection is stored before any listener runs, so listeners see the new
        // selectedPosition.
        setScrollPosition(tab.position, 0f)
        tabs.getOrNull(old)?.let { oldTab -> listeners.toList().forEach { it.onTabUnselected(oldTab) } }
        listeners.toList().forEach { it.onTabSelected(tab) }
    }

    /**
     * Moves the indicator to position + offset (0..1 towards the next tab) and keeps that tab in
     * view.
     */
    fun setScrollPosition(position: Int, positionOffset: Float) {
        if (position !in tabs.indices) return
        // For example, position 1 with offset 0.25 stores 1.25, a quarter of the way towards tab
        // 2.
        indicatorPosition = position + positionOffset
        tabs[position].holder.let { child ->
            val target = child.left - (width - child.width) / 2
            // Before the first layout the width is 0, and no scroll is made.
            if (width > 0) smoothScrollTo(target.coerceAtLeast(0), 0)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = indicator ?: return
        if (tabs.isEmpty()) return
        // Splits the index and fraction back out; the clamp guards against a stored position past
        // the last tab.
        val index = indicatorPosition.toInt().coerceIn(0, tabs.size - 1)
        val offset = indicatorPosition - index
        val current = tabs[index].holder
        // The last tab has no next tab, so the indicator stays on it.
        val next = tabs.getOrNull(index + 1)?.holder ?: current
        // The edges move linearly. For example, current 0..100, next 100..220 and offset 0.5 give
        // 50..160.
        val left = current.left + (next.left - current.left) * offset
        val right = current.right + (next.right - current.right) * offset
        // The height falls back to the drawable's own height, with a minimum of 1 px.
        val height = if (indicatorHeight > 0) indicatorHeight else drawable.intrinsicHeight.coerceAtLeast(1)
        // A fixed indicator keeps its intrinsic width, centred under the tab; with no intrinsic
        // width it spans the tab.
        val width = if (isFixedTabIndicator && drawable.intrinsicWidth > 0) drawable.intrinsicWidth.toFloat() else right - left
        val centre = (left + right) / 2
        // Aligns the indicator to the bottom of the view.
        val top = this.height - height
        drawable.setBounds((centre - width / 2).toInt(), top, (centre + width / 2).toInt(), top + height)
        drawable.draw(canvas)
    }
}
