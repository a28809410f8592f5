package com.talmero.room.home.chair

import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.home.talk.RoomTalkView
import live.LiveService
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * In room 777 (entered from the start) the user (42) is on a chair, so the
 * voice engine publishes the user. The owner's mic-ban push (1100104) for the user takes the user
 * off the air and shows "Me's mic is banned by Owner" in the talk panel; a push lifting the ban
 * puts the user on the air again, with the line "Me's mic is removed by Owner".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomMicBanFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun micBanPushesTakeTheUserOffAndOnTheAir() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"),
            "\"chairs\": [{\"id\": 0, \"player\": {\"id\": 5, \"name\": \"Owner\"}}," +
                " {\"id\": 1, \"player\": {\"id\": 42, \"name\": \"Me\"}}]")
        val voice = ServiceManager.getService(LiveService::class.java).liveRoomCtrl!!.manager
        waitFor { voice.isPublishing() }

        StandInServer.get().push(1100104, RoomExt.BroadcastChairSpeak::class.java,
            "{\"targetId\": 42, \"targetName\": \"Me\", \"operatorId\": 5, \"operatorName\": \"Owner\", \"chairId\": 1, \"chairBanSpeak\": true}")
        val panel = find(room.window.decorView, RoomTalkView::class.java).first { it.isAttachedToWindow }
        waitFor { !voice.isPublishing() && texts(panel).any { it.contains("Me's mic is banned by Owner") } }
        assertTrue(voice.isConnected())

        StandInServer.get().push(1100104, RoomExt.BroadcastChairSpeak::class.java,
            "{\"targetId\": 42, \"targetName\": \"Me\", \"operatorId\": 5, \"operatorName\": \"Owner\", \"chairId\": 1, \"chairBanSpeak\": false}")
        waitFor { voice.isPublishing() && texts(panel).any { it.contains("Me's mic is removed by Owner") } }
    }
}
