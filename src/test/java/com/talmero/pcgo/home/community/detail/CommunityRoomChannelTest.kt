/*
 * Opens community 31's page through openPage with a detail answer holding one group whose only
 * channel has type 3 and showNum 1500. The test finds the row bound to a
 * HomeCommunityDetailRoomViewHolder and checks its count label. It then taps the row and reads the
 * extras of the intent that was started.
 */
package com.talmero.pcgo.home.community.detail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeFeedSupport
import com.talmero.pcgo.home.HomeJobSupport
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.adapter.holder.HomeCommunityDetailRoomViewHolder
import com.talmero.pcgo.home.community.setting.CommunitySettingsFromPageTest
import com.talmero.pcgo.home.explore.party.HomeCommunityMoreRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * On a community's page a room channel (type 3) with people online shows its count (capped
 * at "999+"); a tap on it opens the community's "more rooms" list with the community's id and name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityRoomChannelTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun roomChannelOpensTheMoreRooms() {
        val page = CommunitySettingsFromPageTest.openPage(tmp,
            "web.WebExtObj/GetCommunityDetail" to """{"data": {"baseInfo": {"communityId": 31, "name": "Racers", "isJoined": true}, "gameInfo": {},
                "channelsV2": [{"group": {"groupId": 1, "name": "Play"}, "channels": [{"channelName": "Rooms", "channelType": 3, "showNum": 1500, "channelId": {}}]}]}}"""
        )
        val list = page.findViewById<RecyclerView>(R.id.content_rv)!!
        // Only attached children are searched, so row() stays null until the RecyclerView has laid
        // that row out. The first child whose holder is the room holder is the one returned.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildViewHolder(it) is HomeCommunityDetailRoomViewHolder }
        HomeJobSupport.idleUntil { row() != null }
        // 1500 is over the cap, so the label shows "999+" rather than the number.
        assertEquals("999+", row()!!.findViewById<TextView>(R.id.tvRoomOnlineCount)!!.text.toString())

        // 900 ms is longer than that 800 ms window, so this tap counts instead of falling inside
        // the window of an earlier one.
        Thread.sleep(900) // the row takes one tap in 800 ms
        AppStart.tap(row()!!)
        val more = HomeFeedSupport.startedIntent(HomeCommunityMoreRoomActivity::class.java.name)!!
        // The routed id 31 comes back as an Int extra; 0 is the default if the extra is missing,
        // and that would fail here.
        assertEquals(31, more.getIntExtra("community_id", 0))
        assertEquals("Racers", more.getStringExtra("community_name"))
    }
}
