package com.talmero.room.gameinfo

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import app.share.CommonShare2GroupView
import com.talmero.pcgo.common.dialog.share.CommonShareBottomDialog
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.TaskExt
import standin.server.StandInServer

/**
 * In room 777 (entered from the start; a room of community 31 playing game 3) the room home
 * page's share button opens the share sheet; sharing to a group opens the channel picker of the
 * room's community, and the share task (event 28) is reported to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomShareFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun shareToAGroupOpensTheChannelPicker() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"),
            "\"communityId\": 31, \"gameRoomInfo\": {\"gameInfo\": {\"gameId\": 3, \"name\": \"Racer\"}}")
        // find may return several share views; only the one attached to the window is tapped.
        AppStart.tap(find(room.window.decorView, RoomGameShareImageView::class.java).first { it.isAttachedToWindow })
        val fm = (room as FragmentActivity).supportFragmentManager
        // The sheet arrives through the fragment manager, so the test waits until it has a view,
        // since requireView below would throw before then.
        waitFor { fm.fragments.any { it is CommonShareBottomDialog && it.view != null } }
        val sheet = fm.fragments.first { it is CommonShareBottomDialog }
        AppStart.tap(find(sheet.requireView(), CommonShare2GroupView::class.java).first())

        val app = ApplicationProvider.getApplicationContext<Application>()
        var opened: android.content.Intent? = null
        waitFor {
            // Each nextStartedActivity call takes an intent off Robolectric's queue, so a match is
            // kept through the elvis fallback instead of being lost on a later poll that finds
            // nothing or another activity.
            opened = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className?.endsWith("HomeSelectChannelActivity") == true } ?: opened
            opened != null && StandInServer.get().last("task.TaskExtObj", "ReportTaskClientEvent") != null
        }
        // getIntExtra falls back to 0, so a missing community_id fails this check.
        assertEquals(31, opened!!.getIntExtra("community_id", 0))
        val report = StandInServer.get().last("task.TaskExtObj", "ReportTaskClientEvent").decode(TaskExt.ReportTaskClientEventReq::class.java)
        assertEquals(28, report.event.eventType)
    }
}
