package com.talmero.room.service

import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.widget.RoomAnnouncementView
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * In room 777 (entered from the start), a room notice push (11000002) is stored in the room
 * session and the room home page's announcement bar shows its title and content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomNoticeFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun noticePushShowsOnTheAnnouncementBar() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"))
        StandInServer.get().push(11000002, RoomExt.LivingRoomNotice::class.java,
            "{\"title\": \"House rules\", \"content\": \"Be kind to each other\"}")
        waitFor {
            find(room.window.decorView, RoomAnnouncementView::class.java).any {
                it.isShown && texts(it).contains("House rules") && texts(it).contains("Be kind to each other")
            }
        }
    }
}
