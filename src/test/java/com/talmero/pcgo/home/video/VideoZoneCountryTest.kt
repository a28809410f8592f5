/*
 * Checks the video zone's country filter. The zone opens by route with language_tag_key "th" and
 * the test waits for its first GetAllLivingByPageRoom request. It then taps the country button and
 * picks adapter position 1 in the popup's list. It waits until the newest recorded request carries
 * language "vi" and checks that the header shows the common "vi" country name. last() decodes the
 * most recent request of that method, so each read reflects the latest call.
 */
package com.talmero.pcgo.home.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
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
import standin.server.StandInServer

/**
 * The video zone's country button opens the country list; a picked country shows in the
 * header and the zone asks GetAllLivingByPageRoom for that country's rooms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class VideoZoneCountryTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun pickedCountrysRoomsAreAsked() {
        val home = HomeJobSupport.toHome(tmp.newFolder("server"))
        ARouter.getInstance().build("/home/HomeVideoZoneActivity").withString("language_tag_key", "th").navigation(home)
        val page = HomeJobSupport.started(HomeVideoZoneActivity::class.java)
        // The first request shows the zone has loaded before the country button is tapped.
        HomeJobSupport.idleUntil { StandInServer.get().received().any { it.func == "GetAllLivingByPageRoom" } }

        AppStart.tap(page.findViewById<View>(com.talmero.pcgo.home.R.id.ll_country)!!)
        // Robolectric's shadow application keeps the most recently shown PopupWindow, which holds
        // the country list.
        val list = shadowOf(page.application).latestPopupWindow.contentView.findViewById<RecyclerView>(com.talmero.pcgo.home.R.id.recycler_view)!!
        // The popup's content is never laid out in a test, so it is measured and laid out here by
        // hand. Without this, findViewHolderForAdapterPosition finds no holder and the !! below
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 2000)
        AppStart.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // Polling on the decoded request waits past the earlier "th" request until the zone asks
        // again with the picked country.
        HomeJobSupport.idleUntil { last().language == "vi" }

        assertEquals("vi", last().language)
        assertEquals(page.getString(com.talmero.pcgo.common.R.string.common_vi_country_name), page.findViewById<android.widget.TextView>(com.talmero.pcgo.home.R.id.tv_country)!!.text.toString())
    }

    /**
     * Takes the newest recorded web.WebExtObj GetAllLivingByPageRoom call and decodes it as
     * GetAllLivingRoomByPageReq. The !! fails the test if no such call has been made.
     */
    private fun last() = StandInServer.get().last("web.WebExtObj", "GetAllLivingByPageRoom")!!.decode(WebExt.GetAllLivingRoomByPageReq::class.java)
}
