package com.talmero.pcgo.home.mall

import androidx.viewpager.widget.ViewPager
import home.mall.data.HomeMallListData
import reporthelper.CommunityUnReadState

/**
 * Exposure reports of a banner pager: the shown page, and each page selected later, is reported
 * once, through [onExpose] with its index into [list].
 */
class HomeMallViewPagerReportHelper<T>(
    private val viewPager: ViewPager,
    private val moduleData: HomeMallListData,
    private val list: MutableList<T>,
    private val onExpose: (Int, T) -> Unit,
) : CommunityUnReadState {
    private val reported = HashSet<Int>()

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            report(position)
        }
    }

    init {
        viewPager.addOnPageChangeListener(pageListener)
        report(viewPager.currentItem)
    }

    private fun report(position: Int) {
        // A looping banner's pager may count more pages than items.
        if (list.isEmpty()) return
        val index = position % list.size
        if (reported.add(index)) {
            onExpose(index, list[index])
        }
    }

    override fun destroy() {
        viewPager.removeOnPageChangeListener(pageListener)
    }
}
