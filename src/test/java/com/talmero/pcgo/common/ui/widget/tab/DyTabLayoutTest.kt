/*
 * Drives DyTabLayout without a real pager. Three tabs with TextView custom views are added, then a
 * TabLayoutOnPageChangeListener is fed a settling scroll state and page 2, then the selected tab's
 * view is clicked. The listener records each callback as a prefix plus the tab position, so the
 * whole order is checked in one list. clearTabs empties the strip, and the next tab added is
 * selected at position 0.
 */
package com.talmero.pcgo.common.ui.widget.tab

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home frame's tab strip: the first tab is selected on add, a pager page change selects its
 * tab (unselect/select callbacks in order), a tap on the selected tab is a reselect, clearTabs
 * starts over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DyTabLayoutTest {

    @Test
    fun pagerAndTapsDriveSelection() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val tabLayout = DyTabLayout(context)
        val events = mutableListOf<String>()
        tabLayout.addOnTabSelectedListener(object : DyTabLayout.TabSelectionListener {
            override fun onTabSelected(tab: DyTabLayout.Tab) { events += "sel${tab.position}" }
            override fun onTabUnselected(tab: DyTabLayout.Tab) { events += "unsel${tab.position}" }
            override fun onTabReselected(tab: DyTabLayout.Tab) { events += "re${tab.position}" }
        })
        listOf("Hot", "New", "Party").forEach {
            tabLayout.addTab(tabLayout.newTab().setCustomView(TextView(context).apply { text = it }))
        }
        assertEquals(3, tabLayout.tabCount)
        assertEquals(0, tabLayout.selectedPosition)
        assertEquals("New", (tabLayout.getTabAt(1)!!.customView as TextView).text)

        val pagerListener = DyTabLayout.TabLayoutOnPageChangeListener(tabLayout)
        // The settling state is reported before onPageSelected, as a pager reports a programmatic
        // move; the test then expects position 2 to be selected.
        pagerListener.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_SETTLING)
        pagerListener.onPageSelected(2)
        assertEquals(2, tabLayout.selectedPosition)

        // The click goes to the custom view's parent, which is the tab's own view; tab 2 is
        // already selected, so it only adds re2.
        tabLayout.getTabAt(2)!!.customView!!.let { (it.parent as android.view.View).performClick() }
        // sel0 comes from the first addTab, unsel0 and sel2 from the page change, and re2 from the
        // click.
        assertEquals(listOf("sel0", "unsel0", "sel2", "re2"), events)

        tabLayout.clearTabs()
        assertEquals(0, tabLayout.tabCount)
        tabLayout.addTab(tabLayout.newTab())
        assertEquals(0, tabLayout.selectedPosition)
    }
}
