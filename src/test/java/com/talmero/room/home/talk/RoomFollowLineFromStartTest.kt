package com.talmero.room.home.talk

import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.app.modules.room.R
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.FriendExt
import pelbevio.nano.RoomExt
import room.RoomService2
import standin.server.StandInServer

/**
 * Follow the owner: in room 777 (entered from the start) the owner (a player whose id is
 * the room's) joins with a follow mark (push 1100001): the owner counts as online and the talk panel
 * gets the follow line; a tap on its follow icon asks the friend server to follow the owner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomFollowLineFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun ownerJoinsAndTheFollowLineFollowsThem() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"))
        StandInServer.get().push(1100001, RoomExt.BroadcastPlayerEnter::class.java,
            "{\"player\": {\"id\": 777, \"name\": \"Owner\"}, \"viewerNum\": 13, \"followId\": 777, \"followName\": \"Owner\", \"followType\": 1}")
        val panel = find(room.window.decorView, RoomTalkView::class.java).first { it.isAttachedToWindow }
        waitFor { panel.findViewById<android.view.View>(R.id.iv_follow) != null }
        assertTrue(ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.isOwnerOnline())

        AppStart.tap(panel.findViewById<android.view.View>(R.id.iv_follow)!!)
        waitFor { StandInServer.get().last("friend.FriendExtObj", "friendOper") != null }
        val sent = StandInServer.get().last("friend.FriendExtObj", "friendOper").decode(FriendExt.FriendOperReq::class.java)
        assertEquals(777L, sent.friendId)
        assertEquals(1, sent.type)
        assertEquals("room_page", sent.source)
    }
}
