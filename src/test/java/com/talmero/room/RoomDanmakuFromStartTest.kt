package com.talmero.room

import com.talmero.AppStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import master.flame.danmaku.ui.widget.DanmakuView
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * In room 777 (entered by its deep link from the start), another member's chat line (push
 * 1100125) also flies over the room screen as danmaku ("name line"), the danmaku switch being on by default.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomDanmakuFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun chatLineFliesAsDanmaku() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"))
        StandInServer.get().push(1100125, RoomExt.BroadcastChat::class.java,
            "{\"playerId\": 9, \"name\": \"Bob\", \"content\": \"hi all\", \"type\": 1}")
        val view = find(room.window.decorView, DanmakuView::class.java).first()
        waitFor { view.getDanmakus().any { it.text.toString() == "Bob hi all" } }
    }
}
