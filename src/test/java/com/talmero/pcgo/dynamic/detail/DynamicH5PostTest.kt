package com.talmero.pcgo.dynamic.detail

import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.google.protobuf.nano.MessageNano
import com.talmero.AppStart
import com.talmero.pcgo.dynamic.detail.view.DynamicDetailWebView
import com.talmero.pcgo.dynamic.javainterface.DynamicDetailJavaInterface
import com.talmero.pcgo.dynamic.zoom.ZoomImageActivity
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt

/**
 * An H5 post (event type 7) opened by the post route shows its content in the web view,
 * whose page bridge "dynamic_java_interface" opens a tapped image in the image viewer with the
 * page's images.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class DynamicH5PostTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun h5PostShowsItsPageAndItsImagesOpenTheViewer() {
        // Single quotes inside the HTML keep it valid when it is pasted into the JSON string
        // below.
        val html = "<p>Patch notes</p><img src='http://img.example/a.png'><img src='http://img.example/b.png'>"
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetUgcDetail" to """{"detail": {"uniqueTag": {"eventId": 78, "eventType": 7}, "commonModule": {"title": "Patch", "content": "$html", "uid": 5}}}"""
        )
        val tag = WebExt.DynamicOnlyTag().apply { eventId = 78; eventType = 7; dynamicOwnerId = 5 }
        ARouter.getInstance().build("/dynamic/post/DynamicDetailActivity").withByteArray("dynamic_uni", MessageNano.toByteArray(tag)).navigation(home)
        val page = HomeJobSupport.started(DynamicDetailActivity::class.java)
        // The web view is added after the detail request returns, so the test polls the view tree
        // for it instead of reading it at once.
        HomeJobSupport.idleUntil { find(page.window.decorView) != null }

        val web = find(page.window.decorView)!!
        // The content is expected to reach loadDataWithBaseURL unchanged, character for character.
        assertEquals(html, shadowOf(web).lastLoadDataWithBaseURL.data)
        // The bridge is fetched by the name the page script uses, so a renamed bridge fails here.
        val bridge = shadowOf(web).getJavascriptInterface("dynamic_java_interface") as DynamicDetailJavaInterface
        // as the page's script does for a tap on the second image
        bridge.showImageListView("1", "http://img.example/b.png", "http://img.example/a.png@|@http://img.example/b.png")
        var zoom = shadowOf(page.application).nextStartedActivity
        // Other activities may have been started before the viewer, so they are skipped. If the
        // viewer never started, zoom ends up null and the next line fails the test.
        while (zoom != null && zoom.component?.className != ZoomImageActivity::class.java.name) zoom = shadowOf(page.application).nextStartedActivity
        assertEquals(ZoomImageActivity::class.java.name, zoom.component!!.className)
        // The third bridge argument was the URLs joined by "@|@", and the viewer gets them split
        // back into a list in page order.
        assertEquals(listOf("http://img.example/a.png", "http://img.example/b.png"), zoom.getStringArrayListExtra("zoom_image_url"))
        // The string index "1" passed to the bridge arrives as the int start position 1. The
        // default of -1 shows the extra is missing.
        assertEquals(1, zoom.getIntExtra(ZoomImageActivity.ZOOM_IMAGE_INIT_POSTION, -1))
    }

    /**
     * A depth-first search that returns the first DynamicDetailWebView found under the view, or
     * null if there is none.
     */
    private fun find(view: View): DynamicDetailWebView? {
        if (view is DynamicDetailWebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
}
