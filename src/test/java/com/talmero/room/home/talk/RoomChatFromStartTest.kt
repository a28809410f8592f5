package com.talmero.room.home.talk

import app.report2.ReporterInternal
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.bottomoperate.RoomBottomOperationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import room.RoomService2
import standin.server.StandInServer

/**
 * From the program's start a logged-in user enters room 777 by its deep link;
 * the voice channel is joined once; a line typed in the room's talk input reaches the server's
 * SendChat with its text; a chat push (1100125) and a member-join push (1100001) show their lines
 * (the sender's text, the welcome with the new member's name) in the room's talk panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomChatFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun chatLinesGoOutAndComeInOnTheTalkPanel() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"))
        // One enter joins the voice channel once (each join start is reported).
        waitFor { ReporterInternal.sent().any { it.first == "nertc_join_success" } }
        assertEquals(1, ReporterInternal.sent().count { it.first == "nertc_join_start" })

        // A typed line goes to the server with its text.
        val bar = find(room.window.decorView, RoomBottomOperationView::class.java).first { it.isAttachedToWindow }
        // One talk bar on screen (the room's two bar views are one bar to the code).
        assertEquals(listOf(bar), find(room.window.decorView, RoomBottomOperationView::class.java).filter { it.isShown })
        AppStart.tap(bar.binding.tvTalk)
        // The input row shows (and is laid out) once the talk tap has gone through the room's view model.
        waitFor { bar.binding.tvSend.isShown && bar.binding.tvSend.width > 0 }
        bar.binding.etContent.setText("hello room")
        AppStart.tap(bar.binding.tvSend)
        waitFor { StandInServer.get().last("room.RoomExtObj", "SendChat") != null }
        val sent = StandInServer.get().last("room.RoomExtObj", "SendChat").decode(RoomExt.ChatReq::class.java)
        assertEquals("hello room", sent.content)

        // Another member's line and a member joining show on the talk panel.
        StandInServer.get().push(1100125, RoomExt.BroadcastChat::class.java,
            "{\"playerId\": 9, \"name\": \"Bob\", \"content\": \"hi all\", \"type\": 1}")
        StandInServer.get().push(1100001, RoomExt.BroadcastPlayerEnter::class.java,
            "{\"player\": {\"id\": 8, \"name\": \"Ann\"}, \"viewerNum\": 13}")
        val panel = find(room.window.decorView, RoomTalkView::class.java).first { it.isAttachedToWindow }
        waitFor { texts(panel).any { it.contains("hi all") } && texts(panel).any { it.contains("Ann") } }
        assertTrue(texts(panel).any { it.contains("Bob") })
        assertEquals(13, ServiceManager.getService(RoomService2::class.java).roomSession.roomBaseInfo.getViewerNum())
    }
}
