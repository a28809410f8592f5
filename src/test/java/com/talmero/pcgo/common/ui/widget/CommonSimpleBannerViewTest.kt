package com.talmero.pcgo.common.ui.widget

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The looping banner: its dot row marks the real page that the pager shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonSimpleBannerViewTest {

    @Test
    fun firstDotIsSelectedWhenDataIsSet() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = context
        AppInfo.context = context
        val banner = CommonSimpleBannerView(context)
        banner.setup(object : CommonSimpleBannerView.BannerFactory {
            override fun onCreateItem(data: Any): View = View(context)
        })
        banner.setData(listOf("A", "B", "C"))
        val pager = banner.getChildAt(0) as ViewPager
        val dots = banner.getChildAt(1) as LinearLayout
        fun backgrounds() = (0 until dots.childCount).map { dots.getChildAt(it).background }
        val shown = backgrounds()

        // turning away and back to the first real page marks its dot as the banner does on a page change
        pager.currentItem = 2
        pager.currentItem = 1
        assertEquals(backgrounds(), shown)
    }
}
