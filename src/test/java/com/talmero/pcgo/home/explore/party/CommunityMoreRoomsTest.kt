package com.talmero.pcgo.home.explore.party

import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.AppStart
import com.talmero.pcgo.home.HomeJobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File

/**
 * A community's "more rooms" (the route its channel row opens) lists the community's live
 * rooms a page at a time: the first page with the server's next-page token, then, when the list
 * draws its last row, the next page added after it, which without a token ends the paging.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityMoreRoomsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun roomsArePagedWithTheServersToken() {
        val data = tmp.newFolder("server")
        val home = HomeJobSupport.toHome(
            data,
            "web.WebExtObj/GetCommunityRooms" to """{"pageToken": "p2", "rooms": [{"roomId": 1, "title": "A"}, {"roomId": 2, "title": "B"}]}"""
        )
        ARouter.getInstance().build("/home/game/HomeCommunityMoreRoomActivity")
            .withInt("community_id", 31).withString("community_name", "Racers").navigation(home)
        val screen = HomeJobSupport.started(HomeCommunityMoreRoomActivity::class.java)
        HomeJobSupport.idleUntil { screen.viewModel.roomsState.value.items.size == 2 }
        assertEquals(31, StandInServer.get().last("web.WebExtObj", "GetCommunityRooms").decode(WebExt.GetCommunityRoomsReq::class.java).communityId)

        File(data, "web.WebExtObj/GetCommunityRooms.json").writeText("""{"rooms": [{"roomId": 3, "title": "C"}]}""")
        // the list draws its last row (a frame), which asks for the next page
        AppStart.texts(screen.window.decorView)
        HomeJobSupport.idleUntil { screen.viewModel.roomsState.value.items.size == 3 }
        assertEquals("p2", StandInServer.get().last("web.WebExtObj", "GetCommunityRooms").decode(WebExt.GetCommunityRoomsReq::class.java).pageToken)
        assertTrue(AppStart.texts(screen.window.decorView).containsAll(listOf("Racers", "A", "B", "C")))
        assertFalse(screen.viewModel.roomsState.value.hasMore())
    }
}
