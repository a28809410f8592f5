/*
 * Shows a looping image carousel with dot indicators. When there are at least two items,
 * setBannerData copies them and pads the copy with the last item in front and the first item at
 * the end, then builds the dots and pager adapter and starts auto-play. When scrolling settles on
 * a padding page, the page listener jumps without animation to its real twin, and realPositionOf
 * maps pager positions to data indices for the dots and the click callbacks. A scroller swapped in
 * by reflection sets the page-switch duration, and each touch is also passed to the auto-play
 * helper.
 */
package com.talmero.pcgo.home.mall.view

import display.DensityUtil
import log.Logger
import app.report3.HomeReporter
import app.navigation.RouterHelper
import app.image.ImageLoader
import click.ClickSupport
import drawable.tilt.TiltDrawable
import home.banner.HomeBannerAutoHelper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talmero.pcgo.home.databinding.HomeMallBannerBinding
import com.talmero.pcgo.modules_api.R
import com.dalvenix.core.app.BaseApp
import com.youth.banner.BannerScroller
import pelbevio.nano.Common.BannerDataItem

@StabilityInferred(parameters = 0)
class HomeMallBanner @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    companion object {
        private const val TAG = "HomeMallBanner"
    }

    private val binding: HomeMallBannerBinding = HomeMallBannerBinding.inflate(
        LayoutInflater.from(context), this
    )
    private val autoPlayHelper = HomeBannerAutoHelper()
    private val scrollDuration = 800
    private val selectedIndicator = TiltDrawable()
    private val normalIndicator = TiltDrawable(R.color.indicator_normal)
    private var listener: ItemClickListener? = null
    private var scroller: BannerScroller? = null
    /**
     * Number of real banner items, counted before padding; realPositionOf divides by it, so it
     * must be set before the adapter is created.
     */
    private var itemCount = 0

    init {
        initPageListener()
        // Ten dp between pages, rounded to pixels: at density 3, 10 * 3 + 0.5 = 30.5 truncates to
        // 30.
        binding.bannerViewPager.pageMargin = (10f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
        autoPlayHelper.setViewPager(binding.bannerViewPager)
        initViewPagerScroll()
    }

    private fun initPageListener() {
        binding.bannerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                val curIndex = binding.bannerViewPager.currentItem
                // Jumps only after the scroll has settled, so a swipe or animated switch is not
                // cut short. With items [A,B,C] the pages are [C,A,B,C,A] and count is 5: resting
                // on page 0 jumps to page 3, the real C, and resting on page 4 jumps to page 1,
                // the real A.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val count = binding.bannerViewPager.adapter?.count ?: 0
                    if (curIndex == 0) {
                        binding.bannerViewPager.setCurrentItem(count - 2, false)
                    } else if (curIndex == (count - 1)) {
                        binding.bannerViewPager.setCurrentItem(1, false)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Also runs for padding pages, which map to the same real index as their twin, so the
            // dot is already right before the jump.
            override fun onPageSelected(position: Int) {
                val realIndex = realPositionOf(position, itemCount)
                refreshIndicatorOf(realIndex)
            }
        })
    }

    /**
     * Rebuilds the dots from scratch; a size of one or less leaves the row empty, so a single
     * banner shows no indicator.
     */
    fun addIndicatorViews(size: Int) {
        binding.indicatorLayout.removeAllViews()
        if (size <= 1) {
            Logger.i(TAG, "addIndicateView", 167, "_HomeMallBanner.kt")
            return
        }

        for (i in 0 until size) {
            val img = ImageView(context)
            img.scaleType = ImageView.ScaleType.CENTER_CROP

            val lp = LinearLayout.LayoutParams(
                (10f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt(),
                (4f * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            )
            // The first dot starts selected to match page 1, the first real item, and the rest get
            // a 5 dp start margin for spacing.
            if (i != 0) {
                lp.marginStart = DensityUtil.dp2px(context, 5f)
                img.background = normalIndicator
            } else {
                img.background = selectedIndicator
            }
            binding.indicatorLayout.addView(img, lp)
        }
    }

    // 将ViewPager位置转换为真实数据位置
    private fun realPositionOf(itemPosition: Int, size: Int): Int {
        if (size == 0) return 0
        // Subtracts the leading padding page. With size 3, position 0 gives -1 % 3 = -1, which is
        // corrected to 2; position 4 gives 3 % 3 = 0; position 2 gives 1.
        val realPos = (itemPosition - 1) % size
        return if (realPos < 0) size + realPos else realPos
    }

    // 通过反射替换ViewPager的Scroller以控制切换时长
    fun initViewPagerScroll() {
        try {
            // Reads ViewPager's private mScroller field; if reflection fails, the exception is
            // logged and the default scroller and its timing stay in place.
            val m = ViewPager::class.java.getDeclaredField("mScroller")
            m.isAccessible = true
            scroller = BannerScroller(context)
            scroller?.setDuration(scrollDuration)
            m.set(binding.bannerViewPager, scroller)
        } catch (e: Exception) {
            Logger.e(TAG, "initViewPagerScroll", e, 69, "_HomeMallBanner.kt")
        }
    }

    fun startAutoPlay() {
        autoPlayHelper.startAutoPlay()
    }

    fun resetAutoPlay() {
        autoPlayHelper.startAutoPlay()
    }

    fun pauseAutoPlay() {
        autoPlayHelper.stopAutoPlay()
    }

    /**
     * Marks only the dot whose index equals realIndex as selected; children that are not
     * ImageViews are skipped.
     */
    private fun refreshIndicatorOf(realIndex: Int) {
        val childCount = binding.indicatorLayout.childCount
        if (childCount <= 0) {
            Logger.i(TAG, "refreshIndicatePos no child", 190, "_HomeMallBanner.kt")
            return
        }
        for (i in 0 until childCount) {
            val imageView = binding.indicatorLayout.getChildAt(i) as? ImageView ?: continue
            if (realIndex == i) {
                imageView.background = selectedIndicator
            } else {
                imageView.background = normalIndicator
            }
        }
    }

    fun setBannerData(bannerData: List<BannerDataItem>?, listener: ItemClickListener?) {
        // Null or empty data returns before any state changes, so the previous banner, listener
        // and auto-play state remain.
        if (bannerData.isNullOrEmpty()) return

        this.listener = listener
        itemCount = bannerData.size
        // Padding is inserted into this copy, so the caller's list is not changed.
        var bannerDataList: ArrayList<BannerDataItem>? = ArrayList(bannerData)
        if (bannerDataList.isNullOrEmpty()) {
            bannerDataList = null
        }

        if (null != bannerDataList) {
            if (bannerDataList.size > 1) {
                // 首尾各插入一个数据，为实现无限轮播
                val firstItem = bannerDataList.first()
                // The first item was saved beforehand because this insert at index 0 shifts it to
                // index 1.
                bannerDataList.add(0, bannerDataList.last())
                bannerDataList.add(firstItem)
            }

            // Subtracting the two padding pages gives the real count; a single unpadded item gives
            // -1, which addIndicatorViews treats as no dots.
            addIndicatorViews(bannerDataList.size - 2)
            binding.bannerViewPager.adapter = HomeMallBannerAdapter(bannerDataList)
            if (bannerDataList.size > 1) {
                binding.bannerViewPager.currentItem = 1
            }
        }

        autoPlayHelper.startAutoPlay()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        autoPlayHelper.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    inner class HomeMallBannerAdapter(val list: MutableList<BannerDataItem>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = this@HomeMallBanner.context
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            ImageLoader.displayImage(context, list[position]?.bannerImageUrl ?: "", imageView)
            ClickSupport.setClickListener800(imageView) {
                // Reports the real data index, so a padding page gives the same index as the item
                // it copies, then reports the item name and opens the item's deep link.
                listener?.onBannerClick(realPositionOf(position, itemCount))
                HomeReporter.reportMallBannerClick(list[position]?.name)
                RouterHelper.toDeeplink(list[position].deepLink.orEmpty(), "store_module_10003")
            }
            container.addView(imageView)
            return imageView
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    interface ItemClickListener {
        fun onBannerClick(position: Int)
    }
}
