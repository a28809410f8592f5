/*
 * Builds two footer modules, each with its own title and click lambda. It pairs them with two data
 * strings in a VLayoutAdapter driven by a VirtualLayoutManager. The RecyclerView is then measured
 * and laid out by hand, so rows exist without an activity or window. The checks cover the row
 * texts, a tap on one row reaching only that module's callback, and the adapter's index lookups
 * back to module and data.
 */
package com.talmero.pcgo.home.explore.discover.module

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.talmero.pcgo.common.adapter.ModuleItem
import com.talmero.pcgo.common.vlayout.VLayoutAdapter
import com.talmero.pcgo.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Feed footer modules laid out by vlayout (jetified onto AndroidX RecyclerView): each module's row
 * shows its own title, a tap runs its own callback, and the adapter maps a row back to its module
 * and data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeGameBottomModuleVLayoutTest {

    @Test
    fun modulesRenderTheirTitlesAndHandleClicks() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val clicked = ArrayList<String>()
        val more = HomeGameBottomModule("More games") { clicked.add("more") }
        val all = HomeGameBottomModule("All games") { clicked.add("all") }

        val recycler = RecyclerView(context)
        val layoutManager = VirtualLayoutManager(context)
        recycler.layoutManager = layoutManager
        val adapter = VLayoutAdapter<String>(layoutManager)
        // Data and modules pair up by position: index 0 gets "more-data" with the More module, and
        // index 1 gets "all-data" with the All module.
        adapter.setModules(listOf("more-data", "all-data"), listOf<ModuleItem>(more, all))
        recycler.adapter = adapter
        // A detached RecyclerView creates no child rows until it is measured and laid out.
        // 720x1280 exactly is room for both rows, as the childCount of 2 shows.
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 720, 1280)

        assertEquals(2, recycler.childCount)
        assertEquals("More games", recycler.getChildAt(0).findViewById<TextView>(R.id.P2).text.toString())
        assertEquals("All games", recycler.getChildAt(1).findViewById<TextView>(R.id.P2).text.toString())
        // Only row 1 is clicked, so a list holding just "all" also proves the More callback did
        // not run.
        recycler.getChildAt(1).performClick()
        assertEquals(listOf("all"), clicked)
        assertSame(all, adapter.getModuleItem(1))
        assertEquals("more-data", adapter.get(0))
        // Index 2 is past the two data items, and get returns null there instead of throwing.
        assertEquals(null, adapter.get(2))
    }
}
