/*
 * Shows a swipeable banner of caller-built views with a row of dot indicators beneath it. setup
 * must run before setData. setup stores the BannerFactory, creates the pager and indicator row
 * once and attaches the page listener. setData pads the list so the pager can loop, installs a new
 * BannerAdapter and rebuilds the dots. When scrolling stops on a padding page, the page listener
 * jumps without animation to the real page that it copies. On each page change it maps the padded
 * position back to a real index for the dots.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talmero.pcgo.common.ui.widget.intercept.CommonInterceptWrapViewPager
import com.talmero.pcgo.modules_api.R.color
import com.dalvenix.core.app.BaseApp
import display.DensityUtil
import drawable.tilt.TiltDrawable
import log.Logger

class CommonSimpleBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var viewPager: ViewPager? = null
    /**
     * Real item count before padding, used as the divisor in wrapPosition.
     */
    private var pageCount = 0
    private var indicatorContainer: LinearLayout? = null
    private var bannerFactory: BannerFactory? = null

    /**
     * The two drawables are shared by every dot. The selected one uses its default, and the normal
     * one uses banner_indicator_color.
     */
    private val selectedDot = TiltDrawable()
    private val normalDot = TiltDrawable(color.banner_indicator_color)

    init {
        orientation = VERTICAL
    }

    /**
     * Called for each page the pager instantiates, padding copies included, so the same data item
     * can yield two views.
     */
    interface BannerFactory {
        fun onCreateItem(data: Any): View
    }

    /**
     * Reads the outer bannerFactory, so pages can be instantiated only after setup has stored one.
     */
    inner class BannerAdapter : PagerAdapter() {

        private var items: List<Any> = mutableListOf()

        fun setItems(items: List<Any>) {
            this.items = items
        }

        /**
         * Each page's key is its own view, so instantiateItem returns the added view and
         * destroyItem removes it.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item: Any = bannerFactory!!.onCreateItem(items[position])
            container.addView(item as View)
            return item
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * Zero or one page hides the row. Each dot is 10x4dp, rounded, so a density of 3 gives 30x12
     * px. Dots after the first get a 5dp start margin. The first dot starts selected, which
     * matches setData opening on position 1.
     */
    private fun addIndicators(pagerCount: Int) {
        indicatorContainer?.removeAllViews()
        if (pagerCount <= 1) {
            indicatorContainer?.visibility = GONE
            Logger.warn("CommonSimpleBannerView", "addIndicateView", 153, "_CommonSimpleBannerView.kt")
            return
        }
        indicatorContainer?.visibility = VISIBLE
        for (i in 0 until pagerCount) {
            val indicators = ImageView(context)
            indicators.scaleType = ImageView.ScaleType.CENTER_CROP
            val layoutParams = LayoutParams((10 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(), (4 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt())
            if (i != 0) {
                layoutParams.marginStart = DensityUtil.dp2px(context, 5.0f)
                indicators.background = normalDot
            } else {
                indicators.background = selectedDot
            }
            indicatorContainer?.addView(indicators, layoutParams)
        }
    }

    /**
     * Maps a padded position to a real index. With count 3 the padded list is [c,a,b,c,a].
     * Position 1 gives 0, 3 gives 2 and 4 gives 3%3 = 0. Position 0 gives -1%3 = -1, which becomes
     * 2.
     */
    private fun wrapPosition(position: Int, count: Int): Int {
        var pos = (position - 1) % count
        if (pos < 0) pos += count
        return pos
    }

    private fun refreshIndicators(pos: Int) {
        // Requires setup to have created the container. Children that are not ImageViews are
        // skipped.
        val indicatorCount = indicatorContainer!!.childCount
        if (indicatorCount <= 0) {
            Logger.warn("CommonSimpleBannerView", "refreshIndicatePos no child", 177, "_CommonSimpleBannerView.kt")
            return
        }
        for (i in 0 until indicatorCount) {
            val indicator = indicatorContainer!!.getChildAt(i)
            if (indicator is ImageView) {
                if (pos == i) {
                    indicator.background = selectedDot
                } else {
                    indicator.background = normalDot
                }
            }
        }
    }

    private fun addPageChangeListener() {
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                refreshIndicators(wrapPosition(position, pageCount))
            }

            // With an adapter count of 5, an idle stop at 0 jumps to 3, the real last page, and a
            // stop at 4 jumps to 1, the real first page. wrapPosition maps both ends of each jump
            // to the same index, so the selected dot stays put.
            override fun onPageScrollStateChanged(state: Int) {
                val current = viewPager!!.currentItem
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val count = viewPager!!.adapter?.count ?: 0
                    when (current) {
                        0 -> {
                            viewPager!!.setCurrentItem(count - 2, false)
                        }
                        count - 1 -> {
                            viewPager!!.setCurrentItem(1, false)
                        }
                    }
                }
            }
        })
    }

    /**
     * [a,b,c] becomes [c,a,b,c,a] while pageCount stays 3. A single item is not padded. Every call
     * replaces the adapter, and before setup only the count is stored.
     */
    fun setData(items: List<Any>) {
        pageCount = items.size
        val mItems = ArrayList(items)
        // Pad with the last item in front and the first item behind so the pager can loop
        if (mItems.size > 1) {
            val first = mItems.first()
            mItems.add(0, mItems.last())
            mItems.add(first)
        }
        viewPager?.adapter = BannerAdapter().apply {
            setItems(mItems)
        }
        // Position 1 holds the real first item.
        if (mItems.size > 1) viewPager?.setCurrentItem(1)
        addIndicators(pageCount)
    }

    /**
     * Sets the pager's gap between pages in pixels, replacing the 16dp set in setup. It has no
     * effect before setup.
     */
    fun setPageWidth(pageWidth: Int) {
        viewPager?.pageMargin = pageWidth
    }

    /**
     * The factory is replaced on every call. The views and page listener are created only on the
     * first call, so the listener is never attached twice.
     */
    fun setup(factory: BannerFactory) {
        bannerFactory = factory
        if (viewPager != null) return
        CommonInterceptWrapViewPager(context).also {
            this.viewPager = it
            it.pageMargin = (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(it, layoutParams)
        }
        LinearLayout(context).also {
            indicatorContainer = it
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            layoutParams.topMargin =
                (16 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            addView(it, layoutParams)
        }
        addPageChangeListener()
    }
}
