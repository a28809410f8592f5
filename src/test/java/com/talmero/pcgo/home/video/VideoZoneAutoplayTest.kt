/*
 * Checks autoplay in the video zone. Each room's preview stream is first registered with
 * Robolectric's ShadowMediaPlayer, and a server answer with rooms 11 and 12 is served through
 * HomeJobSupport.toHome. The zone activity is then opened by its route, and the test idles until
 * some attached live item reports a started preview. Last, it collects every playing room id and
 * expects exactly room 11.
 */
package com.talmero.pcgo.home.video

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.common.liveitem.LiveItemView
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Once the video zone (opened by its route from the home screen) shows its rooms, the
 * first fully visible room's muted preview starts playing its preview stream; the others stay on
 * their game image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class VideoZoneAutoplayTest {
    /**
     * TemporaryFolder gives each run a fresh server data folder, so answers written by one test
     * never leak into another.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun firstVisibleRoomPlaysItsPreview() {
        // ShadowMediaPlayer can only prepare a data source it has MediaInfo for (duration 60000
        // ms, no preparation delay). The range 11..12 covers the previewUrl of both rooms in the
        // answer below.
        for (id in 11..12) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://cdn.example/live/$id.flv"), ShadowMediaPlayer.MediaInfo(60000, 0))
        // The pair maps a service/method path to its JSON answer; "more": false gives the zone a
        // single page holding the two rooms.
        val home = HomeJobSupport.toHome(
            tmp.newFolder("server"),
            "web.WebExtObj/GetAllLivingByPageRoom" to """{"@class": "pelbevio.nano.WebExt${'$'}GetAllLivingRoomByPageRes", "more": false,
                "data": [{"roomId": 11, "ownerName": "Ann", "previewUrl": "https://cdn.example/live/11.flv"},
                         {"roomId": 12, "ownerName": "Bob", "previewUrl": "https://cdn.example/live/12.flv"}]}"""
        )
        ARouter.getInstance().build("/home/HomeVideoZoneActivity").navigation(home)
        val page = HomeJobSupport.started(HomeVideoZoneActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.video_zone_recycle_view)!!
        // Only rows attached to the RecyclerView (childCount) are searched. mapNotNull drops rows
        // without a tagged LiveItemView, so the result can be empty until the list is laid out.
        fun previews() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewWithTag<LiveItemView>("LIVE_ITEM_VIEW_TAG") }
        // Waiting on "any" instead of a fixed delay lets the check run as soon as the first
        // preview starts; idleUntil fails if none ever does.
        HomeJobSupport.idleUntil { previews().any { it.mLiveVideoView.isStartedPlay() } }

        // Collecting every playing id, not just checking room 11, makes the assertion also catch a
        // second preview playing at the same time.
        val playing = previews().filter { it.mLiveVideoView.isStartedPlay() }.map { it.mData!!.roomId }
        assertEquals(listOf(11L), playing)
    }
}
