package com.talmero.pcgo.gamekey.edit

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalvenix.core.service.ServiceManager
import com.talmero.AppStart
import gamekey.GameKeyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pelbevio.nano.WebExt
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * Editing one of the player's own key sets (play screen, settings, Controls, the set's edit icon): a save is an update of that set; a failed update keeps the
 * editor open, a saved one closes it and puts the set in use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameKeyEditOwnSetTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun saveUpdatesTheSetAndAFailedSaveKeepsEditing() {
        val dir = tmp.newFolder("data")
        File(dir, "web.WebExtObj").mkdirs()
        val update = File(dir, "web.WebExtObj/UpdateGameKeyConfig.json")
        // The @ret and @desc fields make this reply an error for the first save.
        update.writeText("""{"@ret": 41001, "@desc": "too many keys"}""")
        // The list of configs holds only set 55, named "Old", which is the set the edit icon is
        // looked up by.
        KeyEditJobs.write(dir, "web.WebExtObj/GetGameKeyConfigsV3.json", """{"@class": "pelbevio.nano.WebExt${'$'}GetGameKeyConfigsRes", "configs": [{"configId": 55, "name": "Old", "keyType": 3}]}""")
        val play = KeyEditJobs.toPlayScreen(dir)
        // The edit icon of the player's own set "Old" on the in-game settings' controls page.
        val bar = KeyEditJobs.editKeySet(play, "Old")

        click(bar, "Save")
        // The wait ends once exactly one update request has been recorded.
        waitFor { calls("UpdateGameKeyConfig") == 1 }
        idle()
        // After the failed update the bar stays visible and the session has not switched to 55.
        assertEquals(View.VISIBLE, bar.visibility)
        assertTrue(ServiceManager.getService(GameKeyService::class.java).gameKeySession.keyConfigId != 55L)

        // An empty reply carries no error, so the next save succeeds.
        update.writeText("{}")
        click(bar, "Save")
        waitFor { ServiceManager.getService(GameKeyService::class.java).gameKeySession.keyConfigId == 55L }
        // Two calls in all: the failed one and the good one.
        assertEquals(2, calls("UpdateGameKeyConfig"))
        assertEquals(55L, StandInServer.get().last("web.WebExtObj", "UpdateGameKeyConfig").decode(WebExt.UpdateGameKeyConfigReq::class.java).configId)
        assertEquals(View.GONE, bar.visibility)
    }

    /**
     * Counts every recorded request whose func matches, whatever its service.
     */
    private fun calls(func: String) = StandInServer.get().received().count { it.func == func }

    /**
     * Each child of the bar is cast to TextView, and single() throws unless exactly one has this
     * exact text.
     */
    private fun click(bar: View, text: String) {
        val group = bar as android.view.ViewGroup
        AppStart.tap((0 until group.childCount).map { group.getChildAt(it) as TextView }.single { it.text.toString() == text })
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Polls for up to 10 s, idling the looper in 50 ms steps and sleeping 20 ms so that background
     * replies can arrive. The final assert fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
