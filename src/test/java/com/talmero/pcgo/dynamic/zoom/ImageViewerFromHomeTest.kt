/*
 * Opens the image viewer by its route with three URLs and start position 1. The test waits for the
 * pager's adapter to be set, then checks the page count and the current page. No server answers
 * are set up, because the checks read only the pager.
 */
package com.talmero.pcgo.dynamic.zoom

import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.dynamic.R
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The image viewer's route (as a post's images and the H5 post bridge open it) shows the
 * post's images one a page, starting at the tapped one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class ImageViewerFromHomeTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun imagesShowOneAPageFromTheTappedOne() {
        val home = HomeJobSupport.toHome(tmp.newFolder("server"))
        ARouter.getInstance().build("/dynamic/zoom/ZoomImageActivity")
            .withStringArrayList("zoom_image_url", arrayListOf("https://img.example/a.png", "https://img.example/b.png", "https://img.example/c.png"))
            .withInt(ZoomImageActivity.ZOOM_IMAGE_INIT_POSTION, 1)
            .navigation(home)
        val viewer = HomeJobSupport.started(ZoomImageActivity::class.java)
        // The pager is found by the layout id as it stands in the resource.
        val pager = viewer.findViewById<ViewPager>(R.id.U0)!!
        // The adapter is attached after the activity starts, so the test polls before reading it.
        HomeJobSupport.idleUntil { pager.adapter != null }
        assertEquals(3, pager.adapter!!.count)
        // Page 1 is the second URL, b.png, the tapped image passed as the start position.
        assertEquals(1, pager.currentItem)
    }
}
