package com.talmero.room.home

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.talmero.AppStart
import com.talmero.room.RoomStart
import com.talmero.room.RoomStart.find
import com.talmero.room.RoomStart.texts
import com.talmero.room.RoomStart.waitFor
import com.talmero.room.gameinfo.RoomGameInfoLayout
import com.talmero.room.gameinfo.RoomGameInfoView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * In room 777 (entered from the start, the room of a community) a tap on the room home
 * page's community icon opens the community panel with the community's name; a tap on the panel
 * follows the community's deep link (here the app's search link, to the search screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class RoomCommunityPanelFromStartTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun communityIconOpensThePanelAndItsLink() {
        val room = RoomStart.enterRoom777(tmp.newFolder("server"),
            "\"communityInfo\": {\"name\": \"Chess Club\", \"deepLink\": \"pcgo://app?dyaction=search\"}")
        val panel = find(room.window.decorView, RoomGameInfoLayout::class.java).first()
        AppStart.tap(find(room.window.decorView, RoomGameInfoView::class.java).first())
        waitFor { panel.visibility == View.VISIBLE && panel.height > 0 && "Chess Club" in texts(panel) }

        AppStart.tap(panel)
        val app = ApplicationProvider.getApplicationContext<Application>()
        var started: Intent? = null
        waitFor {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className?.endsWith(".SearchActivity") == true } ?: started
            started != null
        }
        assertEquals("com.talmero.pcgo.home.search.SearchActivity", started!!.component!!.className)
    }
}
