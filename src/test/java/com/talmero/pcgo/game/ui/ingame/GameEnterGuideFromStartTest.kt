package com.talmero.pcgo.game.ui.ingame

import android.view.View
import com.dalvenix.core.app.BaseApp
import com.talmero.AppStart
import com.talmero.pcgo.common.ui.widget.CommunityUnReadState
import com.talmero.pcgo.game.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.KeyValueStore

/**
 * On the first entry to a game the play screen, once its stream shows, lays the guide to
 * the settings button over itself; a tap hands on to the next step and marks the guide shown for
 * this game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class GameEnterGuideFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun firstEntryShowsTheSettingsGuide() {
        val play = PlayScreenStart.toPlayScreen(tmp.newFolder("server"))
        val decor = play.window.decorView
        var guide: View? = null
        PlayScreenStart.waitFor("guide shown") { guide = PlayScreenStart.find(decor) { it is CommunityUnReadState }; guide != null }
        val store = KeyValueStore.getInstance(BaseApp.getContext())
        assertTrue(store.getBoolean("GameEnterGuideStep", false))
        assertNotNull(play.findViewById<View>(R.id.game_btn_setting))

        guide!!.performClick()
        PlayScreenStart.idle()
        assertNull(PlayScreenStart.find(decor) { it is CommunityUnReadState })
        assertEquals(true, store.getBoolean("GameEnterGuideStep7", false))
    }
}
