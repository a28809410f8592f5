/*
 * Checks the archive guide bar against answers written as JSON files under the temp folder, one
 * file per service object and function name. The test logs in as account 42 through
 * AppStart.toHome. It then mounts an ArchiveGuideView in a fresh activity and posts GameRunEvent.
 * Finally it checks three things: the bar goes from GONE to VISIBLE, the archive list request
 * carried user 42, and folder 12 was recorded in KeyValueStore. Server answers arrive
 * asynchronously, so each check after a post goes through waitFor.
 */
package com.talmero.pcgo.game.ui.guide.archiveguide

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import app.config3.AppLogger
import app.user.ctrl.UserService2
import gameevent.GameRunEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.ArchiveExt
import standin.server.StandInServer
import storage.KeyValueStore
import java.io.File

/**
 * The archive guide bar of the play screen: when the game runs it lists the user's saves, and a
 * new shared folder (type 2) in the server's answer slides the guide in, once per folder id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStart.LoggedIn::class, qualifiers = "w820dp-h400dp-land")
class ArchiveGuideViewTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun newSharedFolderShowsGuideOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val data = tmp.newFolder("server")
        // Clears earlier requests so that last() and received() only see this test's calls.
        StandInServer.get().clearReceived()
        File(data, "archive.ArchiveExtObj").mkdirs()
        // One folder (id 12, type 2, isNewShare) is the only entry, so it alone decides whether
        // the guide shows.
        File(data, "archive.ArchiveExtObj/GetArchiveList.json").writeText(
            "{\"archiveFolderList\": [{\"folderId\": 12, \"folderType\": 2, \"isNewShare\": true}]}")
        File(data, "userstatus.UserStatusExtObj").mkdirs()
        File(data, "userstatus.UserStatusExtObj/Login.json").writeText("{\"accountId\": 42}")
        // A returning user (the stored login token): the start opens the long link and logs in.
        AppStart.toHome(data)
        // Login must finish first: the GetArchiveList request is later expected to carry userId
        // 42.
        waitFor { ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId == 42L }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val guide = ArchiveGuideView(activity, null)
        activity.setContentView(guide)
        shadowOf(Looper.getMainLooper()).idle()
        // Before any game-run event the bar stays hidden.
        assertEquals(View.GONE, guide.visibility)

        AppLogger.postCallback(GameRunEvent())
        waitFor { guide.visibility == View.VISIBLE }
        val req = StandInServer.get().last("archive.ArchiveExtObj", "GetArchiveList").decode(ArchiveExt.GetArchiveListReq::class.java)
        assertEquals(42L, req.userId)
        // The stored value holds the folder id after an underscore: folder 12 gives "_12".
        assertEquals("_12", KeyValueStore.getInstance(app).getString("hasNewShareArchive", ""))
    }

    /**
     * Polls for up to 20000 ms. Each round advances the main looper's clock by 50 ms and sleeps 10
     * ms so background threads can answer.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // Checks the condition once more, so a timeout fails with "timed out" instead of passing
        // silently.
        assertTrue("timed out", done())
    }
}
