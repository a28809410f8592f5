package com.talmero.room.service

import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.home.talk.RoomTalkView
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * In room 777 (entered from the start), a mic-admin push (1100118) naming the user shows the
 * system line "<target>'s mic is gave by <operator>" on the room's talk panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomMicAdminLineFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun micAdminPushShowsItsLine() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"))
        StandInServer.get().push(1100118, RoomExt.BroadcastChairAdminOpt::class.java,
            "{\"targetId\": 42, \"operatorId\": 5, \"optType\": 0, \"targetName\": \"Me\", \"operatorName\": \"Owner\"}")
        val panel = find(room.window.decorView, RoomTalkView::class.java).first { it.isAttachedToWindow }
        waitFor { texts(panel).any { it.contains("Me's mic is gave by Owner") } }
    }
}
