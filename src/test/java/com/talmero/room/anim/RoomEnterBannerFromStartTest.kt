package com.talmero.room.anim

import android.view.ViewGroup
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt
import standin.server.StandInServer

/**
 * In room 777 (entered from the start) a member-join push (1100001) of a player who wears an
 * entrance banner (makeup type 5) slides the banner with the player's name over the room screen;
 * a player without one gets no banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomEnterBannerFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun entranceBannerShowsTheNewMembersName() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"))
        val decor = room.window.decorView as ViewGroup
        val content = decor.findViewById<ViewGroup>(android.R.id.content)!!
        // What the screen shows over its content (the banner's layer).
        fun overlay() = (0 until decor.childCount).map { decor.getChildAt(it) }
            .filter { !isAncestor(it, content) }.flatMap { texts(it) }

        StandInServer.get().push(1100001, RoomExt.BroadcastPlayerEnter::class.java,
            "{\"player\": {\"id\": 8, \"name\": \"Ann\"}, \"viewerNum\": 13}")
        StandInServer.get().push(1100001, RoomExt.BroadcastPlayerEnter::class.java,
            "{\"player\": {\"id\": 9, \"name\": \"Zed\", \"makeups\": [{\"makeupType\": 5, \"makeupId\": 3}]}, \"viewerNum\": 14}")
        waitFor { overlay().contains("Zed") }
        assertFalse(overlay().contains("Ann"))
    }

    private fun isAncestor(v: android.view.View, child: android.view.View): Boolean {
        var p = child.parent
        while (p != null) {
            if (p === v) return true
            p = p.parent
        }
        return false
    }
}
